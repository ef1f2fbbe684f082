package galnofen.android.takeover;

import java.util.ArrayList;
import java.util.List;

/**
 * What happened to one takeover: its feature and the exceptions met on the way.
 */
public class TakeoverEvent {

    private final String feature;
    private final List<TakeoverException> exceptions = new ArrayList<TakeoverException>();

    public TakeoverEvent(String feature) {
        this.feature = feature;
    }

    public String getFeature() {
        return feature;
    }

    public void addException(TakeoverException exception) {
        exceptions.add(exception);
    }

    public List<TakeoverException> getExceptions() {
        // Returns the live list, not a copy: callers see later additions and can change it.
        return exceptions;
    }
}
