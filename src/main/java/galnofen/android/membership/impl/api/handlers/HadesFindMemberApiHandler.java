/*
 * Handles the reply to a single-member lookup. Unlike the command-based handlers, it gets the
 * callback from the membership module by the payload's cargo and reads the callback context
 * straight from the payload's params. On success the "member" object becomes a Member through
 * MemberFactory, is cached under Member.class and goes to onFindOneMember with a null error. On
 * any exception, or on a failed call, the callback gets a null member and a GalnofenException,
 * which carries the ApiError's type and subtype when one is present.
 */
package galnofen.android.membership.impl.api.handlers;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiError;
import galnofen.android.impl.api.ApiHandler;
import galnofen.android.impl.api.ApiParams;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.cache.ObjectCache;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.Member;
import galnofen.android.membership.impl.FindOneMemberCallback;
import galnofen.android.membership.impl.MemberFactory;

import org.json.JSONObject;

public class HadesFindMemberApiHandler 
extends BaseApiHandler
implements ApiHandler
{
   /**
    * Static and protected, so subclasses log through this handler's Logger instance.
    */
   protected static Logger LOGGER = new Logger(HadesFindMemberApiHandler.class);

   protected final MembershipModule module;
   protected final ObjectCache objectCache;
   
   public HadesFindMemberApiHandler(MembershipModule module, ObjectCache objectCache)
   {
      this.module = module;
      this.objectCache = objectCache;
   }
   
   @Override
   public String getApiMethod()
   {
      return "hadesFindMember";
   }

   @Override
   public void handleResponse(Api api, ApiPayload apiPayload)
   {
      CallbackContext callbackContext = 
         apiPayload.getApiParams ().getCallbackContext();
      // The module resolves the callback from the cargo; when it yields null there is nothing to
      // notify, and the reply is only logged.
      FindOneMemberCallback cb = 
         module.getCallbackByCargo(
                                FindOneMemberCallback.class, 
                                apiPayload.getApiParams().getCargo());
      if (cb == null) {
         LOGGER.e("cannot retrieve callback from cargo key");
      } else {
         // Any exception from reading the member, building it or caching it ends in the catch
         // below, which reports it through the same callback.
         try {
            ApiParams params = apiPayload.getApiParams ();
            // A missing "member" gives the empty default object, so the outcome then depends on
            // how MemberFactory handles an empty object.
            JSONObject memberJson = 
               params.getParamTraverse("member").asJSONObject(new JSONObject ());
            Member member = MemberFactory.generateMember(memberJson);
            // Caching happens before the callback, so the member is already in the object cache
            // when onFindOneMember runs.
            objectCache.cache(Member.class, member);
            cb.onFindOneMember (member, callbackContext, null);
         } catch (Exception e){
            // The cause is wrapped so the callback always receives a GalnofenException, whatever
            // was thrown.
            cb.onFindOneMember(null, callbackContext, ExceptionManager.newException(GalnofenException.class, e));
         }
      }
   }

   @Override
   public void handleFailure(Api api, ApiPayload apiPayload)
   {
      CallbackContext callbackContext = 
         apiPayload.getApiParams ().getCallbackContext();
      FindOneMemberCallback cb = 
         module.getCallbackByCargo(
                                FindOneMemberCallback.class, 
                                apiPayload.getApiParams().getCargo());
      if (cb == null) {
         LOGGER.e("cannot retrieve callback from cargo key");
      } else {
         // A failure with no ApiError still reaches the callback, as a GalnofenException with no
         // type or subtype.
         ApiError error = apiPayload.getApiError ();
         if ( error != null )
         {
            cb.onFindOneMember(null, callbackContext, ExceptionManager.newException(
                     error.getType(), error.getSubtype(), GalnofenException.class));
         } else {
            cb.onFindOneMember(null, callbackContext, ExceptionManager.newException(
                     GalnofenException.class));
         }
      }
   }
}
