package galnofen.android.impl.util;

import org.json.JSONObject;

/**
 * A name-to-value map read from a JSON object.
 */
public class Mappings<T> {

    private final JSONObject mappings;

    public Mappings(JSONObject mappings) {
        this.mappings = mappings;
    }

    /**
     * @return the value mapped to the name, or null when there is none
     */
    @SuppressWarnings("unchecked")
    public T map(String name) {
        // isNull is true both for a missing name and for JSON null, so both give null. The cast is
        // unchecked, so a wrong type fails only where the caller uses the value.
        return mappings == null || name == null || mappings.isNull(name) ? null : (T) mappings.opt(name);
    }
}
