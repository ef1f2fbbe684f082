package galnofen.android.impl.api;

import org.json.JSONObject;

/**
 * Gives values that every API call carries in its modvars.
 */
public interface ExtraApiHeader {

    /**
     * The returned values belong with the modvars of every call.
     */
    JSONObject getExtraApiHeader();
}
