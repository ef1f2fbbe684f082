package galnofen.android.messaging.impl;

import org.json.JSONObject;

/**
 * A message or acknowledgment as the API server sent it.
 */
public class MessagingData {

    private final JSONObject json;

    public MessagingData(JSONObject json) {
        // The object is kept as given, so later changes to it show through every getter and
        // toJson.
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }

    public String getId() {
        // Missing keys give null rather than an empty string, because of the explicit fallback.
        return json.optString("id", null);
    }

    public String getType() {
        return json.optString("type", null);
    }

    /**
     * @return for an acknowledgment, the id of the message that it answers
     */
    public String getMessageId() {
        return json.optString("messageId", null);
    }

    public JSONObject getSource() {
        return json.optJSONObject("source");
    }

    public JSONObject getTarget() {
        return json.optJSONObject("target");
    }
}
