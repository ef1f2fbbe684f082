package galnofen.android.messaging.impl;

import org.json.JSONException;
import org.json.JSONObject;

import galnofen.android.App;
import galnofen.android.membership.Member;
import galnofen.android.messaging.AddressType;

/**
 * The address of a member, on any of its installs or on one install of one app.
 */
public abstract class MemberAddress<T extends MemberAddress> {

    private final Member member;
    private final String installId;
    private App app;

    protected MemberAddress(Member member, String installId, App app) {
        this.member = member;
        this.installId = installId;
        this.app = app;
    }

    public Member getMember() {
        return member;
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
        return AddressType.Member;
    }

    /**
     * @return the address as the API server writes it
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", getType().toJsonName()).put("id", member.getMemberId())
                .put("installId", installId).put("appId", app == null ? null : app.getAppId());
    }
}
