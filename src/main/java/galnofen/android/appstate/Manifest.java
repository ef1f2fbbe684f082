/*
 * Holds one permission-name string constant, read as Manifest.permission.C2D_MESSAGE.
 */
package galnofen.android.appstate;

/**
 * See {@link #permission}
 * @exclude
 */
public final class Manifest{
    public static final class permission {
        public static final String C2D_MESSAGE = "com.animoca.google.astroboydash.permission.C2D_MESSAGE";
    }
}
