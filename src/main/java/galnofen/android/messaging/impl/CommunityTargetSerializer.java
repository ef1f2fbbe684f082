/*
 * Turns a CommunityTarget into JSON and back with no regulator lookup. Writing puts the full
 * community under "community" on the address's own JSON. Reading rebuilds the community from that
 * entry and takes installId from "installId".
 */
package galnofen.android.messaging.impl;

import org.json.JSONObject;

import galnofen.android.impl.serializer.Serializer;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.membership.Community;
import galnofen.android.messaging.CommunityTarget;

/**
 * Writes a CommunityTarget as its address with the whole community under "community", and reads it back.
 */
public class CommunityTargetSerializer implements Serializer<CommunityTarget> {

    @Override
    public Class<CommunityTarget> getHandlingClass() {
        return CommunityTarget.class;
    }

    @Override
    public JSONObject serialize(CommunityTarget address, SerializerManager serializerManager) throws Exception {
        return address.toJson().put("community", serializerManager.serialize(Community.class, address.getCommunity()));
    }

    @Override
    public CommunityTarget deserialize(JSONObject json, SerializerManager serializerManager) throws Exception {
        // A missing "community" entry makes getJSONObject throw, while a missing "installId" just
        // leaves it null, the same default the address factories use.
        return new CommunityTarget(serializerManager.deserialize(Community.class, json.getJSONObject("community")), json.optString("installId", null), null);
    }
}
