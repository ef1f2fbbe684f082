/*
 * Builds Community and CommunityProfile objects from JSON and lets this package reach their
 * protected setters and toJson. It does so through private subclasses declared here. Their
 * overrides only call super, but re-declaring the protected methods in this package makes them
 * callable from the factory, which sits outside Community's own package. Each static helper acts
 * only on CommunityImpl instances, so it works on what generateCommunity produced; any other
 * Community is skipped or yields null.
 */
package galnofen.android.membership.impl;

import galnofen.android.GalnofenException;
import galnofen.android.membership.Community;
import galnofen.android.membership.CommunityProfile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * To implement new Community init with constructor params, use this factory. See CommunityImpl
 * 
 */
public class CommunityFactory {
    public static Community generateCommunity(JSONObject json) throws JSONException, GalnofenException {
        return new CommunityImpl(json);
    }
    
    public static CommunityProfile generateProfile(JSONObject json) throws JSONException, GalnofenException {
        return new CommunityProfileImpl(json);
    }
    
    /**
     * A Community not created by generateCommunity is left unchanged, and no error is raised.
     */
    public static void setProfile(Community community, CommunityProfile profile) {
        if (community instanceof CommunityImpl) {
            ((CommunityImpl)community).setProfile(profile);
        }
    }
    
    public static void setManagerId(Community community, String managerId) {
        if (community instanceof CommunityImpl) {
            ((CommunityImpl)community).setManagerId(managerId);
        }
    }
    
    public static JSONObject toJson(Community community) throws JSONException {
        // Takes the object from the protected toJson and adds the profile's own JSON under
        // "profile" on that same object; a Community of any other class gives null.
        return community instanceof CommunityImpl ? ((CommunityImpl)community).toJson().put("profile", community.getProfile().toJson()) : null;
    }
    
    private static final class CommunityImpl extends Community {
        public CommunityImpl(JSONObject json) throws JSONException, GalnofenException {
            super(json);
        }

        @Override
        protected void setProfile(CommunityProfile profile) {
            super.setProfile(profile);
        }

        @Override
        protected void setManagerId(String managerId) {
            super.setManagerId(managerId);
        }

        @Override
        protected JSONObject toJson() throws JSONException {
            return super.toJson();
        }
        
    }
    
    private static class CommunityProfileImpl extends CommunityProfile {
        public CommunityProfileImpl(JSONObject json) throws JSONException, GalnofenException {
            super(json);
        }

    }
}
