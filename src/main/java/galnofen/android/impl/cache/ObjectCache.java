package galnofen.android.impl.cache;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the objects that the API server gave, per class and per the key that their
 * {@link ObjectCacheKey} getter gives.
 */
public class ObjectCache {

    private final ConcurrentHashMap<Class<?>, ConcurrentHashMap<Object, Object>> objects =
            new ConcurrentHashMap<Class<?>, ConcurrentHashMap<Object, Object>>();

    /**
     * Caches the object under its key; an object without a key is not cached.
     */
    public <T> void cache(Class<T> clazz, T object) {
        Object key = keyOf(object);
        if (key != null) {
            // putIfAbsent then get keeps one map per class even when two threads cache the first
            // object of a class at once.
            objects.putIfAbsent(clazz, new ConcurrentHashMap<Object, Object>());
            objects.get(clazz).put(key, object);
        }
    }

    /**
     * @return the cached object of this class under this key, or null
     */
    public <T> T getValue(Class<T> clazz, Object key) {
        ConcurrentHashMap<Object, Object> values = objects.get(clazz);
        // A null key finds nothing, since a ConcurrentHashMap lookup of null would throw.
        return values == null || key == null ? null : clazz.cast(values.get(key));
    }

    private static Object keyOf(Object object) {
        if (object == null) {
            return null;
        }
        // Only public methods are searched, inherited ones included; the first annotated
        // no-argument one found gives the key, and a getter that throws means no key.
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(ObjectCacheKey.class) && method.getParameterTypes().length == 0) {
                try {
                    return method.invoke(object);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
