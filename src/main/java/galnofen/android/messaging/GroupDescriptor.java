package galnofen.android.messaging;

/**
 * Groups found messages by "source" or "target": only the latest message of each group is found.
 */
public class GroupDescriptor {

    private final String field;

    /**
     * The field is sent to the server as is; it is not checked here.
     */
    public GroupDescriptor(String field) {
        this.field = field;
    }

    public String getField() {
        return field;
    }
}
