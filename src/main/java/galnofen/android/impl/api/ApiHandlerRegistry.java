/*
 * Maps each API method name to the one handler that answers it; registering a second handler for
 * the same method replaces the first.
 */
package galnofen.android.impl.api;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The handler of each API method.
 */
public class ApiHandlerRegistry {

    private final ConcurrentHashMap<String, ApiHandler> handlers = new ConcurrentHashMap<String, ApiHandler>();

    public void registerApiHandler(ApiHandler apiHandler) {
        handlers.put(apiHandler.getApiMethod(), apiHandler);
    }

    public ApiHandler getApiHandler(String method) {
        return handlers.get(method);
    }
}
