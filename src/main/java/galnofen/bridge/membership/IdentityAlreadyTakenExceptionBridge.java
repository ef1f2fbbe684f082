/*
 * Declares an empty bridge class with no members, so it exposes no functions.
 */
package galnofen.bridge.membership;

public class IdentityAlreadyTakenExceptionBridge {
}
