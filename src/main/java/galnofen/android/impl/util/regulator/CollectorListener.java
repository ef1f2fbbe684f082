package galnofen.android.impl.util.regulator;

import java.util.Map;

import galnofen.android.GalnofenException;

/**
 * Told once every key that a regulator was asked for has its object or its error.
 */
public interface CollectorListener<K, V> {

    /**
     * Each requested key is in values or in errors, never both, when this is called.
     */
    void onCollect(Map<K, V> values, Map<K, GalnofenException> errors);
}
