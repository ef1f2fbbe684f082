/*
 * Remembers web views by id and answers a page's call. It builds a JSON answer on the calling
 * thread, then posts a script that evaluates the answer in that web view on the Handler's thread.
 * The result goes through toJson, which uses registered serializers where it can and Gson
 * otherwise. The callback context is written into a scratch cargo and read back out, and an
 * exception becomes its class's simple name and message.
 */
package galnofen.android.impl.method.handlers;

import android.os.Handler;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.impl.util.Logger;

/**
 * Answers a web page's method call in the web view that made it, by evaluating
 * {@code galnofenHmi.callback(callbackId, answer)} there; the answer is
 * {"result", "callbackContext", "error": {"name", "msg"}}.
 */
public class HmiCallback {

    private static final Logger LOGGER = new Logger(HmiCallback.class);

    private final ConcurrentHashMap<String, WebView> webViews = new ConcurrentHashMap<String, WebView>();
    private final Handler handler;

    public HmiCallback(Handler handler) {
        this.handler = handler;
    }

    public void registerWebView(String webViewId, WebView webView) {
        webViews.put(webViewId, webView);
    }

    public void jsCallback(String webViewId, SerializerManager serializerManager, JSONObject params, Object result) {
        jsCallback(webViewId, serializerManager, params, result, null, null);
    }

    public void jsCallback(String webViewId, SerializerManager serializerManager, JSONObject params, Object result,
                           CallbackContext callbackContext, GalnofenException exception) {
        final WebView webView = webViews.get(webViewId);
        // An unknown web view id drops the answer with a warning; nothing is retried.
        if (webView == null) {
            LOGGER.w("No web view " + webViewId);
            return;
        }
        try {
            JSONObject answer = new JSONObject();
            answer.put("result", toJson(serializerManager, result));
            JSONObject cargo = new JSONObject();
            CallbackContext.bindToCargo(cargo, callbackContext);
            // When nothing ends up under CARGO_KEY, opt gives null and put leaves callbackContext
            // out of the answer.
            answer.put("callbackContext", cargo.opt(CallbackContext.CARGO_KEY));
            answer.put("error", exception == null ? JSONObject.NULL
                    : new JSONObject().put("name", exception.getClass().getSimpleName()).put("msg", exception.getMessage()));
            // quote escapes the callback id into a JavaScript string literal, and the answer's
            // toString inlines it as an object literal.
            final String script = "galnofenHmi.callback(" + JSONObject.quote(params == null ? "" : params.optString("callbackId"))
                    + ", " + answer + ");";
            // WebView methods belong to the view's thread, so evaluation is posted instead of run
            // here.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript(script, null);
                }
            });
        } catch (Exception e) {
            LOGGER.e("Cannot answer the page", e);
        }
    }

    /**
     * Writes the result with the serializer of its class or superclass, each element of a
     * collection in turn, and anything else field by field.
     */
    private static Object toJson(SerializerManager serializerManager, Object result) throws Exception {
        if (result == null) {
            return JSONObject.NULL;
        }
        // Collections become arrays element by element; a list of members, for example, gives an
        // array of serialized members.
        if (result instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object element : (Collection<?>) result) {
                array.put(toJson(serializerManager, element));
            }
            return array;
        }
        // Walks up from the runtime class, so a subclass uses its nearest superclass's serializer;
        // interfaces are not checked.
        for (Class<?> c = result.getClass(); c != null; c = c.getSuperclass()) {
            if (serializerManager.canSerialize(c)) {
                return serialize(serializerManager, c, result);
            }
        }
        // Gson's output is parsed as a JSON object; any exception raised here is caught in
        // jsCallback and logged, and the page gets no answer.
        return new JSONObject(new Gson().toJson(result));
    }

    /**
     * The unchecked cast holds because canSerialize matched a class of which result is an
     * instance.
     */
    @SuppressWarnings("unchecked")
    private static <T> JSONObject serialize(SerializerManager serializerManager, Class<T> clazz, Object result) throws Exception {
        return serializerManager.serialize(clazz, (T) result);
    }
}
