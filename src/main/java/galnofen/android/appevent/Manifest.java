package galnofen.android.appevent;

/**
 * Holds the C2D message permission name.
 */
public final class Manifest{
    public static final class permission {
        /**
         * This must match the permission name declared in the application manifest.
         */
        public static final String C2D_MESSAGE = "com.animoca.google.astroboydash.permission.C2D_MESSAGE";
    }
}
