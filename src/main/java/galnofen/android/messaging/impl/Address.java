package galnofen.android.messaging.impl;

import org.json.JSONException;
import org.json.JSONObject;

import galnofen.android.App;
import galnofen.android.messaging.AddressType;

/**
 * The address of a member, community or channel, on any of its installs or on one install of one
 * app.
 */
public abstract class Address<T extends Address> {

    private final String installId;
    /**
     * Not final, because setApp can replace it after construction.
     */
    private App app;

    protected Address(String installId, App app) {
        this.installId = installId;
        this.app = app;
    }

    public abstract AddressType getType();

    /**
     * @return the id of the member, community or channel
     */
    protected abstract String getId();

    public String getInstallId() {
        return installId;
    }

    public App getApp() {
        return app;
    }

    @SuppressWarnings("unchecked")
    public T setApp(App app) {
        this.app = app;
        // Returns this cast to the concrete subtype, so calls can be chained.
        return (T) this;
    }

    /**
     * @return the address as the API server writes it
     */
    public JSONObject toJson() throws JSONException {
        // A null app or install id leaves "appId" or "installId" out of the JSON, because put with
        // null removes the key.
        return new JSONObject().put("type", getType().toJsonName()).put("id", getId())
                .put("installId", installId).put("appId", app == null ? null : app.getAppId());
    }
}
