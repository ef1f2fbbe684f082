package galnofen.android.impl.validation;

import org.json.JSONObject;

import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.util.KeyValidation;

/**
 * Argument checks that throw the exception class given at construction.
 */
public class Validation<T extends GalnofenException> {

    private final Class<T> exceptionClass;

    public Validation(Class<T> exceptionClass) {
        this.exceptionClass = exceptionClass;
    }

    /**
     * Throws when the value is null, or a string that is blank.
     */
    public void assertVariableNotEmptyOrThrow(Object value, String name) throws T {
        // Whitespace-only strings count as empty. Any other non-null value passes, whatever its
        // type.
        if (value == null || (value instanceof String && ((String) value).trim().length() == 0)) {
            throw ExceptionManager.newException(exceptionClass, "Argument '" + name + "' cannot be empty");
        }
    }

    /**
     * Throws when the string starts with the reserved prefix.
     */
    public void assertStringNotReservedNamespace(String value) throws T {
        // Null passes, since isReservedKey is false for it.
        if (KeyValidation.isReservedKey(value)) {
            throw ExceptionManager.newException(exceptionClass, "Prefix '" + KeyValidation.RESERVED_PREFIX + "' is reserved.");
        }
    }

    /**
     * Throws when the JSON object is null or lacks the key.
     */
    public void assertJsonNotNullAndKeyExists(JSONObject json, String key) throws T {
        // has is true for a key mapped to JSON null, so such a key passes.
        if (json == null || !json.has(key)) {
            throw ExceptionManager.newException(exceptionClass, "Argument '" + key + "' is missing");
        }
    }
}
