package galnofen.android.impl.ui;

/**
 * How a web view of the SDK is set up: its style, and whether its page may call the SDK's methods.
 */
public class GalnofenWebViewConfiguration {

    /**
     * Each configuration owns one style. It has no setter and is changed in place.
     */
    private final GalnofenViewStyle galnofenViewStyle = new GalnofenViewStyle();
    /**
     * False until set, so the page may not call the SDK's methods by default.
     */
    private boolean useMethodInvocation;

    public GalnofenViewStyle getGalnofenViewStyle() {
        return galnofenViewStyle;
    }

    public boolean isUseMethodInvocation() {
        return useMethodInvocation;
    }

    public void setUseMethodInvocation(boolean useMethodInvocation) {
        this.useMethodInvocation = useMethodInvocation;
    }
}
