package galnofen.android.impl.modules;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.module.BaseModule;
import galnofen.android.messaging.impl.MessageManager;
import galnofen.android.messaging.impl.MessagingContext;
import galnofen.android.messaging.impl.MessagingStore;

/**
 * Messages: their store on the device and the manager that sends and finds them.
 */
public class MessagingModule extends BaseModule {

    private MessageManager manager;

    @Override
    public void boot(GalnofenInternal galnofen) {
        super.boot(galnofen);
        // Runs after super.boot; the message store wraps the services' store, and each boot
        // replaces any earlier manager with a new one.
        manager = new MessageManager(services, new MessagingContext(new MessagingStore(services.getStore())));
    }

    /**
     * Null until boot has run.
     */
    public MessageManager getManager() {
        return manager;
    }
}
