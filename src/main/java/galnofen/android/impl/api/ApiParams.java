/*
 * Wraps a reply's params object, which may be null, and reads from it: values by key path, and the
 * object under "cargo", from which the callback context is rebuilt.
 */
package galnofen.android.impl.api;

import org.json.JSONObject;

import galnofen.android.CallbackContext;
import galnofen.android.impl.util.JsonHelper;

/**
 * The params of an API server's reply; they carry the request's cargo back.
 */
public class ApiParams {

    private final JSONObject params;

    public ApiParams(JSONObject params) {
        this.params = params;
    }

    public JSONObject getParams() {
        return params;
    }

    public JsonHelper.Traverse getParamTraverse(String... keys) {
        return JsonHelper.traverse(params, keys);
    }

    public String getParamAsString(String key) {
        return getParamTraverse(key).asString();
    }

    public JSONObject getCargo() {
        // Null params give a null cargo instead of throwing.
        return params == null ? null : params.optJSONObject("cargo");
    }

    public CallbackContext getCallbackContext() {
        return CallbackContext.fromCargo(getCargo());
    }
}
