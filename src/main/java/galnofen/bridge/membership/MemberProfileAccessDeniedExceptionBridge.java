package galnofen.bridge.membership;

/**
 * Empty holder type; no bridge methods for this exception.
 */
public class MemberProfileAccessDeniedExceptionBridge {

}
