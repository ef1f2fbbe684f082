/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package galnofen.bridge.membership;

public class CommunityManageDeniedExceptionBridge {
}
