/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package galnofen.android.membership.messaging;

public final class Manifest { 
  public static final class permission {
    public static final String C2D_MESSAGE="com.animoca.google.astroboydash.permission.C2D_MESSAGE";
  }
}
