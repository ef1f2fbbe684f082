package galnofen.android.messaging;

/**
 * What a message's source or target is.
 */
public enum AddressType {
    Member,
    Community,
    Channel;

    /**
     * @return the name that the API server uses
     */
    public String toJsonName() {
        // Member, Community and Channel become "member", "community" and "channel".
        return name().toLowerCase();
    }

    public static AddressType fromJsonName(String name) {
        for (AddressType type : values()) {
            if (type.toJsonName().equals(name)) {
                return type;
            }
        }
        // Null or unknown names throw rather than return null.
        throw new IllegalArgumentException("Unknown address type " + name);
    }
}
