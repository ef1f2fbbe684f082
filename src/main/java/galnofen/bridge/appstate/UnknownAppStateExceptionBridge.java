/*
 * Declares an empty bridge class with no methods that callers can reach.
 */
package galnofen.bridge.appstate;

public class UnknownAppStateExceptionBridge
{
};
