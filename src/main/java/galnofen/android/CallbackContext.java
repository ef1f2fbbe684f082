package galnofen.android;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Values that the caller attaches to a command and gets back, unchanged, in its callback.
 */
public class CallbackContext {

    public static final String CARGO_KEY = "callbackContext";

    private final HashMap<String, String> values = new HashMap<String, String>();

    public CallbackContext() {
    }

    /**
     * @param json the values, as {@link #bindToCargo} writes them
     */
    public CallbackContext(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Every value is read back as a string, so non-string JSON values come back as their
            // text.
            values.put(key, json.optString(key));
        }
    }

    public CallbackContext put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public String get(String key) {
        return values.get(key);
    }

    /**
     * Writes the context into a request's cargo, which the API server sends back with its reply. A
     * null context leaves the cargo as it is.
     */
    public static void bindToCargo(JSONObject cargo, CallbackContext callbackContext) throws JSONException {
        if (cargo != null && callbackContext != null) {
            // The raw cast lets the JSONObject constructor take the map. Since the map holds only
            // strings, fromCargo reads back the same keys and values.
            cargo.put(CARGO_KEY, new JSONObject((Map) callbackContext.values));
        }
    }

    /**
     * @return the context that {@link #bindToCargo} wrote into this cargo, or null
     */
    public static CallbackContext fromCargo(JSONObject cargo) {
        // A null cargo, or one without the key, yields null rather than an empty context.
        JSONObject json = cargo == null ? null : cargo.optJSONObject(CARGO_KEY);
        return json == null ? null : new CallbackContext(json);
    }
}
