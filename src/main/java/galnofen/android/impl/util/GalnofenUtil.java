package galnofen.android.impl.util;

import galnofen.android.AccessDeniedException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;

/**
 * Checks shared by the SDK's calls.
 */
public class GalnofenUtil {

    /**
     * Throws unless the SDK is ready and the API server authorized the application.
     */
    public static void assertGalnofenReadyAndAuthorized() throws AccessDeniedException {
        // Short-circuits, so getInstance() runs only once isReady() is true.
        if (!GalnofenInternal.isReady() || !GalnofenInternal.getInstance().getGalnofenContext().isApplicationAuthorized()) {
            throw ExceptionManager.newException(AccessDeniedException.class);
        }
    }
}
