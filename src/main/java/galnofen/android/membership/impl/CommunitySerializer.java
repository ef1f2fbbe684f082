/*
 * Converts Community objects to and from JSON for the serializer manager by delegating to
 * CommunityFactory. Deserializing through the factory yields the subclass that the factory's
 * toJson accepts, so a deserialized community can be serialized again; a Community of another
 * class serializes to null.
 */
package galnofen.android.membership.impl;

import galnofen.android.impl.serializer.Serializer;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.membership.Community;

import org.json.JSONObject;

public class CommunitySerializer implements Serializer<Community> {

    @Override
    public Class<Community> getHandlingClass() {
        return Community.class;
    }

    @Override
    public JSONObject serialize(Community o, SerializerManager serializerManager) throws Exception {
        return CommunityFactory.toJson(o);
    }

    @Override
    public Community deserialize(JSONObject json, SerializerManager serializerManager) throws Exception {
        return CommunityFactory.generateCommunity(json);
    }

}
