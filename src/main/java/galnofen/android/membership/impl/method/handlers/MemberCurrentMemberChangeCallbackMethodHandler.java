/*
 * Turns a web view's subscription to current-member changes into a ChangeCurrentMemberCallback
 * whose results go back to that web view. The superclass gets the callback center and the event
 * name "memberCurrentMemberChange". It then asks getCallback for a listener for each subscriber.
 * Each listener passes the new member, its context and any error to the shared HmiCallback, which
 * uses the SerializerManager to build the reply.
 */
package galnofen.android.membership.impl.method.handlers;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.method.handlers.HmiCallback;
import galnofen.android.impl.method.handlers.SubscribableHmiCallback;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.membership.ChangeCurrentMemberCallback;
import galnofen.android.membership.Member;

import org.json.JSONObject;

public class MemberCurrentMemberChangeCallbackMethodHandler
        extends SubscribableHmiCallback<ChangeCurrentMemberCallback> {

    private final SerializerManager serializerManager;
    private final HmiCallback hmiCallback;

    public MemberCurrentMemberChangeCallbackMethodHandler(CallbackCenter callbackCenter, SerializerManager serializerManager,
                                                          HmiCallback hmiCallback) {
        super(callbackCenter, "memberCurrentMemberChange");
        this.serializerManager = serializerManager;
        this.hmiCallback = hmiCallback;
    }

    @Override
    protected ChangeCurrentMemberCallback getCallback(final String webviewId, final JSONObject params) {
        return new ChangeCurrentMemberCallback() {
            @Override
            public void onChangeCurrentMember(Member to, CallbackContext callbackContext, GalnofenException exception) {
                hmiCallback.jsCallback(webviewId,serializerManager,params,to,callbackContext,exception);
            }
        };
    }
}
