package galnofen.android.impl.plugin;

/**
 * Base of the plugins that are part of the SDK itself.
 */
public abstract class BaseSystemPlugin extends BasePlugin {
}
