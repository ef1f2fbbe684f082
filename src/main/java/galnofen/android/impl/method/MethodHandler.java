package galnofen.android.impl.method;

import org.json.JSONObject;

/**
 * Answers one method that a web page, a push, the server or an event invokes by name.
 */
public interface MethodHandler {

    /**
     * The name under which MethodHandlerRegistry files this handler.
     */
    String getMethod();

    void handleWebInvoke(JSONObject params, String webViewId);

    void handlePushInvoke(JSONObject params);

    void handleServerInvoke(JSONObject params);

    void handleEventInvoke(String eventName, JSONObject params);

    void handleInvoke(JSONObject params);
}
