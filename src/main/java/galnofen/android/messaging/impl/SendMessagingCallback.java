package galnofen.android.messaging.impl;

/**
 * Marks the callbacks that hear how a message or acknowledgment was sent.
 */
public interface SendMessagingCallback extends galnofen.android.Callback {
}
