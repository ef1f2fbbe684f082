package galnofen.android.impl.util.regulator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import galnofen.android.GalnofenException;

/**
 * Gathers the objects of one request to a regulator, key by key, and tells its listener when no
 * key is missing.
 */
public class Collector<K, V> {

    private final ApiObjectCacheRegulator<K, V> regulator;
    private final List<K> keys;
    private final CollectorListener<K, V> listener;
    /**
     * Ordered by arrival, not by the order of the requested keys.
     */
    private final LinkedHashMap<K, V> values = new LinkedHashMap<K, V>();
    private final LinkedHashMap<K, GalnofenException> errors = new LinkedHashMap<K, GalnofenException>();
    private boolean told;

    Collector(ApiObjectCacheRegulator<K, V> regulator, List<K> keys, CollectorListener<K, V> listener) {
        this.regulator = regulator;
        this.keys = keys;
        this.listener = listener;
    }

    /**
     * @return the keys that have neither an object nor an error yet
     */
    public synchronized ArrayList<K> getListOfKeysMissing() {
        ArrayList<K> missing = new ArrayList<K>();
        for (K key : keys) {
            if (!values.containsKey(key) && !errors.containsKey(key)) {
                missing.add(key);
            }
        }
        return missing;
    }

    /**
     * Takes the objects whose keys this collector waits for; others are ignored.
     */
    public void add(ArrayList<V> objects) {
        for (V object : objects) {
            add(object);
        }
    }

    synchronized void add(V object) {
        K key = regulator.getKey(object);
        // Objects for keys outside this request are dropped. An object replaces an earlier error
        // for its key.
        if (keys.contains(key)) {
            values.put(key, object);
            errors.remove(key);
        }
        tellIfComplete();
    }

    synchronized void addError(K key, GalnofenException error) {
        // An error never overrides an object already found for that key.
        if (keys.contains(key) && !values.containsKey(key)) {
            errors.put(key, error);
        }
        tellIfComplete();
    }

    /**
     * Complete means the listener has been told, not merely that no key is missing.
     */
    synchronized boolean isComplete() {
        return told;
    }

    synchronized void tellIfComplete() {
        // An empty key list completes at once.
        if (!told && getListOfKeysMissing().isEmpty()) {
            // Set before the call, so an add made from inside the listener cannot tell it twice.
            told = true;
            // The maps are passed without copying. The listener runs while this collector's lock
            // is held.
            listener.onCollect(values, errors);
        }
    }
}
