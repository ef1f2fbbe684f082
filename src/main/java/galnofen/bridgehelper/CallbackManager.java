package galnofen.bridgehelper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The Unity game's receivers of each callback proxy class's results.
 */
public class CallbackManager {

    private static final ConcurrentHashMap<Class<?>, Object> unityProxies = new ConcurrentHashMap<Class<?>, Object>();

    /**
     * @param unityProxy an implementation of the proxy class's UnityProxy interface
     */
    public static void registerUnityProxy(Class<? extends CallbackProxy> proxyClass, Object unityProxy) {
        // One receiver per proxy class; registering again replaces it. ConcurrentHashMap rejects
        // null keys and values, so both must be non-null.
        unityProxies.put(proxyClass, unityProxy);
    }

    /**
     * Null when nothing is registered for the class.
     */
    public static Object getUnityProxy(Class<? extends CallbackProxy> proxyClass) {
        return unityProxies.get(proxyClass);
    }
}
