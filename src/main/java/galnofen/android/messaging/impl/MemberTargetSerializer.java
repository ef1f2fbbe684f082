/*
 * Writes a MemberTarget as the address's own JSON plus the full member under "member", and reads
 * it back with no lookup. Reading rebuilds the member from that entry and takes installId from
 * "installId", or null when absent.
 */
package galnofen.android.messaging.impl;

import org.json.JSONObject;

import galnofen.android.impl.serializer.Serializer;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.membership.Member;
import galnofen.android.messaging.MemberTarget;

/**
 * Writes a MemberTarget as its address with the whole member under "member", and reads it back.
 */
public class MemberTargetSerializer implements Serializer<MemberTarget> {

    @Override
    public Class<MemberTarget> getHandlingClass() {
        return MemberTarget.class;
    }

    @Override
    public JSONObject serialize(MemberTarget address, SerializerManager serializerManager) throws Exception {
        return address.toJson().put("member", serializerManager.serialize(Member.class, address.getMember()));
    }

    @Override
    public MemberTarget deserialize(JSONObject json, SerializerManager serializerManager) throws Exception {
        // The arguments match those MemberAddressFactory uses, so a target read back from JSON is
        // built like one from a lookup.
        return new MemberTarget(serializerManager.deserialize(Member.class, json.getJSONObject("member")), json.optString("installId", null), null);
    }
}
