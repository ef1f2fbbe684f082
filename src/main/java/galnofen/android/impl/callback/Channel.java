package galnofen.android.impl.callback;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of listeners; each is told of the callbacks whose interfaces it implements.
 */
public class Channel {

    private final CopyOnWriteArrayList<Object> callbacks = new CopyOnWriteArrayList<Object>();

    public void addCallback(Object callback) {
        // The same listener is kept once however often it is added; iteration works on a snapshot,
        // so adding during a call is allowed.
        callbacks.addIfAbsent(callback);
    }

    Iterable<Object> getCallbacks() {
        return callbacks;
    }
}
