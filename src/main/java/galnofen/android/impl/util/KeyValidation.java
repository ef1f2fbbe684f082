package galnofen.android.impl.util;

/**
 * Rules for the names that applications may use.
 */
public class KeyValidation {

    public static final String RESERVED_PREFIX = "galnofen:";

    /**
     * @return whether the key starts with the prefix that the SDK keeps for itself
     */
    public static boolean isReservedKey(String key) {
        // Leading spaces are trimmed first, so " galnofen:x" is reserved too. The match is
        // case-sensitive.
        return key != null && key.trim().startsWith(RESERVED_PREFIX);
    }
}
