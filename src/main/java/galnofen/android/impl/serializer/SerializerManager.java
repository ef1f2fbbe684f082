/*
 * Maps each class to the one serializer registered for it, and turns lookup and serializer
 * failures into GalnofenException. Serializers receive this manager so that they can serialize the
 * objects nested inside theirs.
 */
package galnofen.android.impl.serializer;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;

/**
 * The registered serializer of each class.
 */
public class SerializerManager {

    /**
     * Keys are exact classes, so a subclass finds no serializer through its superclass.
     */
    private final ConcurrentHashMap<Class<?>, Serializer<?>> serializers = new ConcurrentHashMap<Class<?>, Serializer<?>>();

    public void register(Serializer<?> serializer) {
        // Registering a second serializer for the same class replaces the first.
        serializers.put(serializer.getHandlingClass(), serializer);
    }

    /**
     * @throws GalnofenException when no serializer is registered for the class, or it fails
     */
    @SuppressWarnings("unchecked")
    public <T> JSONObject serialize(Class<T> clazz, T object) throws GalnofenException {
        try {
            return ((Serializer<T>) find(clazz)).serialize(object, this);
        } catch (GalnofenException e) {
            // A GalnofenException, including the one from find, is rethrown as is so that it is
            // not wrapped twice.
            throw e;
        } catch (Exception e) {
            throw ExceptionManager.wrapException(GalnofenException.class, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T deserialize(Class<T> clazz, JSONObject json) throws GalnofenException {
        try {
            return ((Serializer<T>) find(clazz)).deserialize(json, this);
        } catch (GalnofenException e) {
            throw e;
        } catch (Exception e) {
            throw ExceptionManager.wrapException(GalnofenException.class, e);
        }
    }

    /**
     * @return whether a serializer is registered for the class
     */
    public boolean canSerialize(Class<?> clazz) {
        // Checks the exact class only, the same way find does.
        return serializers.containsKey(clazz);
    }

    private Serializer<?> find(Class<?> clazz) throws GalnofenException {
        Serializer<?> serializer = serializers.get(clazz);
        if (serializer == null) {
            throw ExceptionManager.newException(GalnofenException.class, "No serializer for " + clazz.getName());
        }
        return serializer;
    }
}
