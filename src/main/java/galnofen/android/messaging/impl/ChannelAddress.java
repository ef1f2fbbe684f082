package galnofen.android.messaging.impl;

import org.json.JSONException;
import org.json.JSONObject;

import galnofen.android.App;
import galnofen.android.messaging.AddressType;
import galnofen.android.messaging.Channel;

/**
 * The address of a channel.
 */
public abstract class ChannelAddress<T extends ChannelAddress> {

    private final Channel channel;
    private final String installId;
    private App app;

    protected ChannelAddress(Channel channel, String installId, App app) {
        this.channel = channel;
        this.installId = installId;
        this.app = app;
    }

    public Channel getChannel() {
        return channel;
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
        return AddressType.Channel;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", getType().toJsonName()).put("id", channel.getName())
                .put("installId", installId).put("appId", app == null ? null : app.getAppId());
    }
}
