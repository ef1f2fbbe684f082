package galnofen.android;

/**
 * Marker interface of every callback that a command or a channel hands results to.
 */
public interface Callback {
}
