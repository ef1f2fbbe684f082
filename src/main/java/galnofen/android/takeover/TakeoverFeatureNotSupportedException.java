package galnofen.android.takeover;

/**
 * A takeover asked for a feature that its plugin does not serve.
 */
public class TakeoverFeatureNotSupportedException extends TakeoverException {

    /**
     * Protected like its parent's, so it is created only in this package or by subclasses.
     */
    protected TakeoverFeatureNotSupportedException(String detailMessage) {
        super(detailMessage);
    }
}
