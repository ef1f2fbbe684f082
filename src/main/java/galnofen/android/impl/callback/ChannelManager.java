package galnofen.android.impl.callback;

/**
 * Holds the default channel, where the application listens, and the system channel, where the
 * SDK's own plugins and parts listen.
 */
public class ChannelManager {

    /**
     * Both channels live as long as this manager; CallbackCenter builds callbacks over them in
     * either order.
     */
    private final Channel defaultChannel = new Channel();
    private final Channel systemChannel = new Channel();

    public Channel getDefaultChannel() {
        return defaultChannel;
    }

    public Channel getSystemChannel() {
        return systemChannel;
    }
}
