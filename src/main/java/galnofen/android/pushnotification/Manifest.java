/*
 * Holds a custom permission name as a constant for push messaging.
 */
package galnofen.android.pushnotification;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.animoca.google.astroboydash.permission.C2D_MESSAGE";
    }
}
