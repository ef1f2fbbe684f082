package galnofen.bridgehelper;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps the SDK's objects that the game holds, each under a numeric handle.
 */
public class ObjectManager {

    /**
     * Handles start at 1, so 0 never names an object.
     */
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final ConcurrentHashMap<Long, Object> objects = new ConcurrentHashMap<Long, Object>();
    /**
     * IdentityHashMap matches by reference, so equal but distinct objects get separate handles. It
     * is not thread-safe, so it is used only under the class lock.
     */
    private static final Map<Object, Long> handles = new IdentityHashMap<Object, Long>();

    /**
     * @return the object's handle, the same each time for the same object
     */
    public static synchronized long retainObject(Object object) {
        Long handle = handles.get(object);
        if (handle == null) {
            handle = nextHandle.getAndIncrement();
            objects.put(handle, object);
            handles.put(object, handle);
        }
        return handle;
    }

    /**
     * @throws IllegalArgumentException when no object has the handle
     */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(long handle) {
        // Takes no lock; the concurrent map is enough for this read.
        Object object = objects.get(handle);
        if (object == null) {
            throw new IllegalArgumentException("Unknown object handle " + handle);
        }
        return (T) object;
    }
}
