package galnofen.android.impl.method.handlers;

import org.json.JSONObject;

import galnofen.android.Callback;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.method.MethodHandler;

/**
 * A method by which a web page subscribes to a callback: from then on the callback, added to the
 * default channel, answers the page on each event.
 */
public abstract class SubscribableHmiCallback<T extends Callback> implements MethodHandler {

    private final CallbackCenter callbackCenter;
    private final String method;

    protected SubscribableHmiCallback(CallbackCenter callbackCenter, String method) {
        this.callbackCenter = callbackCenter;
        this.method = method;
    }

    /**
     * @return the callback that answers this page
     */
    protected abstract T getCallback(String webviewId, JSONObject params);

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public void handleWebInvoke(JSONObject params, String webViewId) {
        // Channel keeps equal listeners once, so a subclass that returns a new callback each time
        // adds one more listener per call.
        callbackCenter.getChannelManager().getDefaultChannel().addCallback(getCallback(webViewId, params));
    }

    /**
     * Only web pages can subscribe; push, server, event and plain invokes do nothing.
     */
    @Override
    public void handlePushInvoke(JSONObject params) {
    }

    @Override
    public void handleServerInvoke(JSONObject params) {
    }

    @Override
    public void handleEventInvoke(String eventName, JSONObject params) {
    }

    @Override
    public void handleInvoke(JSONObject params) {
    }
}
