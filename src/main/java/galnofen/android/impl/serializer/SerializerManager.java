package galnofen.android.impl.serializer;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The registered serializer of each class.
 */
public class SerializerManager {

    private final ConcurrentHashMap<Class<?>, Serializer<?>> serializers = new ConcurrentHashMap<Class<?>, Serializer<?>>();

    public void register(Serializer<?> serializer) {
        serializers.put(serializer.getHandlingClass(), serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> JSONObject serialize(Class<T> clazz, T object) throws Exception {
        return ((Serializer<T>) find(clazz)).serialize(object, this);
    }

    @SuppressWarnings("unchecked")
    public <T> T deserialize(Class<T> clazz, JSONObject json) throws Exception {
        return ((Serializer<T>) find(clazz)).deserialize(json, this);
    }

    private Serializer<?> find(Class<?> clazz) {
        Serializer<?> serializer = serializers.get(clazz);
        if (serializer == null) {
            throw new IllegalArgumentException("No serializer for " + clazz.getName());
        }
        return serializer;
    }
}
