package galnofen.android.impl.util.regulator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import galnofen.android.GalnofenException;
import galnofen.android.impl.api.ApiManager;
import galnofen.android.impl.cache.ObjectCache;

/**
 * Finds objects by key: from the object cache when it holds them, else through the subclass's
 * {@link #execute}, which reports what it finds. Found objects are cached.
 */
public abstract class ApiObjectCacheRegulator<K, V> {

    protected final ApiManager apiManager;
    protected final ObjectCache cache;
    private final Class<V> clazz;
    /**
     * Collectors still waiting. Copy-on-write, so regulatesApi can add while report iterates.
     */
    private final CopyOnWriteArrayList<Collector<K, V>> pending = new CopyOnWriteArrayList<Collector<K, V>>();

    protected ApiObjectCacheRegulator(ApiManager apiManager, ObjectCache cache, Class<V> clazz) {
        this.apiManager = apiManager;
        this.cache = cache;
        this.clazz = clazz;
    }

    public abstract K getKey(V object);

    /**
     * Finds the objects of the keys that the cache lacks and reports them, or their errors.
     */
    protected abstract void execute(ArrayList<K> keysMissing, Collector<K, V> collector) throws Exception;

    /**
     * Tells the listener of the objects of these keys once each has its object or its error.
     */
    public void regulatesApi(ArrayList<K> keys, CollectorListener<K, V> listener) throws Exception {
        // The keys are copied, so the caller may change its list afterwards.
        Collector<K, V> collector = new Collector<K, V>(this, new ArrayList<K>(keys), listener);
        ArrayList<V> cached = new ArrayList<V>();
        for (K key : keys) {
            V value = cache.getValue(clazz, key);
            if (value != null) {
                cached.add(value);
            }
        }
        collector.add(cached);
        // When the cache holds every key, the listener is told here, on the caller's thread, and
        // execute is skipped.
        collector.tellIfComplete();
        if (!collector.isComplete()) {
            // Added before execute, so objects that execute reports right away still reach this
            // collector.
            pending.add(collector);
            execute(collector.getListOfKeysMissing(), collector);
        }
    }

    public synchronized void report(V object) {
        // Every reported object is cached, even when no collector waits for it.
        cache.cache(clazz, object);
        for (Collector<K, V> collector : pending) {
            collector.add(object);
        }
        removeComplete();
    }

    /**
     * Each object goes through the synchronized report, so the lock is taken once per object.
     */
    protected void report(ArrayList<V> objects) {
        for (V object : objects) {
            report(object);
        }
    }

    public synchronized void reportError(K key, GalnofenException error) {
        for (Collector<K, V> collector : pending) {
            collector.addError(key, error);
        }
        removeComplete();
    }

    private void removeComplete() {
        // The copy-on-write iterator walks a snapshot and does not support remove, so removal goes
        // through the list.
        for (Iterator<Collector<K, V>> it = pending.iterator(); it.hasNext(); ) {
            Collector<K, V> collector = it.next();
            if (collector.isComplete()) {
                pending.remove(collector);
            }
        }
    }
}
