package galnofen.android.impl.vars;

import org.json.JSONObject;

import galnofen.android.impl.util.Logger;

/**
 * Gives one entry of the modvars that every API call carries.
 */
public abstract class ModvarsProducer {

    protected static final Logger LOGGER = new Logger(ModvarsProducer.class);

    /**
     * The key under which ModvarsManager puts this entry, so names must differ between producers.
     */
    protected abstract String getName();

    /**
     * May return null to add nothing. A throw skips only this producer.
     */
    protected abstract JSONObject produce() throws Exception;
}
