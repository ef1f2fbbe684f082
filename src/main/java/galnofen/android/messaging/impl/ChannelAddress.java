/*
 * Ties a channel to an address: it reports the Channel address type and gives Address the
 * channel's name as the id, passing installId and app up unchanged.
 */
package galnofen.android.messaging.impl;

import galnofen.android.App;
import galnofen.android.messaging.Channel;
import galnofen.android.messaging.AddressType;

/**
 * The address of a channel.
 */
public abstract class ChannelAddress<T extends ChannelAddress> extends Address<T> {

    private final Channel channel;

    protected ChannelAddress(Channel channel, String installId, App app) {
        super(installId, app);
        this.channel = channel;
    }

    @Override
    public AddressType getType() {
        return AddressType.Channel;
    }

    @Override
    protected String getId() {
        return channel.getName();
    }
}
