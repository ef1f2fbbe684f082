/*
 * Declares an empty public class with no fields or methods.
 */
package galnofen.bridge.appstate;

public class AppStateConstraintExceptionBridge {
}
