package galnofen.stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The API server stand-in's members: their profiles and identities, friendships, and the apps of
 * the developer that each member has used. Answers the "hades" member methods.
 */
public class Members {

    final ApiServer server;
    private final Map<String, JSONObject> members = new LinkedHashMap<String, JSONObject>();
    private final Map<String, String> memberByIdentity = new HashMap<String, String>();
    private final Map<String, Set<String>> friends = new HashMap<String, Set<String>>();
    private final Map<String, Set<String>> installedApps = new HashMap<String, Set<String>>();
    private int nextId = 1;

    Members(ApiServer server) {
        this.server = server;
    }

    void register(Map<String, ApiServer.Method> methods) {
        methods.put("hadesCreateMember", this::create);
        methods.put("hadesFindOrCreateMember", this::findOrCreate);
        methods.put("hadesFindMember", p -> new JSONObject().put("member", member(p.optString("memberId"))));
        methods.put("hadesFindMembers", this::find);
        methods.put("hadesSetProfile", this::setProfile);
        methods.put("hadesLinkIdentity", this::linkIdentity);
        methods.put("hadesUnlinkIdentity", this::unlinkIdentity);
        methods.put("hadesFindFriends", p -> new JSONObject().put("friendMemberIds",
                new JSONArray(friendsOf(member(p.optString("memberId")).getString("id")))));
        methods.put("hadesRemoveFriends", this::removeFriends);
        methods.put("hadesFindInstalledApps", this::findInstalledApps);
        methods.put("hadesChangeCurrentMember", this::changeCurrentMember);
    }

    /** Makes two members friends, as an accepted friend request does. */
    public synchronized void addFriendship(String memberId, String otherMemberId) {
        friendsOf(memberId).add(otherMemberId);
        friendsOf(otherMemberId).add(memberId);
    }

    /** @return a copy of the member with this id */
    synchronized JSONObject member(String memberId) throws Exception {
        JSONObject member = members.get(memberId);
        if (member == null) {
            throw new ApiServer.ApiException("UNKNOWN_ENTITY", "UNKNOWN_MEMBER");
        }
        return new JSONObject(member.toString());
    }

    private Set<String> friendsOf(String memberId) {
        if (!friends.containsKey(memberId)) {
            friends.put(memberId, new LinkedHashSet<String>());
        }
        return friends.get(memberId);
    }

    private static String key(JSONObject identity) {
        return identity.optString("provider") + ":" + identity.optString("id");
    }

    private synchronized JSONObject create(JSONObject params) throws Exception {
        JSONObject identity = params.getJSONObject("identity");
        if (memberByIdentity.containsKey(key(identity))) {
            throw new ApiServer.ApiException("MEMBERSHIP_ERROR", "IDENTITY_TAKEN");
        }
        return new JSONObject().put("member", newMember(identity, params.getJSONObject("profile")));
    }

    private JSONObject newMember(JSONObject identity, JSONObject profile) throws Exception {
        String id = "m" + nextId++;
        JSONObject member = new JSONObject().put("id", id).put("profile", profile)
                .put("identities", new JSONArray().put(identity)).put("createDate", System.currentTimeMillis());
        members.put(id, member);
        memberByIdentity.put(key(identity), id);
        return new JSONObject(member.toString());
    }

    private synchronized JSONObject findOrCreate(JSONObject params) throws Exception {
        JSONObject identity = params.getJSONObject("identity");
        String id = memberByIdentity.get(key(identity));
        if (id != null) {
            return new JSONObject().put("member", member(id)).put("isNew", false);
        }
        return new JSONObject().put("member", newMember(identity, params.getJSONObject("profile"))).put("isNew", true);
    }

    /** Members by ids and by identities; unknown ones are left out. */
    private synchronized JSONObject find(JSONObject params) throws Exception {
        Set<String> ids = new LinkedHashSet<String>();
        JSONArray memberIds = params.optJSONArray("memberIds");
        for (int i = 0; memberIds != null && i < memberIds.length(); i++) {
            ids.add(memberIds.getString(i));
        }
        JSONObject identities = params.optJSONObject("identities");
        if (identities != null) {
            for (java.util.Iterator<String> providers = identities.keys(); providers.hasNext(); ) {
                String provider = providers.next();
                JSONArray providerIds = identities.getJSONArray(provider);
                for (int i = 0; i < providerIds.length(); i++) {
                    String id = memberByIdentity.get(provider + ":" + providerIds.getString(i));
                    if (id != null) {
                        ids.add(id);
                    }
                }
            }
        }
        JSONArray found = new JSONArray();
        for (String id : ids) {
            if (members.containsKey(id)) {
                found.put(member(id));
            }
        }
        return new JSONObject().put("members", found);
    }

    private synchronized JSONObject setProfile(JSONObject params) throws Exception {
        member(params.optString("memberId"));
        members.get(params.getString("memberId")).put("profile", params.getJSONObject("profile"));
        return new JSONObject();
    }

    private synchronized JSONObject linkIdentity(JSONObject params) throws Exception {
        JSONObject identity = params.getJSONObject("identity");
        member(params.optString("id"));
        if (memberByIdentity.containsKey(key(identity))) {
            throw new ApiServer.ApiException("MEMBERSHIP_ERROR", "IDENTITY_TAKEN");
        }
        members.get(params.getString("id")).getJSONArray("identities").put(identity);
        memberByIdentity.put(key(identity), params.getString("id"));
        return new JSONObject();
    }

    private synchronized JSONObject unlinkIdentity(JSONObject params) throws Exception {
        JSONObject identity = params.getJSONObject("identity");
        JSONObject member = members.get(params.optString("id"));
        if (member == null || !params.optString("id").equals(memberByIdentity.get(key(identity)))) {
            throw new ApiServer.ApiException("UNKNOWN_ENTITY", "UNKNOWN_IDENTITY");
        }
        memberByIdentity.remove(key(identity));
        JSONArray kept = new JSONArray();
        JSONArray identities = member.getJSONArray("identities");
        for (int i = 0; i < identities.length(); i++) {
            if (!key(identities.getJSONObject(i)).equals(key(identity))) {
                kept.put(identities.getJSONObject(i));
            }
        }
        member.put("identities", kept);
        return new JSONObject();
    }

    private synchronized JSONObject removeFriends(JSONObject params) throws Exception {
        String memberId = member(params.optString("memberId")).getString("id");
        JSONArray friendIds = params.getJSONArray("friendMemberIds");
        for (int i = 0; i < friendIds.length(); i++) {
            friendsOf(memberId).remove(friendIds.getString(i));
            friendsOf(friendIds.getString(i)).remove(memberId);
        }
        return new JSONObject();
    }

    /** The developer's apps (the settings' "apps") that the member has been current in. */
    private synchronized JSONObject findInstalledApps(JSONObject params) throws Exception {
        String memberId = member(params.optString("memberId")).getString("id");
        Set<String> installed = installedApps.containsKey(memberId) ? installedApps.get(memberId) : new LinkedHashSet<String>();
        JSONArray apps = new JSONArray();
        JSONArray developerApps = server.getSettings().optJSONArray("apps");
        for (int i = 0; developerApps != null && i < developerApps.length(); i++) {
            if (installed.contains(developerApps.getJSONObject(i).getString("id"))) {
                apps.put(developerApps.getJSONObject(i));
            }
        }
        return new JSONObject().put("apps", apps);
    }

    /** Records that the member uses the requesting app. */
    private synchronized JSONObject changeCurrentMember(JSONObject params) throws Exception {
        if (!params.isNull("memberId")) {
            String memberId = member(params.optString("memberId")).getString("id");
            if (!installedApps.containsKey(memberId)) {
                installedApps.put(memberId, new LinkedHashSet<String>());
            }
            installedApps.get(memberId).add(server.getAppKey());
        }
        return new JSONObject();
    }
}
