package galnofen.android.messaging;

import org.json.JSONObject;

/**
 * The answer to a message, as the API server keeps it:
 * {"id", "type", "messageId", "ackType", "source", "target", "sentDate"}.
 *
 * @param <M> the message that it answers
 */
public abstract class Acknowledgment<M extends Message> {

    private final JSONObject data;
    private final M message;

    protected Acknowledgment(JSONObject data, M message) throws Exception {
        this.data = data;
        this.message = message;
    }

    public M getMessage() {
        return message;
    }

    /**
     * @return how the message was answered, e.g. "accept" or "read"
     */
    public String getAcknowledgmentType() {
        // Null, not "", when "ackType" is absent.
        return data.optString("ackType", null);
    }

    protected JSONObject getData() {
        return data;
    }
}
