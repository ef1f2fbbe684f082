package galnofen.android.messaging;

import galnofen.android.App;

/**
 * Where a message comes from.
 */
public interface SourceAddress {

    /**
     * Same accessors as TargetAddress, but the two interfaces are unrelated types.
     */
    AddressType getType();

    String getInstallId();

    App getApp();
}
