/*
 * A class with no members in the membership bridge package.
 */
package galnofen.bridge.membership;

public class EmptyProfileExceptionBridge
{

}

// EOF
