package galnofen.android.takeover;

/**
 * Whether a takeover can be shown now: status 1 when it can, 0 when not, and whether that depends
 * on the network.
 */
public class TakeoverAvailability {

    /**
     * Only 1 and 0 are described; the constructor does not check the value.
     */
    private final int status;
    private final boolean networkAware;

    public TakeoverAvailability(int status, boolean networkAware) {
        this.status = status;
        this.networkAware = networkAware;
    }

    public int getStatus() {
        return status;
    }

    public boolean isNetworkAware() {
        return networkAware;
    }
}
