package galnofen.android.impl.api;

import org.json.JSONObject;

/**
 * One call of an API method, as it was sent.
 */
public class Api {

    private final String method;
    private final JSONObject params;

    /**
     * The params object is kept as given, not copied, so later changes to it show here.
     */
    public Api(String method, JSONObject params) {
        this.method = method;
        this.params = params;
    }

    public String getMethod() {
        return method;
    }

    public JSONObject getParams() {
        return params;
    }
}
