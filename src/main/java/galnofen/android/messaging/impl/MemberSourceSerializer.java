/*
 * Writes a MemberSource as the address's own JSON plus the full member under "member", and reads
 * it back with no lookup. Reading deserializes the member from that entry and builds the source
 * through MemberAddressFactory.createSource, taking installId from "installId" or null when
 * absent.
 */
package galnofen.android.messaging.impl;

import org.json.JSONObject;

import galnofen.android.impl.serializer.Serializer;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.membership.Member;
import galnofen.android.messaging.MemberSource;

/**
 * Writes a MemberSource as its address with the whole member under "member", and reads it back.
 */
public class MemberSourceSerializer implements Serializer<MemberSource> {

    @Override
    public Class<MemberSource> getHandlingClass() {
        return MemberSource.class;
    }

    @Override
    public JSONObject serialize(MemberSource address, SerializerManager serializerManager) throws Exception {
        return address.toJson().put("member", serializerManager.serialize(Member.class, address.getMember()));
    }

    @Override
    public MemberSource deserialize(JSONObject json, SerializerManager serializerManager) throws Exception {
        // A missing "member" entry makes getJSONObject throw.
        return MemberAddressFactory.createSource(serializerManager.deserialize(Member.class, json.getJSONObject("member")), json.optString("installId", null));
    }
}
