package galnofen.android.virtualitem;

/**
 * A bundle of virtual items that a message can carry.
 */
public class VirtualItemBundle {
}
