package galnofen.android.messaging.impl;

import org.json.JSONException;
import org.json.JSONObject;

import galnofen.android.App;
import galnofen.android.membership.Community;
import galnofen.android.messaging.AddressType;

/**
 * The address of a community, on any of its installs or on one install of one app.
 */
public abstract class CommunityAddress<T extends CommunityAddress> {

    private final Community community;
    private final String installId;
    private App app;

    protected CommunityAddress(Community community, String installId, App app) {
        this.community = community;
        this.installId = installId;
        this.app = app;
    }

    public Community getCommunity() {
        return community;
    }

    public String getInstallId() {
        return installId;
    }

    public App getApp() {
        return app;
    }

    @SuppressWarnings("unchecked")
    public T setApp(App app) {
        this.app = app;
        return (T) this;
    }

    public AddressType getType() {
        return AddressType.Community;
    }

    /**
     * @return the address as the API server writes it
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", getType().toJsonName()).put("id", community.getCommunityId())
                .put("installId", installId).put("appId", app == null ? null : app.getAppId());
    }
}
