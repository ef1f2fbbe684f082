package galnofen.android.messaging.impl;

/**
 * Marks the callbacks that hear a message or acknowledgment arrive.
 */
public interface ReceiveMessagingCallback extends galnofen.android.Callback {
}
