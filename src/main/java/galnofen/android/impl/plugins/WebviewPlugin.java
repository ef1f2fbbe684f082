/*
 * Fetches a takeover page from the API server and shows it in a full-size WebView over the current
 * activity. loadTakeover parks the request in object storage and writes the storage key into the
 * call's cargo. The PageApiHandler that init registers uses the cargo of the answer to take the
 * request back out. It then calls show with the "html" parameter, or calls fail with the API
 * error. When method invocation is configured on, the page reaches the registered method handlers
 * through HmiInterface, and the answers go back to the same view by its id.
 */
package galnofen.android.impl.plugins;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.UUID;

import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.callback.storage.Key;
import galnofen.android.impl.callback.storage.ObjectStorage;
import galnofen.android.impl.method.MethodHandler;
import galnofen.android.impl.plugin.BaseSystemPlugin;
import galnofen.android.impl.ui.GalnofenWebViewConfiguration;
import galnofen.android.impl.util.Logger;
import galnofen.android.takeover.TakeoverException;
import galnofen.android.takeover.impl.TakeoverRequest;

/**
 * Shows a takeover as a web page over the current activity. The page comes from the API method
 * that the envars' "method" names, as {"html"}; with method invocation on, the page calls the SDK's
 * registered methods through the JavaScript object "GalnofenHmi".
 */
public abstract class WebviewPlugin extends BaseSystemPlugin {

    private static final Logger LOGGER = new Logger(WebviewPlugin.class);
    /**
     * The name under which the page's JavaScript sees HmiInterface, as GalnofenHmi.invoke(method,
     * paramsJson).
     */
    public static final String JAVASCRIPT_INTERFACE = "GalnofenHmi";

    /**
     * Holds each request from loadTakeover until the API answers; the storage name also forms part
     * of the Key that the handlers rebuild.
     */
    private final ObjectStorage<TakeoverRequest> requests = new ObjectStorage<TakeoverRequest>("takeoverRequest");

    public void init() {
        // The method name is read once here, and the handler keeps it; optString gives an empty
        // string when the envars have no "method".
        getGalnofenServices().getApiHandlerRegistry().registerApiHandler(new PageApiHandler(getEnvars().optString("method")));
    }

    public GalnofenWebViewConfiguration getGalnofenWebviewConfiguration() {
        return new GalnofenWebViewConfiguration();
    }

    /**
     * @return whether the device is online and the plugin enabled
     */
    public boolean isAvailable(TakeoverRequest takeoverRequest) {
        // isEnabled is false under a child-directed age rating unless the subclass is annotated
        // ChildSafe.
        return getGalnofenContext().isOnline() && isEnabled();
    }

    /**
     * Asks the API server for the page; its answer is shown, or the request's callback hears why
     * not.
     */
    public void loadTakeover(TakeoverRequest takeoverRequest) {
        try {
            JSONObject cargo = new JSONObject();
            // The cargo now holds the request's storage key, and the API call is assumed to give
            // the same cargo back in its answer.
            requests.put(takeoverRequest).bindKeyToCargo(cargo);
            getGalnofenServices().getApiManager().execute(getEnvars().optString("method"),
                    new JSONObject().put("feature", takeoverRequest.getFeature()).put("cargo", cargo));
        } catch (Exception e) {
            // Any exception here reaches the caller's callback through onFailTakeover, wrapped as
            // a TakeoverException.
            fail(takeoverRequest, ExceptionManager.wrapException(TakeoverException.class, e));
        }
    }

    private void show(TakeoverRequest takeoverRequest, String html) {
        // The page is attached to whichever activity is current when the answer arrives, not to
        // the one current at loadTakeover.
        Activity activity = getGalnofenServices().getActivityLifecycleHandler().getCurrentActivity();
        GalnofenWebViewConfiguration configuration = getGalnofenWebviewConfiguration();
        WebView webView = new WebView(activity) {
            // Back, pressed while the page shows, takes the page off the activity.
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Keys other than back keep their normal handling.
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEvent(event);
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                // Back is consumed on both down and up and removes the view only on up, so one
                // press removes the page once and does not also reach the activity.
                return true;
            }
        };
        // The view style's scrollable flag sets both the scroll bar and the scroll container, so
        // they always agree.
        webView.setVerticalScrollBarEnabled(configuration.getGalnofenViewStyle().isScrollable());
        webView.setScrollContainer(configuration.getGalnofenViewStyle().isScrollable());
        if (configuration.isUseMethodInvocation()) {
            // A fresh random id ties this view to HmiCallback, which uses it to send method
            // results to this page alone.
            String webViewId = UUID.randomUUID().toString();
            getGalnofenServices().getHmiCallback().registerWebView(webViewId, webView);
            // JavaScript is turned on only together with the interface; without method invocation
            // the page runs with the WebView default.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new HmiInterface(webViewId), JAVASCRIPT_INTERFACE);
        }
        // With a null base URL the page is loaded from the given string rather than fetched from
        // the network.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        activity.addContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Focus lets dispatchKeyEvent receive the back key while the page shows.
        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
        // Success is reported only after the view has been added to the activity.
        takeoverRequest.getCallback().onShowTakeover(takeoverRequest.getTakeoverEvent());
    }

    private static void fail(TakeoverRequest takeoverRequest, TakeoverException e) {
        // The exception is recorded on the event before the callback is told, so the callback sees
        // it on the event as well.
        takeoverRequest.getTakeoverEvent().addException(e);
        takeoverRequest.getCallback().onFailTakeover(takeoverRequest.getTakeoverEvent(), e);
    }

    /**
     * The page's way to the SDK's methods: invoke(method, paramsJson).
     */
    public class HmiInterface {
        private final String webViewId;

        HmiInterface(String webViewId) {
            this.webViewId = webViewId;
        }

        @JavascriptInterface
        public void invoke(String method, String paramsJson) {
            // Starting from an empty object means that, when paramsJson cannot be parsed, the
            // error callback still gets a non-null params object.
            JSONObject params = new JSONObject();
            try {
                params = new JSONObject(paramsJson);
                MethodHandler handler = getGalnofenServices().getMethodHandlerRegistry().getMethodHandler(method);
                if (handler == null) {
                    // An unknown method name raises an exception, which goes back to the page
                    // through the catch below.
                    throw ExceptionManager.newExceptionWithMessage(galnofen.android.GalnofenException.class, "Unknown method " + method);
                }
                handler.handleWebInvoke(params, webViewId);
            } catch (Exception e) {
                LOGGER.w(e);
                // Every failure is logged and answered to the same page with null result values
                // and the exception, so the page's call always gets an answer.
                getGalnofenServices().getHmiCallback().jsCallback(webViewId, getGalnofenServices().getSerializerManager(), params,
                        null, null, ExceptionManager.newException(galnofen.android.GalnofenException.class, e));
            }
        }
    }

    private class PageApiHandler extends BaseApiHandler {
        private final String method;

        PageApiHandler(String method) {
            this.method = method;
        }

        @Override
        public String getApiMethod() {
            return method;
        }

        @Override
        public void handleResponse(Api api, ApiPayload apiPayload) {
            // getAndFreeStorage also removes the request, so an answer whose key is not in storage
            // finds null and is ignored.
            TakeoverRequest request = requests.getAndFreeStorage(new Key(apiPayload.getApiParams().getCargo(), requests.getName()));
            if (request != null) {
                show(request, apiPayload.getApiParams().getParamAsString("html"));
            }
        }

        @Override
        public void handleFailure(Api api, ApiPayload apiPayload) {
            TakeoverRequest request = requests.getAndFreeStorage(new Key(apiPayload.getApiParams().getCargo(), requests.getName()));
            if (request != null) {
                // The API error is turned into a TakeoverException for the request's callback.
                fail(request, apiPayload.getApiError().getException(TakeoverException.class));
            }
        }
    }
}
