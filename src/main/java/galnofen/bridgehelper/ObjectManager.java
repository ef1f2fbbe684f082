package galnofen.bridgehelper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps the SDK's objects that the game holds, each under a numeric handle.
 */
public class ObjectManager {

    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final ConcurrentHashMap<Long, Object> objects = new ConcurrentHashMap<Long, Object>();

    /**
     * @return the object's new handle
     */
    public static long retainObject(Object object) {
        long handle = nextHandle.getAndIncrement();
        objects.put(handle, object);
        return handle;
    }

    /**
     * @throws IllegalArgumentException when no object has the handle
     */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(long handle) {
        Object object = objects.get(handle);
        if (object == null) {
            throw new IllegalArgumentException("Unknown object handle " + handle);
        }
        return (T) object;
    }
}
