/*
 * Shared base for the membership method handlers, holding the module, the serializer, the
 * HmiCallback bridge and a validator that raises GalnofenException. Its helpers convert members,
 * communities, identities, callback contexts and exceptions between model objects and JSON through
 * SerializerManager. Push, server and event invocations are all routed to the subclass's
 * handleInvoke, so a subclass only implements the web and plain paths.
 */
package galnofen.android.membership.impl.method.handlers;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.method.MethodHandler;
import galnofen.android.impl.method.handlers.HmiCallback;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.impl.util.Logger;
import galnofen.android.impl.validation.Validation;
import galnofen.android.membership.Community;
import galnofen.android.membership.Identity;
import galnofen.android.membership.Member;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class MembershipMethodHandler implements MethodHandler{
    /**
     * Static and non-final; subclasses may declare their own LOGGER, which hides this one within
     * that subclass.
     */
    protected static Logger LOGGER = new Logger(MembershipMethodHandler.class);
    protected final MembershipModule module;
    protected final HmiCallback hmiCallback;
    protected final SerializerManager serializerManager;
    /**
     * Lets subclasses assert required JSON keys, with failures raised as GalnofenException so
     * their catch blocks report them like any other error.
     */
    protected final Validation<GalnofenException> validation;

    public MembershipMethodHandler(MembershipModule module ,SerializerManager serializerManager,HmiCallback hmiCallback){
        this.module = module;
        this.hmiCallback = hmiCallback;
        this.serializerManager = serializerManager;
        validation = new Validation<GalnofenException>(GalnofenException.class);
    }

    protected Object serializeMember(Member member) throws GalnofenException {
        return serializerManager.serialize(Member.class, member);
    }

    protected Member deserializeMember(JSONObject jsonObject) throws GalnofenException {
        return serializerManager.deserialize(Member.class, jsonObject);
    }

    protected Object serializeCommunity(Community community) throws GalnofenException {
        return serializerManager.serialize(Community.class, community);
    }

    /**
     * The array is sized from jsonArray.length() and filled index by index, so a two-element array
     * yields a Member[2] in the same order; optJSONObject(i) passes null for an entry that is not
     * an object.
     */
    protected Member[] deserializeMembers(JSONArray jsonArray) throws GalnofenException {
        Member[] members = new Member[jsonArray.length()];
        for(int i = 0; i< jsonArray.length(); i++){
            members[i] = deserializeMember(jsonArray.optJSONObject(i));
        }
        return members;
    }

    protected Community deserializeCommunity(JSONObject jsonObject) throws GalnofenException {
        return serializerManager.deserialize(Community.class, jsonObject);
    }

    protected Identity deserializeIdentity(JSONObject identity)  throws GalnofenException {
        return serializerManager.deserialize(Identity.class, identity);
    }

    /**
     * Serializer failures are logged at debug level and turned into JSONObject.NULL, so the caller
     * always gets a value it can put into JSON.
     */
    protected Object serializeCallbackContext(CallbackContext callbackContext) {
        Object ret = null;
        try {
            ret = serializerManager.serialize(CallbackContext.class, callbackContext);
        } catch (GalnofenException e) {
            LOGGER.d(e);
            ret = JSONObject.NULL;
        }
        return ret;
    }

    /**
     * Never returns null: a missing cargo object produces an empty CallbackContext.
     */
    protected CallbackContext deserializeCallbackContext(JSONObject jsonObject) {
        return  jsonObject != null
                ? new CallbackContext(jsonObject)
                : new CallbackContext();
    }

    /**
     * For example, an exception with message "x" becomes {"name":"GalnofenException","msg":"x"},
     * using the runtime class's simple name so subclasses keep their own name. A null exception or
     * a JSON error yields JSONObject.NULL, and org.json drops the msg key when the message is
     * null.
     */
    protected Object serializeException(GalnofenException exception){
        Object ret = null;
        if (exception != null) {
            JSONObject exceptionJson = new JSONObject();
            try {
                exceptionJson.put("name", exception.getClass().getSimpleName());
                exceptionJson.put("msg", exception.getMessage());
                ret = exceptionJson;
            } catch (JSONException e) {
                LOGGER.e(e);
                ret = JSONObject.NULL;
            }
        } else {
            ret = JSONObject.NULL;
        }
        return ret;
    }

    @Override
    public void handlePushInvoke(JSONObject params) {
        handleInvoke(params);
    }

    @Override
    public void handleServerInvoke(JSONObject params) {
        handleInvoke(params);
    }

    @Override
    public void handleEventInvoke(String eventName, JSONObject params) {
        handleInvoke(params);
    }
}
