/*
 * Builds Member and MemberProfile objects from JSON and lets this package reach Member's protected
 * setProfile and toJson. The private MemberImpl re-declares those methods in this package so the
 * factory can call them. The static helpers act only on MemberImpl instances, so they work on what
 * generateMember produced.
 */
package galnofen.android.membership.impl;

import galnofen.android.GalnofenException;
import galnofen.android.membership.Member;
import galnofen.android.membership.MemberProfile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * To implement new Member init with constructor params, use this factory. See MemberImpl
 * 
 */
public class MemberFactory {
    public static Member generateMember(JSONObject json) throws JSONException, GalnofenException {
        return new MemberImpl(json);
    }
    
    public static MemberProfile generateProfile(JSONObject json) throws JSONException, GalnofenException {
        return new MemberProfileImpl(json);
    }
    
    public static void setProfile(Member member, MemberProfile profile) {
        // A Member not created by generateMember is left unchanged, and no error is raised.
        if (member instanceof MemberImpl) {
            ((MemberImpl)member).setProfile(profile);
        }
    }
    
    public static JSONObject toJson(Member member) throws JSONException {
        // Adds the profile's JSON under "profile" on the object from the protected toJson; any
        // other Member class gives null.
        return member instanceof MemberImpl ? ((MemberImpl)member).toJson().put("profile", member.getProfile().toJson()) : null;
    }
    
    private static final class MemberImpl extends Member {
        public MemberImpl(JSONObject json) throws JSONException, GalnofenException {
            super(json);
        }

        @Override
        protected void setProfile(MemberProfile profile) {
            super.setProfile(profile);
        }

        @Override
        protected JSONObject toJson() throws JSONException {
            return super.toJson();
        }
        
    }
    
    private static class MemberProfileImpl extends MemberProfile {
        public MemberProfileImpl(JSONObject json) throws JSONException, GalnofenException {
            super(json);
        }

    }
}
