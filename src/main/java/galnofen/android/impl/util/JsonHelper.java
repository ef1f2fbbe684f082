/*
 * Reads values out of nested org.json objects without throwing. traverse walks the keys one by one
 * and wraps whatever it reaches in a Traverse, whose as-methods cast that value or return the
 * default when the type does not match. mergeJSONObject builds a new object from two others,
 * copying the second after the first so that its entries win.
 */
package galnofen.android.impl.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-safe reading of nested JSON values.
 */
public class JsonHelper {

    /**
     * Follows the keys from the root; a missing step gives a traversal whose value is absent.
     */
    public static Traverse traverse(JSONObject root, String... keys) {
        Object value = root;
        for (String key : keys) {
            // When a key is absent, or a step reaches a value that is not an object, value stays
            // null for all later keys; with no keys the root itself is wrapped.
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        // JSON null counts as absent, so isExist is false for it.
        return new Traverse(value == JSONObject.NULL ? null : value);
    }

    /**
     * @return a new object with the base's entries, overlaid by the other's
     */
    public static JSONObject mergeJSONObject(JSONObject base, JSONObject other) {
        JSONObject merged = new JSONObject();
        try {
            for (JSONObject source : new JSONObject[]{base, other}) {
                java.util.Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // put replaces an existing key, so merging {a:1} with {a:2,b:3} gives
                    // {a:2,b:3}.
                    merged.put(key, source.get(key));
                }
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return merged;
    }

    /**
     * A value found by {@link #traverse}, read as the caller expects it.
     */
    public static class Traverse {
        private final Object value;

        Traverse(Object value) {
            this.value = value;
        }

        public boolean isExist() {
            return value != null;
        }

        public JSONObject asJSONObject() {
            return asJSONObject(null);
        }

        public JSONObject asJSONObject(JSONObject defaultValue) {
            return value instanceof JSONObject ? (JSONObject) value : defaultValue;
        }

        public JSONArray asJSONArray(JSONArray defaultValue) {
            return value instanceof JSONArray ? (JSONArray) value : defaultValue;
        }

        public String asString() {
            return asString(null);
        }

        public String asString(String defaultValue) {
            // Any non-null value is turned into a string, so the number 5 gives "5".
            return value != null ? value.toString() : defaultValue;
        }

        public boolean asBoolean(boolean defaultValue) {
            return value instanceof Boolean ? (Boolean) value : defaultValue;
        }

        public int asInt(int defaultValue) {
            // intValue truncates fractions, so 2.9 gives 2.
            return value instanceof Number ? ((Number) value).intValue() : defaultValue;
        }

        public long asLong(long defaultValue) {
            return value instanceof Number ? ((Number) value).longValue() : defaultValue;
        }
    }
}
