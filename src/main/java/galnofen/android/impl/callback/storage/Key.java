package galnofen.android.impl.callback.storage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Key of an object kept in an {@link ObjectStorage}; it travels in a request's cargo under the
 * storage's name so that the reply finds the object again.
 */
public class Key {

    private final String name;
    private final String id;

    Key(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Reads the key that {@link #bindKeyToCargo} wrote into this cargo for the named storage.
     */
    public Key(JSONObject cargo, String name) {
        // A null cargo, or one without the field, gives a null id, which every ObjectStorage
        // lookup answers with null.
        this(name, cargo == null ? null : cargo.optString(name, null));
    }

    public String getId() {
        return id;
    }

    public JSONObject bindKeyToCargo(JSONObject cargo) throws JSONException {
        // Writes the id under the storage's name, as {"callback": id}; a field of that name
        // already present is replaced.
        cargo.put(name, id);
        return cargo;
    }
}
