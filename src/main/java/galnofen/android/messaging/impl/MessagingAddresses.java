package galnofen.android.messaging.impl;

import org.json.JSONObject;

/**
 * Writes a source or target address as the API server reads it.
 */
final class MessagingAddresses {

    static JSONObject toJson(Object address) throws Exception {
        if (address instanceof MemberAddress) {
            return ((MemberAddress) address).toJson();
        } else if (address instanceof CommunityAddress) {
            return ((CommunityAddress) address).toJson();
        } else if (address instanceof ChannelAddress) {
            return ((ChannelAddress) address).toJson();
        }
        throw new IllegalArgumentException("Unknown address " + address);
    }
}
