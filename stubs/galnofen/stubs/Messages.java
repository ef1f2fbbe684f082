package galnofen.stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The API server stand-in's messages and acknowledgments. A member sends a message to a member, a
 * community or a channel and finds the messages it sent or can see; an accepted friend request
 * makes two members friends; a change of a community posts a community activity message ("k") to
 * it.
 */
public class Messages {

    private final Members members;
    private Communities communities;
    private final List<JSONObject> messages = new ArrayList<JSONObject>();
    private final List<JSONObject> acknowledgments = new ArrayList<JSONObject>();
    private long lastDate;

    Messages(Members members) {
        this.members = members;
    }

    void register(Map<String, ApiServer.Method> methods, Communities communities) {
        this.communities = communities;
        methods.put("messagingSendMessage", this::send);
        methods.put("messagingSendAcknowledgment", this::acknowledge);
        methods.put("messagingFindMessages", this::find);
    }

    private String requester() throws Exception {
        return members.member(members.server.getCurrentMemberId()).getString("id");
    }

    /** Keeps a message from the member to the target, with the next sent date. */
    synchronized JSONObject post(String type, String sourceId, JSONObject target, JSONObject body, long expiry) throws Exception {
        lastDate = Math.max(System.currentTimeMillis(), lastDate + 1);
        JSONObject message = new JSONObject().put("id", "msg" + (messages.size() + 1)).put("type", type).put("body", body)
                .put("source", new JSONObject().put("type", "member").put("id", sourceId))
                .put("target", target).put("sentDate", lastDate).put("expiry", expiry);
        messages.add(message);
        return message;
    }

    private synchronized JSONObject send(JSONObject params) throws Exception {
        JSONObject message = params.getJSONObject("message");
        JSONObject target = message.getJSONObject("target");
        if ("member".equals(target.optString("type"))) {
            members.member(target.optString("id"));
        } else if ("community".equals(target.optString("type"))) {
            communities.community(target.optString("id"));
        }
        return new JSONObject().put("message", post(message.getString("type"), requester(), target,
                message.optJSONObject("body"), message.optLong("expiry")));
    }

    private synchronized JSONObject acknowledge(JSONObject params) throws Exception {
        JSONObject acknowledgment = params.getJSONObject("acknowledgment");
        String memberId = requester();
        JSONObject message = null;
        for (JSONObject m : messages) {
            if (m.getString("id").equals(acknowledgment.optString("messageId")) && isVisible(m, memberId)) {
                message = m;
            }
        }
        if (message == null) {
            throw new ApiServer.ApiException("UNKNOWN_ENTITY", "UNKNOWN_MESSAGE");
        }
        lastDate = Math.max(System.currentTimeMillis(), lastDate + 1);
        JSONObject stored = new JSONObject().put("id", "ack" + (acknowledgments.size() + 1))
                .put("type", acknowledgment.getString("type")).put("messageId", message.getString("id"))
                .put("ackType", acknowledgment.getString("ackType"))
                .put("source", new JSONObject().put("type", "member").put("id", memberId))
                .put("target", message.getJSONObject("source")).put("sentDate", lastDate);
        acknowledgments.add(stored);
        if ("a:rqf".equals(stored.getString("type")) && "accept".equals(stored.getString("ackType"))) {
            members.addFriendship(message.getJSONObject("source").getString("id"), memberId);
        }
        return new JSONObject().put("acknowledgment", stored);
    }

    /** Sent by the member, to it, to a community of its, or to a channel. */
    private boolean isVisible(JSONObject message, String memberId) throws Exception {
        JSONObject target = message.getJSONObject("target");
        String targetType = target.optString("type");
        return memberId.equals(message.getJSONObject("source").optString("id"))
                || ("member".equals(targetType) && memberId.equals(target.optString("id")))
                || ("community".equals(targetType) && communities.hasMember(target.optString("id"), memberId))
                || "channel".equals(targetType);
    }

    private synchronized JSONObject find(JSONObject params) throws Exception {
        String memberId = requester();
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject message : messages) {
            if (message.getString("type").equals(params.optString("type")) && isVisible(message, memberId)
                    && matches(message, params)) {
                found.add(message);
            }
        }
        final JSONObject sortBy = params.optJSONObject("sortBy");
        final boolean byId = sortBy != null && "id".equals(sortBy.optString("field"));
        Collections.sort(found, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                long order = byId ? Long.parseLong(a.optString("id").substring(3)) - Long.parseLong(b.optString("id").substring(3))
                        : a.optLong("sentDate") - b.optLong("sentDate");
                return (int) Math.signum(sortBy == null || sortBy.optBoolean("ascending", true) ? order : -order);
            }
        });
        if (!params.isNull("groupBy")) {
            // Only the latest message of each source or target is kept, in the order above.
            Map<String, JSONObject> latest = new LinkedHashMap<String, JSONObject>();
            for (JSONObject message : found) {
                String key = message.getJSONObject(params.getString("groupBy")).toString();
                if (!latest.containsKey(key) || latest.get(key).optLong("sentDate") < message.optLong("sentDate")) {
                    latest.put(key, message);
                }
            }
            found.retainAll(latest.values());
        }
        int from = Math.min(params.optInt("offset"), found.size());
        int to = params.optInt("limit") > 0 ? Math.min(from + params.optInt("limit"), found.size()) : found.size();
        JSONArray page = new JSONArray();
        JSONArray pageAcknowledgments = new JSONArray();
        for (JSONObject message : found.subList(from, to)) {
            page.put(message);
            for (JSONObject acknowledgment : acknowledgments) {
                if (acknowledgment.getString("messageId").equals(message.getString("id"))) {
                    pageAcknowledgments.put(acknowledgment);
                }
            }
        }
        return new JSONObject().put("messages", page).put("acknowledgments", pageAcknowledgments);
    }

    /** The filters of a find: ids, dates, source and target types and ids. */
    private static boolean matches(JSONObject message, JSONObject params) throws Exception {
        JSONArray ids = params.optJSONArray("messageIds");
        if (ids != null && ids.length() > 0 && !contains(ids, message.getString("id"))) {
            return false;
        }
        long sentDate = message.getLong("sentDate");
        if ((!params.isNull("startDate") && sentDate < params.getLong("startDate"))
                || (!params.isNull("endDate") && sentDate > params.getLong("endDate"))) {
            return false;
        }
        return matches(message.getJSONObject("source"), params.optJSONArray("sourceTypes"), params.optJSONObject("sourceIds"))
                && matches(message.getJSONObject("target"), params.optJSONArray("targetTypes"), params.optJSONObject("targetIds"));
    }

    private static boolean matches(JSONObject address, JSONArray types, JSONObject ids) throws Exception {
        String type = address.optString("type");
        if (types != null && types.length() > 0 && !contains(types, type)) {
            return false;
        }
        return ids == null || !ids.has(type) || contains(ids.getJSONArray(type), address.optString("id"));
    }

    private static boolean contains(JSONArray array, String value) throws Exception {
        for (int i = 0; i < array.length(); i++) {
            if (array.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }
}
