/*
 * Queues API calls on one daemon worker thread, so they reach the server one at a time in the
 * order execute was called. For each call the worker builds the JSON request with the current
 * modvars, posts it, and turns the reply, or any failure on the way, into an ApiPayload. The
 * payload is then posted to the given Handler's thread, where the registry picks the handler by
 * method name and calls handleResponse or handleFailure depending on whether the payload carries
 * an error.
 */
package galnofen.android.impl.api;

import android.os.Handler;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import galnofen.android.impl.util.Logger;
import galnofen.android.impl.vars.ModvarsManager;

/**
 * Sends API calls to the API server as JSON over HTTP, one at a time on a thread of its own, and
 * hands each reply to the handler registered for its method on the main thread.
 *
 * A request is {"method", "params", "modvars", "appKey"}; a reply is {"params"} on success, or
 * {"error": {"type", "subtype"}, "params"} on failure. The reply's params hold the request's cargo.
 */
public class ApiManager {

    private static final Logger LOGGER = new Logger(ApiManager.class);
    /**
     * Used for both connecting and reading, so either step can wait up to 15 seconds before post
     * throws and the call is reported as unreachable.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private final String apiUrl;
    private final String appKey;
    private final ApiHandlerRegistry registry;
    private final ModvarsManager modvarsManager;
    private final Handler handler;
    /**
     * A single thread keeps calls strictly in order, and as a daemon it does not keep the process
     * alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "galnofen-api");
            thread.setDaemon(true);
            return thread;
        }
    });

    public ApiManager(String apiUrl, String appKey, ApiHandlerRegistry registry, ModvarsManager modvarsManager, Handler handler) {
        this.apiUrl = apiUrl;
        this.appKey = appKey;
        this.registry = registry;
        this.modvarsManager = modvarsManager;
        this.handler = handler;
    }

    public void execute(final String method, final JSONObject params) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Api api = new Api(method, params);
                JSONObject reply;
                try {
                    JSONObject request = new JSONObject();
                    request.put("method", method);
                    request.put("params", params);
                    // Modvars are produced on the worker thread when the request is built, so each
                    // request carries the values current when it leaves, not when execute was
                    // called.
                    request.put("modvars", modvarsManager.produce());
                    request.put("appKey", appKey);
                    reply = new JSONObject(post(request.toString()));
                } catch (Exception e) {
                    LOGGER.w("API call " + method + " failed: " + e);
                    reply = new JSONObject();
                    try {
                        reply.put("error", new JSONObject().put("type", "NETWORK").put("subtype", "UNREACHABLE"));
                    } catch (Exception ignored) {
                        // a constant key and value cannot fail
                    }
                }
                JSONObject replyParams = reply.optJSONObject("params");
                JSONObject error = reply.optJSONObject("error");
                // When the reply has no params object, as in the unreachable case, the request's
                // own params are used, so the handler still finds the cargo it sent; a missing
                // type or subtype becomes null.
                final ApiPayload payload = new ApiPayload(new ApiParams(replyParams != null ? replyParams : params),
                        error == null ? null : new ApiError(error.optString("type", null), error.optString("subtype", null)));
                // Lookup happens at dispatch time, so a handler registered after execute but
                // before the reply arrives still receives it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ApiHandler apiHandler = registry.getApiHandler(method);
                        if (apiHandler == null) {
                            LOGGER.w("No handler for API method " + method);
                        } else if (payload.getApiError() == null) {
                            apiHandler.handleResponse(api, payload);
                        } else {
                            apiHandler.handleFailure(api, payload);
                        }
                    }
                });
            }
        });
    }

    private String post(String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            // Codes of 400 and above are read from the error stream so the server's JSON error
            // body still reaches the parser.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            // Reads 4096-byte chunks until read reports the end of the stream.
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
