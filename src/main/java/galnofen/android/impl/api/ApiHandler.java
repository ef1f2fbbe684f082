package galnofen.android.impl.api;

/**
 * Handles the replies to one API method.
 */
public interface ApiHandler {

    /**
     * The key under which ApiHandlerRegistry files this handler; it must equal the method name
     * passed to ApiManager.execute.
     */
    String getApiMethod();

    void handleResponse(Api api, ApiPayload apiPayload);

    void handleFailure(Api api, ApiPayload apiPayload);
}
