/*
 * Converts Member objects to and from JSON for the serializer manager through MemberFactory.
 * Deserializing via the factory returns the subclass that its toJson accepts, so members read this
 * way can be written back; other Member classes serialize to null.
 */
package galnofen.android.membership.impl;

import galnofen.android.impl.serializer.Serializer;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.membership.Member;

import org.json.JSONObject;

public class MemberSerializer implements Serializer<Member> {

    @Override
    public Class<Member> getHandlingClass() {
        return Member.class;
    }

    @Override
    public JSONObject serialize(Member o, SerializerManager serializerManager) throws Exception {
        return MemberFactory.toJson(o);
    }

    @Override
    public Member deserialize(JSONObject json, SerializerManager serializerManager) throws Exception {
        return MemberFactory.generateMember(json);
    }

}
