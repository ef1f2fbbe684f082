/*
 * Carries the one MessagingStore through which MessageManager records what arrived for each
 * current member.
 */
package galnofen.android.messaging.impl;

/**
 * What the message and acknowledgment handlers share.
 */
public class MessagingContext {

    private final MessagingStore messagingStore;

    public MessagingContext(MessagingStore messagingStore) {
        this.messagingStore = messagingStore;
    }

    public MessagingStore getMessagingStore() {
        return messagingStore;
    }
}
