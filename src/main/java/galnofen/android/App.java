package galnofen.android;

import galnofen.android.impl.cache.ObjectCacheKey;

/**
 * An app of this developer, as an app store lists it.
 */
public interface App {

    /**
     * Marks the app id as this app's key in the object cache.
     */
    @ObjectCacheKey
    String getAppId();

    String getName();
}
