/*
 * Converts Identity objects to and from JSON for the serializer manager by calling Identity's own
 * toJson and JSON constructor directly. Both are reachable from this package, so unlike members
 * and communities no factory subclass is needed.
 */
package galnofen.android.membership.impl;

import galnofen.android.impl.serializer.Serializer;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.membership.Identity;

import org.json.JSONObject;

public class IdentitySerializer implements Serializer<Identity> {
    @Override
    public Class<Identity> getHandlingClass() {
        return Identity.class;
    }

    @Override
    public JSONObject serialize(Identity identity, SerializerManager serializerManager) throws Exception {
        return identity.toJson();
    }

    @Override
    public Identity deserialize(JSONObject json, SerializerManager serializerManager) throws Exception {
        return new Identity(json);
    }
}
