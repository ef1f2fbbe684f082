package galnofen.android.messaging;

/**
 * A target that the application may send messages to.
 */
public interface SendableAddress extends TargetAddress {
}
