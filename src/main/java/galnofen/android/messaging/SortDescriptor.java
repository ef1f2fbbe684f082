package galnofen.android.messaging;

/**
 * The order of found messages: by "sentDate" or "id", ascending or descending.
 */
public class SortDescriptor {

    private final String field;
    private final boolean ascending;

    /**
     * Neither the field nor the direction is checked here; they go to the server as given.
     */
    public SortDescriptor(String field, boolean ascending) {
        this.field = field;
        this.ascending = ascending;
    }

    public String getField() {
        return field;
    }

    public boolean isAscending() {
        return ascending;
    }
}
