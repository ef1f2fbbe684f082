/*
 * Serves the three messaging API methods through inner handlers registered at construction. It
 * keeps per-type maps of address factories, message handlers and acknowledgment handlers, which
 * register must fill before a response of that type arrives. For each answer it finds the pending
 * command by the request's cargo and rebuilds messages from the server's JSON, resolving the
 * source first and then the target. It reports through the handler of the command's message type.
 * Everything seen goes through arrived, which stores it for the current member and decides whether
 * Receive callbacks fire, so a message already recorded by a send response is not told again by a
 * later find.
 */
package galnofen.android.messaging.impl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenServices;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.Member;
import galnofen.android.membership.Members;
import galnofen.android.messaging.Acknowledgment;
import galnofen.android.messaging.AddressType;
import galnofen.android.messaging.Channel;
import galnofen.android.messaging.ChannelTarget;
import galnofen.android.messaging.Message;
import galnofen.android.messaging.SourceAddress;
import galnofen.android.messaging.TargetAddress;
import galnofen.android.messaging.impl.handlers.BaseAcknowledgmentHandler;
import galnofen.android.messaging.impl.handlers.BaseMessageHandler;

/**
 * Sends messages and acknowledgments to the API server and finds them there, through the handler
 * of each type. Messages reach the device in the server's answers to finds: each one, and each
 * acknowledgment, that the current member did not send and that the messaging store did not have
 * yet for the current member is told to its Receive callback.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MessageManager {

    private static final Logger LOGGER = new Logger(MessageManager.class);
    // Method names the inner handlers answer to through getApiMethod; package-private, so other
    // classes in the package can use the same names.
    static final String SEND_MESSAGE = "messagingSendMessage";
    static final String SEND_ACKNOWLEDGMENT = "messagingSendAcknowledgment";
    static final String FIND_MESSAGES = "messagingFindMessages";

    private final GalnofenServices services;
    private final MessagingContext messagingContext;
    // Keyed by type, so registering a second factory or handler of the same type replaces the
    // first. ConcurrentHashMap rejects null keys, so a getType() of null throws in register.
    private final Map<AddressType, AddressFactory> addressFactories = new ConcurrentHashMap<AddressType, AddressFactory>();
    private final Map<String, BaseMessageHandler> messageHandlers = new ConcurrentHashMap<String, BaseMessageHandler>();
    private final Map<String, BaseAcknowledgmentHandler> acknowledgmentHandlers = new ConcurrentHashMap<String, BaseAcknowledgmentHandler>();

    public MessageManager(GalnofenServices services, MessagingContext messagingContext) {
        this.services = services;
        this.messagingContext = messagingContext;
        // Registering here routes answers for these methods to this instance from construction on,
        // even before any factory or handler is registered.
        services.getApiHandlerRegistry().registerApiHandler(new SendMessageApiHandler());
        services.getApiHandlerRegistry().registerApiHandler(new SendAcknowledgmentApiHandler());
        services.getApiHandlerRegistry().registerApiHandler(new FindMessagesApiHandler());
    }

    public MessagingContext getMessagingContext() {
        return messagingContext;
    }

    public void register(AddressFactory addressFactory) {
        addressFactories.put(addressFactory.getType(), addressFactory);
    }

    public void register(BaseMessageHandler messageHandler) {
        messageHandlers.put(messageHandler.getType(), messageHandler);
    }

    public void register(BaseAcknowledgmentHandler acknowledgmentHandler) {
        acknowledgmentHandlers.put(acknowledgmentHandler.getType(), acknowledgmentHandler);
    }

    Message createOriginMessage(MessagingData data, SourceAddress source, TargetAddress target) throws Exception {
        // The type must already be registered; otherwise get returns null and the call throws
        // NullPointerException.
        return messageHandlers.get(data.getType()).createMessage(data, source, target);
    }

    Acknowledgment createOriginAcknowledgment(MessagingData data, Message message) throws Exception {
        return acknowledgmentHandlers.get(data.getType()).createAcknowledgment(data, message);
    }

    /**
     * Tells the send callback of the command's message type that the send failed.
     */
    void failSend(BaseSendMessageCommand command, GalnofenException exception) {
        BaseMessageHandler handler = messageHandlers.get(command.getMessageType());
        // Passes null for both the origin and the result, so the callback sees only the exception.
        // The callback is chosen from the command's callback and its invokeAllCallbacks flag.
        handler.handleSend(null, null, command.getCallbackContext(), exception,
                handler.getSendCallback(command.getCallback(), command.isInvokeAllCallbacks()));
    }

    void failSend(BaseSendAcknowledgmentCommand command, GalnofenException exception) {
        BaseAcknowledgmentHandler handler = acknowledgmentHandlers.get(command.getMessageType());
        handler.handleSend(null, null, command.getCallbackContext(), exception,
                handler.getSendCallback(command.getCallback(), command.isInvokeAllCallbacks()));
    }

    void failFind(BaseFindMessageCommand command, GalnofenException exception) {
        // Unlike failSend, an exception from the find callback is caught and logged here, so it
        // does not leave handleFailure.
        try {
            messageHandlers.get(command.getMessageType()).handleQuery(null, command.getCallbackContext(), exception,
                    command.getFindCallback());
        } catch (Exception e) {
            LOGGER.e("Find callback failed", e);
        }
    }

    private interface Resolved {
        /**
         * Carries createMessage's outcome: a message with a null error, or a null message with the
         * error that stopped it.
         */
        void onResolved(Message message, GalnofenException error);
    }

    /**
     * Makes the message once its source and target are found.
     */
    private void createMessage(final MessagingData data, final Resolved resolved) {
        final BaseMessageHandler handler = messageHandlers.get(data.getType());
        try {
            // Checking the handler before any lookup makes an unknown type fail at once, without
            // calling a factory.
            if (handler == null) {
                throw ExceptionManager.newException(GalnofenException.class, "No handler for message type " + data.getType());
            }
            // The target is resolved only inside the source's listener, because factories may
            // answer later from a regulator callback. Every failure on the way, thrown or
            // reported, reaches resolved as a GalnofenException.
            createAddress(data.getSource(), true, new AddressFactory.AddressListener() {
                @Override
                public void onAddress(final Object source, GalnofenException error) {
                    if (error != null) {
                        resolved.onResolved(null, error);
                        return;
                    }
                    try {
                        createAddress(data.getTarget(), false, new AddressFactory.AddressListener() {
                            @Override
                            public void onAddress(Object target, GalnofenException error) {
                                try {
                                    // A target error wins: no message is built and that error is
                                    // passed on as it is.
                                    resolved.onResolved(error != null ? null
                                            : handler.createMessage(data, (SourceAddress) source, (TargetAddress) target), error);
                                } catch (Exception e) {
                                    resolved.onResolved(null, ExceptionManager.newException(GalnofenException.class, e));
                                }
                            }
                        });
                    } catch (Exception e) {
                        resolved.onResolved(null, ExceptionManager.newException(GalnofenException.class, e));
                    }
                }
            });
        } catch (Exception e) {
            resolved.onResolved(null, ExceptionManager.newException(GalnofenException.class, e));
        }
    }

    private void createAddress(JSONObject json, boolean source, AddressFactory.AddressListener listener) throws Exception {
        AddressType type = AddressType.fromJsonName(json.getString("type"));
        // Channel targets are made in place from "id" and the optional "installId", with no
        // factory. A channel source and every other type go to the registered factory. A type with
        // none throws, and createMessage turns that into a resolved error.
        if (type == AddressType.Channel && !source) {
            listener.onAddress(new ChannelTarget(new Channel(json.getString("id")), json.optString("installId", null), null), null);
        } else if (addressFactories.containsKey(type)) {
            addressFactories.get(type).createAddress(json, source, listener);
        } else {
            throw ExceptionManager.newException(GalnofenException.class, "No address factory for " + type);
        }
    }

    /**
     * Keeps what reached the current member.
     *
     * @return whether it is new to the current member and the current member did not send it
     */
    private boolean arrived(MessagingData data) {
        Member current = Members.getCurrent();
        // With no current member the id is the empty string, so the data is stored under memberId
        // "". Because optString("id") gives "" for a source without an id, such a source then
        // counts as sent by the current member.
        String currentId = current == null ? "" : current.getMemberId();
        JSONObject source = data.getSource();
        boolean sentByCurrent = source != null && currentId.equals(source.optString("id"));
        // The store call comes first in the &&, so it always runs and even the current member's
        // own messages are recorded. Example: current member m1, source id m1: the row is added,
        // but the result is false, so no Receive fires.
        return messagingContext.getMessagingStore().add(data, currentId) && !sentByCurrent;
    }

    private class SendMessageApiHandler extends BaseApiHandler {
        @Override
        public String getApiMethod() {
            return SEND_MESSAGE;
        }

        @Override
        public void handleResponse(Api api, ApiPayload apiPayload) {
            // The cargo the request carried ties this answer back to the caller's command,
            // callback and origin message.
            final BaseSendMessageCommand command = services.getCommandStorage().getCommandByCargo(BaseSendMessageCommand.class,
                    apiPayload.getApiParams().getCargo());
            final MessagingData data = new MessagingData(apiPayload.getApiParams().getParamTraverse("message").asJSONObject(new JSONObject()));
            // The result is ignored. This call only records the sent message, so a later find
            // returning it sees it as already stored and does not tell Receive.
            arrived(data);
            // The server's copy is rebuilt through address lookups. handleSend gets the origin
            // message from the command together with the rebuilt message, or the error that
            // stopped it.
            createMessage(data, new Resolved() {
                @Override
                public void onResolved(Message message, GalnofenException error) {
                    // The handler comes from the command's message type, not from the type in the
                    // server's data.
                    BaseMessageHandler handler = messageHandlers.get(command.getMessageType());
                    handler.handleSend(command.getOriginMessage(), message, command.getCallbackContext(), error,
                            handler.getSendCallback(command.getCallback(), command.isInvokeAllCallbacks()));
                }
            });
        }

        @Override
        public void handleFailure(Api api, ApiPayload apiPayload) {
            BaseSendMessageCommand command = services.getCommandStorage().getCommandByCargo(BaseSendMessageCommand.class,
                    apiPayload.getApiParams().getCargo());
            failSend(command, apiPayload.getApiError().getException(GalnofenException.class));
        }
    }

    private class SendAcknowledgmentApiHandler extends BaseApiHandler {
        @Override
        public String getApiMethod() {
            return SEND_ACKNOWLEDGMENT;
        }

        @Override
        public void handleResponse(Api api, ApiPayload apiPayload) {
            BaseSendAcknowledgmentCommand command = services.getCommandStorage().getCommandByCargo(BaseSendAcknowledgmentCommand.class,
                    apiPayload.getApiParams().getCargo());
            MessagingData data = new MessagingData(apiPayload.getApiParams().getParamTraverse("acknowledgment").asJSONObject(new JSONObject()));
            BaseAcknowledgmentHandler handler = acknowledgmentHandlers.get(command.getMessageType());
            Acknowledgment acknowledgment = null;
            GalnofenException error = null;
            // The acknowledgment is built straight from the command's message with no address
            // lookup, so this path finishes in one pass. Recording and building share one try, so
            // a failure in either becomes the error passed to handleSend, with a null
            // acknowledgment.
            try {
                arrived(data);
                acknowledgment = handler.createAcknowledgment(data, command.getMessage());
            } catch (Exception e) {
                error = ExceptionManager.newException(GalnofenException.class, e);
            }
            handler.handleSend(acknowledgment, acknowledgment, command.getCallbackContext(), error,
                    handler.getSendCallback(command.getCallback(), command.isInvokeAllCallbacks()));
        }

        @Override
        public void handleFailure(Api api, ApiPayload apiPayload) {
            BaseSendAcknowledgmentCommand command = services.getCommandStorage().getCommandByCargo(BaseSendAcknowledgmentCommand.class,
                    apiPayload.getApiParams().getCargo());
            failSend(command, apiPayload.getApiError().getException(GalnofenException.class));
        }
    }

    private class FindMessagesApiHandler extends BaseApiHandler {
        @Override
        public String getApiMethod() {
            return FIND_MESSAGES;
        }

        @Override
        public void handleResponse(Api api, ApiPayload apiPayload) {
            final BaseFindMessageCommand command = services.getCommandStorage().getCommandByCargo(BaseFindMessageCommand.class,
                    apiPayload.getApiParams().getCargo());
            // Missing "messages" or "acknowledgments" params become empty arrays, so a bare answer
            // still reaches the find callback.
            final JSONArray messages = apiPayload.getApiParams().getParamTraverse("messages").asJSONArray(new JSONArray());
            final JSONArray acknowledgments = apiPayload.getApiParams().getParamTraverse("acknowledgments").asJSONArray(new JSONArray());
            // found keeps server order by index, and pending counts messages still resolving.
            // Since createMessage may answer later, whichever answer comes last calls finishFind.
            // Example: for three messages pending goes 3, 2, 1, 0, and only the answer that
            // reaches 0 finishes.
            final Message[] found = new Message[messages.length()];
            final int[] pending = {messages.length()};
            // With no messages no answer would ever bring pending to zero, so the find is finished
            // here; the loop below then does not run.
            if (messages.length() == 0) {
                finishFind(command, found, acknowledgments);
            }
            for (int i = 0; i < messages.length(); i++) {
                final int index = i;
                final MessagingData data = new MessagingData(messages.optJSONObject(i));
                createMessage(data, new Resolved() {
                    @Override
                    public void onResolved(Message message, GalnofenException error) {
                        // Only a resolved message is recorded and may reach Receive. A failed one
                        // stays null in found and is only logged.
                        if (message != null) {
                            found[index] = message;
                            if (arrived(data)) {
                                try {
                                    // A failing receive callback is caught and logged, so pending
                                    // below still goes down.
                                    BaseMessageHandler handler = messageHandlers.get(data.getType());
                                    handler.handleReceive(message, handler.getReceiveCallback());
                                } catch (Exception e) {
                                    LOGGER.e("Receive callback failed", e);
                                }
                            }
                        } else {
                            LOGGER.w("Message " + data.getId() + " left out: " + error);
                        }
                        // The decrement runs on both paths, so failed messages still count towards
                        // finishing.
                        if (--pending[0] == 0) {
                            finishFind(command, found, acknowledgments);
                        }
                    }
                });
            }
        }

        /**
         * Keeps and tells of the acknowledgments of the found messages, then hands the messages to
         * the find callback.
         */
        private void finishFind(BaseFindMessageCommand command, Message[] found, JSONArray acknowledgments) {
            // Nulls left by unresolved messages are dropped while order is kept: found [A, null,
            // C] becomes [A, C].
            ArrayList<Message> messages = new ArrayList<Message>();
            for (Message message : found) {
                if (message != null) {
                    messages.add(message);
                }
            }
            // Each acknowledgment is matched to the kept messages by messageId. One with no
            // handler, or whose message was not kept, is neither stored nor told.
            for (int i = 0; i < acknowledgments.length(); i++) {
                MessagingData data = new MessagingData(acknowledgments.optJSONObject(i));
                BaseAcknowledgmentHandler handler = acknowledgmentHandlers.get(data.getType());
                for (Message message : messages) {
                    // arrived sits last in the condition, so an acknowledgment is stored only when
                    // its handler exists and its message matches. If two kept messages share that
                    // id, the second match finds it already stored.
                    if (handler != null && message.getMessageId().equals(data.getMessageId())
                            && arrived(data)) {
                        try {
                            handler.handleReceive(handler.createAcknowledgment(data, message), handler.getReceiveCallback());
                        } catch (Exception e) {
                            LOGGER.e("Receive callback failed", e);
                        }
                    }
                }
            }
            // All Receive calls for messages and acknowledgments have run before the find callback
            // gets the list. Its failure is logged rather than thrown.
            try {
                messageHandlers.get(command.getMessageType()).handleQuery(messages, command.getCallbackContext(), null,
                        command.getFindCallback());
            } catch (Exception e) {
                LOGGER.e("Find callback failed", e);
            }
        }

        @Override
        public void handleFailure(Api api, ApiPayload apiPayload) {
            BaseFindMessageCommand command = services.getCommandStorage().getCommandByCargo(BaseFindMessageCommand.class,
                    apiPayload.getApiParams().getCargo());
            // Passes the API error as a GalnofenException to failFind, which tells the find
            // callback.
            failFind(command, apiPayload.getApiError().getException(GalnofenException.class));
        }
    }
}
