package galnofen.android.impl.ui;

/**
 * How the SDK's views look and behave.
 */
public class GalnofenViewStyle {

    /**
     * False until set, so a new style is not scrollable.
     */
    private boolean scrollable;

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
