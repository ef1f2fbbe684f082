package galnofen.android.messaging;

import org.json.JSONObject;

/**
 * The answer to a {@link ChatMessage}.
 */
public class ChatAcknowledgment extends Acknowledgment<ChatMessage> {

	/**
	 * Keeps the acknowledgment JSON and the chat message as given.
	 */
	public ChatAcknowledgment(JSONObject json, ChatMessage message) throws Exception {
		super(json, message);
	}
}
