package galnofen.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the SDK's API server, which can't be had here: a small HTTP server on 127.0.0.1 at
 * a free port that keeps its data in memory and answers each method from the request's own params.
 * Its settings (the application's credentials, the plugins' envars) come from api-server.json.
 *
 * A request is {"method", "params", "modvars"}. A reply is {"params"}: the request's params, cargo
 * included, with the method's results added; or {"error": {"type", "subtype"}, "params"}.
 */
public class ApiServer {

    /** A method's error, sent back as the reply's error. */
    public static class ApiException extends Exception {
        final String type;
        final String subtype;

        public ApiException(String type, String subtype) {
            super(type + "." + subtype);
            this.type = type;
            this.subtype = subtype;
        }
    }

    /** One API method: its results for the request's params, or an ApiException. */
    interface Method {
        JSONObject call(JSONObject params) throws Exception;
    }

    /** The app that sent the request being answered, and the request's modvars. */
    private String appKey;
    private JSONObject modvars;

    private final HttpServer server;
    private final JSONObject settings;
    private final Map<String, Method> methods = new HashMap<String, Method>();
    private final Members members;
    /** Each owner's app state, and when it last changed. */
    private final Map<String, TreeMap<String, String>> appStates = new HashMap<String, TreeMap<String, String>>();
    private final Map<String, Long> appStateModified = new HashMap<String, Long>();

    private ApiServer(JSONObject settings) throws IOException {
        this.settings = settings;
        methods.put("boot", this::boot);
        methods.put("setAppState", this::setAppState);
        methods.put("getAppState", this::getAppState);
        members = new Members(this);
        members.register(methods);
        Messages messages = new Messages(members);
        Communities communities = new Communities(members, messages);
        communities.register(methods);
        messages.register(methods, communities);
        methods.put("getUserFeedbackPage", this::userFeedbackPage);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] reply = answer(read(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
    }

    /**
     * Starts a server with the settings of api-server.json.
     */
    public static ApiServer start() throws Exception {
        InputStream in = ApiServer.class.getResourceAsStream("api-server.json");
        return new ApiServer(new JSONObject(read(in)));
    }

    /**
     * @return the URL that the SDK's configuration points at
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    public JSONObject getSettings() {
        return settings;
    }

    /** The members, identities, friendships and installed apps that the server keeps. */
    public Members getMembers() {
        return members;
    }

    String getAppKey() {
        return appKey;
    }

    /** @return the id of the member that the request's modvars name as current, or null */
    String getCurrentMemberId() {
        JSONObject member = modvars.optJSONObject("member");
        return member == null ? null : member.optString("id", null);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String answer(String body) {
        JSONObject params = new JSONObject();
        JSONObject reply = new JSONObject();
        try {
            JSONObject request = new JSONObject(body);
            appKey = request.optString("appKey", null);
            modvars = request.optJSONObject("modvars") != null ? request.optJSONObject("modvars") : new JSONObject();
            params = request.optJSONObject("params") != null ? request.optJSONObject("params") : params;
            Method method = methods.get(request.optString("method"));
            if (method == null) {
                throw new ApiException("UNKNOWN_METHOD", request.optString("method"));
            }
            JSONObject results = method.call(params);
            Iterator<String> keys = results.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, results.get(key));
            }
            reply.put("params", params);
        } catch (ApiException e) {
            putError(reply, params, e.type, e.subtype);
        } catch (Exception e) {
            putError(reply, params, "SERVER_ERROR", e.getClass().getSimpleName());
        }
        return reply.toString();
    }

    private static void putError(JSONObject reply, JSONObject params, String type, String subtype) {
        try {
            reply.put("error", new JSONObject().put("type", type).put("subtype", subtype));
            reply.put("params", params);
        } catch (JSONException ignored) {
            // constant keys cannot fail
        }
    }

    /**
     * Accepts the application's credentials from the settings and answers with each plugin's
     * envars and their fingerprints.
     */
    private JSONObject boot(JSONObject params) throws Exception {
        if (!settings.optString("appKey").equals(params.optString("appKey"))
                || !settings.optString("appSecret").equals(params.optString("appSecret"))) {
            throw new ApiException("AUTH", "INVALID_CREDENTIALS");
        }
        JSONObject envars = settings.optJSONObject("envars");
        JSONObject fingerprints = new JSONObject();
        Iterator<String> keys = envars.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            fingerprints.put(key, sha1(envars.get(key).toString()));
        }
        return new JSONObject().put("envars", envars).put("envarsFp", fingerprints);
    }

    /**
     * A backup: applied when built on the owner's current checksum, or in place of the owner's
     * state with replace; JSON null removes a name.
     */
    private JSONObject setAppState(JSONObject params) throws Exception {
        String owner = params.optString("owner", "");
        TreeMap<String, String> current = appStates.containsKey(owner) ? appStates.get(owner) : new TreeMap<String, String>();
        boolean replace = params.optBoolean("replace", false);
        if (!replace && !checksum(current).equals(params.optString("appChecksum"))) {
            throw new ApiException("APPSTATES_ERROR", "MISMATCHED_CHECKSUM");
        }
        TreeMap<String, String> next = replace ? new TreeMap<String, String>() : new TreeMap<String, String>(current);
        JSONObject data = params.optJSONObject("appState") == null ? null : params.optJSONObject("appState").optJSONObject("data");
        Iterator<String> names = data == null ? new TreeMap<String, String>().keySet().iterator() : data.keys();
        while (names.hasNext()) {
            String name = names.next();
            if (data.isNull(name)) {
                next.remove(name);
            } else {
                next.put(name, data.getString(name));
            }
        }
        appStates.put(owner, next);
        appStateModified.put(owner, System.currentTimeMillis());
        return new JSONObject();
    }

    /**
     * A restore: nothing when the device is on the owner's current checksum, else the owner's
     * state.
     */
    private JSONObject getAppState(JSONObject params) throws Exception {
        String owner = params.optString("owner", "");
        TreeMap<String, String> current = appStates.get(owner);
        if (current == null) {
            throw new ApiException("UNKNOWN_ENTITY", "UNKNOWN_APPSTATE");
        }
        if (checksum(current).equals(params.optString("appChecksum"))) {
            return new JSONObject();
        }
        JSONObject header = new JSONObject().put("lastModified", appStateModified.get(owner));
        return new JSONObject().put("appState", new JSONObject().put("data", new JSONObject((Map) current)).put("header", header));
    }

    /** The customer-support page of the feature, addressed to the current member. */
    private JSONObject userFeedbackPage(JSONObject params) throws Exception {
        JSONObject member = modvars.optJSONObject("member");
        String name = member == null ? "guest" : member.getJSONObject("profile").optString("name");
        String html = "<html><body><h1>" + escape(params.optString("feature")) + "</h1><p>How can we help, "
                + escape(name) + "?</p><textarea id=\"feedback\"></textarea></body></html>";
        return new JSONObject().put("html", html);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The SHA-1 of the names and values in name order, as the SDK computes it. */
    private static String checksum(TreeMap<String, String> state) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : state.entrySet()) {
            text.append(entry.getKey()).append(entry.getValue());
        }
        return sha1(text.toString());
    }

    static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
