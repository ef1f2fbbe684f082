package galnofen.android.messaging;

/**
 * A named channel that messages can be sent to.
 */
public class Channel {

    private final String name;

    /**
     * The name is stored as given; it is never checked for null or empty.
     */
    public Channel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
