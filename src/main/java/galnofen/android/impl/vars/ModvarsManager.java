package galnofen.android.impl.vars;

import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

import galnofen.android.impl.util.Logger;

/**
 * Collects the modvars of every registered producer, each under its name.
 */
public class ModvarsManager {

    private static final Logger LOGGER = new Logger(ModvarsManager.class);

    /**
     * Copy-on-write, so register may run while produce iterates.
     */
    private final CopyOnWriteArrayList<ModvarsProducer> producers = new CopyOnWriteArrayList<ModvarsProducer>();

    public void register(ModvarsProducer producer) {
        producers.add(producer);
    }

    /**
     * @return the modvars; a producer that fails is left out
     */
    public JSONObject produce() {
        JSONObject modvars = new JSONObject();
        for (ModvarsProducer producer : producers) {
            try {
                // A null entry leaves the name out. A later producer with the same name overwrites
                // an earlier one.
                modvars.put(producer.getName(), producer.produce());
            } catch (Exception e) {
                LOGGER.w(e);
            }
        }
        return modvars;
    }
}
