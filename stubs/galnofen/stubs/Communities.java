package galnofen.stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The API server stand-in's communities: their profiles, managers and members. Answers the
 * "hades" community methods. A change is the manager's alone; the manager cannot leave, and only a
 * member can; anyone may see a community's members. Creating it, adding or removing members, a new
 * profile and a new manager each post a community activity message to it; a leave and a removal
 * post none.
 */
public class Communities {

    private final Members members;
    private final Messages messages;
    private final Map<String, JSONObject> communities = new LinkedHashMap<String, JSONObject>();
    private final Map<String, Set<String>> communityMembers = new HashMap<String, Set<String>>();
    private int nextId = 1;

    Communities(Members members, Messages messages) {
        this.members = members;
        this.messages = messages;
    }

    void register(Map<String, ApiServer.Method> methods) {
        methods.put("hadesCreateCommunity", this::create);
        methods.put("hadesFindCommunity", p -> new JSONObject().put("community", community(p.optString("communityId"))));
        methods.put("hadesFindCommunitiesByCommunityIds", this::findByIds);
        methods.put("hadesFindCommunitiesByMemberId", this::findByMemberId);
        methods.put("hadesFindMembersByCommunityId", this::findMembers);
        methods.put("hadesAddCommunityMembers", this::addMembers);
        methods.put("hadesRemoveCommunityMembers", this::removeMembers);
        methods.put("hadesLeaveCommunity", this::leave);
        methods.put("hadesRemoveCommunity", this::remove);
        methods.put("hadesSetCommunityProfile", this::setProfile);
        methods.put("hadesChangeCommunityManager", this::changeManager);
        methods.put("hadesGetCommunityManager", p -> new JSONObject().put("member",
                members.member(community(p.optString("communityId")).getString("managerId"))));
    }

    synchronized boolean hasMember(String communityId, String memberId) {
        return communityMembers.containsKey(communityId) && communityMembers.get(communityId).contains(memberId);
    }

    /** Posts a community activity message from the member to the community's members. */
    private void postActivity(String communityId, String memberId, String text) throws Exception {
        messages.post("k", memberId, new JSONObject().put("type", "community").put("id", communityId),
                new JSONObject().put("text", text), 0);
    }

    synchronized JSONObject community(String communityId) throws Exception {
        JSONObject community = communities.get(communityId);
        if (community == null) {
            throw new ApiServer.ApiException("UNKNOWN_ENTITY", "UNKNOWN_COMMUNITY");
        }
        return new JSONObject(community.toString());
    }

    /** @return the community, when the member is its manager */
    private JSONObject managed(String communityId, String memberId) throws Exception {
        JSONObject community = community(communityId);
        if (!community.getString("managerId").equals(memberId)) {
            throw new ApiServer.ApiException("MEMBERSHIP_ERROR", "MANAGE_DENIED");
        }
        return community;
    }

    /** The member making the request: the params' memberId, else the modvars' current member. */
    private String requester(JSONObject params) {
        return params.has("memberId") ? params.optString("memberId") : members.server.getCurrentMemberId();
    }

    private synchronized JSONObject create(JSONObject params) throws Exception {
        String managerId = members.member(params.optString("memberId")).getString("id");
        Set<String> ids = new LinkedHashSet<String>();
        ids.add(managerId);
        JSONArray memberIds = params.optJSONArray("memberIds");
        for (int i = 0; memberIds != null && i < memberIds.length(); i++) {
            ids.add(members.member(memberIds.getString(i)).getString("id"));
        }
        String id = "c" + nextId++;
        communities.put(id, new JSONObject().put("id", id).put("managerId", managerId)
                .put("profile", params.getJSONObject("profile")).put("createDate", System.currentTimeMillis()));
        communityMembers.put(id, ids);
        postActivity(id, managerId, "created");
        return new JSONObject().put("community", community(id));
    }

    private synchronized JSONObject findByIds(JSONObject params) throws Exception {
        JSONArray found = new JSONArray();
        JSONArray ids = params.optJSONArray("communityIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            if (communities.containsKey(ids.getString(i))) {
                found.put(community(ids.getString(i)));
            }
        }
        return new JSONObject().put("communities", found);
    }

    private synchronized JSONObject findByMemberId(JSONObject params) throws Exception {
        String memberId = members.member(params.optString("memberId")).getString("id");
        JSONArray ids = new JSONArray();
        for (Map.Entry<String, Set<String>> entry : communityMembers.entrySet()) {
            if (entry.getValue().contains(memberId)) {
                ids.put(entry.getKey());
            }
        }
        return new JSONObject().put("communityIds", ids);
    }

    private synchronized JSONObject findMembers(JSONObject params) throws Exception {
        String communityId = community(params.optString("communityId")).getString("id");
        JSONArray found = new JSONArray();
        for (String memberId : communityMembers.get(communityId)) {
            found.put(members.member(memberId));
        }
        return new JSONObject().put("members", found);
    }

    private synchronized JSONObject addMembers(JSONObject params) throws Exception {
        String communityId = managed(params.optString("communityId"), requester(params)).getString("id");
        JSONArray memberIds = params.getJSONArray("memberIds");
        for (int i = 0; i < memberIds.length(); i++) {
            communityMembers.get(communityId).add(members.member(memberIds.getString(i)).getString("id"));
        }
        postActivity(communityId, requester(params), "members added");
        return new JSONObject();
    }

    private synchronized JSONObject removeMembers(JSONObject params) throws Exception {
        JSONObject community = managed(params.optString("communityId"), requester(params));
        JSONArray memberIds = params.getJSONArray("memberIds");
        for (int i = 0; i < memberIds.length(); i++) {
            if (!memberIds.getString(i).equals(community.getString("managerId"))) {
                communityMembers.get(community.getString("id")).remove(memberIds.getString(i));
            }
        }
        postActivity(community.getString("id"), requester(params), "members removed");
        return new JSONObject();
    }

    private synchronized JSONObject leave(JSONObject params) throws Exception {
        JSONObject community = community(params.optString("communityId"));
        String memberId = params.optString("memberId");
        if (!communityMembers.get(community.getString("id")).contains(memberId)) {
            throw new ApiServer.ApiException("MEMBERSHIP_ERROR", "ACCESS_DENIED");
        }
        if (community.getString("managerId").equals(memberId)) {
            throw new ApiServer.ApiException("MEMBERSHIP_ERROR", "LEAVE_DENIED");
        }
        communityMembers.get(community.getString("id")).remove(memberId);
        return new JSONObject();
    }

    private synchronized JSONObject remove(JSONObject params) throws Exception {
        String communityId = managed(params.optString("communityId"), params.optString("memberId")).getString("id");
        communities.remove(communityId);
        communityMembers.remove(communityId);
        return new JSONObject();
    }

    private synchronized JSONObject setProfile(JSONObject params) throws Exception {
        String communityId = managed(params.optString("communityId"), params.optString("memberId")).getString("id");
        communities.get(communityId).put("profile", params.getJSONObject("profile"));
        postActivity(communityId, params.optString("memberId"), "profile updated");
        return new JSONObject();
    }

    private synchronized JSONObject changeManager(JSONObject params) throws Exception {
        String communityId = managed(params.optString("communityId"), params.optString("memberId")).getString("id");
        String managerId = params.optString("managerId");
        if (!communityMembers.get(communityId).contains(managerId)) {
            throw new ApiServer.ApiException("MEMBERSHIP_ERROR", "ACCESS_DENIED");
        }
        communities.get(communityId).put("managerId", managerId);
        postActivity(communityId, params.optString("memberId"), "manager changed");
        return new JSONObject();
    }
}
