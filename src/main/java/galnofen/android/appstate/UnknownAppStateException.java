/*
 * An AppStateException subtype with protected constructors, so only this package or subclasses can
 * create it.
 */
package galnofen.android.appstate;

public class UnknownAppStateException extends AppStateException {

	protected UnknownAppStateException(String detailMessage) {
		super(detailMessage);
	}

	protected UnknownAppStateException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
