/*
 * Keeps objects under random UUID ids and hands back a Key carrying this storage's name, so the id
 * can be written into a request's cargo and read back from the reply's cargo. get leaves the
 * object stored, getAndFreeStorage removes it, and a missing id gives null.
 */
package galnofen.android.impl.callback.storage;

import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps objects, such as callbacks and commands, while their request is on its way to the API
 * server.
 */
public class ObjectStorage<T> {

    private final String name;
    private final ConcurrentHashMap<String, T> objects = new ConcurrentHashMap<String, T>();

    public ObjectStorage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Key put(T object) {
        String id = UUID.randomUUID().toString();
        objects.put(id, object);
        return new Key(name, id);
    }

    public T get(Key key) {
        return key.getId() == null ? null : objects.get(key.getId());
    }

    public T getAndFreeStorage(Key key) {
        return key.getId() == null ? null : objects.remove(key.getId());
    }

    public T getByCargo(JSONObject cargo) {
        return get(new Key(cargo, name));
    }
}
