/*
 * Holds a single C2D_MESSAGE permission name as a nested compile-time string constant.
 */
package galnofen.android.messaging;

public final class Manifest 
{
    public static final class  permission
    {
        public static final String C2D_MESSAGE="com.animoca.google.astroboydash.permission.C2D_MESSAGE"; //$NON-NLS-0$
    }
}
