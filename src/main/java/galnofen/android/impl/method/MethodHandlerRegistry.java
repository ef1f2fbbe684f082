package galnofen.android.impl.method;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The handler of each method name.
 */
public class MethodHandlerRegistry {

    private final ConcurrentHashMap<String, MethodHandler> handlers = new ConcurrentHashMap<String, MethodHandler>();

    public void registerMethodHandler(MethodHandler methodHandler) {
        // A later handler with the same name replaces the earlier one.
        handlers.put(methodHandler.getMethod(), methodHandler);
    }

    /**
     * @return the handler of the method, or null
     */
    public MethodHandler getMethodHandler(String method) {
        return handlers.get(method);
    }
}
