package galnofen.android.impl.api;

import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;

/**
 * The error that the API server, or the way to it, gave for a call: a type and a subtype whose
 * pair is the key of a registered exception class.
 */
public class ApiError {

    private final String type;
    private final String subtype;

    /**
     * Either part is null when the reply's error object lacks that field; a failed connection
     * gives type NETWORK and subtype UNREACHABLE.
     */
    public ApiError(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    /**
     * @return the exception registered for this error if it is of the given class, else one of
     * the given class
     */
    public <T extends GalnofenException> T getException(Class<T> clazz) {
        // The type and subtype pair is looked up among the classes registered with
        // ExceptionManager.
        return ExceptionManager.newException(type, subtype, clazz);
    }
}
