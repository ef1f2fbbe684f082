package galnofen.android.messaging;

import org.json.JSONObject;

import java.util.Date;

import galnofen.android.impl.util.JsonHelper;

/**
 * A message between members, communities and channels, as the API server keeps it:
 * {"id", "type", "body": {"text", "cargo"}, "source", "target", "sentDate", "expiry"}.
 *
 * @param <A> the acknowledgment that answers it
 */
public abstract class Message<A extends Acknowledgment> {

    private final JSONObject data;
    private final SourceAddress source;
    private final TargetAddress target;

    protected Message(JSONObject data, SourceAddress source, TargetAddress target) throws Exception {
        this.data = data;
        this.source = source;
        this.target = target;
    }

    /**
     * @return the acknowledgment of this message that the device keeps, or null
     */
    protected abstract A getAcknowledgmentFromDisk();

    public A getAcknowledgment() {
        // Reads only the copy on the device, so the result is null until an acknowledgment has
        // been stored.
        return getAcknowledgmentFromDisk();
    }

    public String getMessageId() {
        // Null rather than "" when "id" is absent.
        return data.optString("id", null);
    }

    public String getType() {
        return data.optString("type", null);
    }

    public SourceAddress getSource() {
        return source;
    }

    public TargetAddress getTarget() {
        return target;
    }

    public Date getSentDate() {
        // A missing "sentDate" reads as 0. Zero or negative gives null rather than a date at the
        // epoch.
        long sentDate = data.optLong("sentDate");
        return sentDate <= 0 ? null : new Date(sentDate);
    }

    protected JSONObject getData() {
        return data;
    }

    public String getText() {
        return getTextInternal(null);
    }

    public String getText(String defaultString) {
        return getTextInternal(defaultString);
    }

    protected String getTextInternal(String defaultString) {
        return JsonHelper.traverse(data, "body", "text").asString(defaultString);
    }

    public JSONObject getCargo() {
        // A missing or non-object cargo gives a new empty object, never null. Changes to it are
        // not kept in data.
        return JsonHelper.traverse(data, "body", "cargo").asJSONObject(new JSONObject());
    }
}
