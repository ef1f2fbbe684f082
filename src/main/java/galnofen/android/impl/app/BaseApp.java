/*
 * Builds an app from the server's JSON: getString throws JSONException when the id is missing,
 * while a missing name becomes null. The store the app came from is kept alongside.
 */
package galnofen.android.impl.app;

import org.json.JSONException;
import org.json.JSONObject;

import galnofen.android.App;

/**
 * An app as the API server describes it: {"id", "name"}.
 */
public class BaseApp implements App {

    private final transient AbstractAppStore appStore;
    private final String appId;
    private final String name;

    public BaseApp(AbstractAppStore appStore, JSONObject json) throws JSONException {
        this.appStore = appStore;
        this.appId = json.getString("id");
        this.name = json.optString("name", null);
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getName() {
        return name;
    }

    public AbstractAppStore getAppStore() {
        return appStore;
    }
}
