package galnofen.android.messaging;

import galnofen.android.App;

/**
 * Where a message goes to.
 */
public interface TargetAddress {

    /**
     * Same accessors as SourceAddress, but the two interfaces are unrelated types.
     */
    AddressType getType();

    String getInstallId();

    App getApp();
}
