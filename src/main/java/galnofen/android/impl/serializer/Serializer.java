package galnofen.android.impl.serializer;

import org.json.JSONObject;

/**
 * Turns objects of one class into JSON and back.
 */
public interface Serializer<T> {

    /**
     * The exact class under which SerializerManager registers this serializer.
     */
    Class<T> getHandlingClass();

    /**
     * serializerManager is passed along for nested objects.
     */
    JSONObject serialize(T object, SerializerManager serializerManager) throws Exception;

    T deserialize(JSONObject json, SerializerManager serializerManager) throws Exception;
}
