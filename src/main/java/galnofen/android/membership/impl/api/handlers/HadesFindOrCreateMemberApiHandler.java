/*
 * Handles the reply to a find-or-create member request. The callback comes from the membership
 * module by cargo and the context from the payload's params. On success it builds the Member from
 * "member" and reads the "isNew" flag. When the flag is true, it upserts the member into the
 * module's membership store before calling back. Errors and failed calls reach the callback with a
 * null member, isNew false and a GalnofenException.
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
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.FindOrCreateMemberCallback;
import galnofen.android.membership.Member;
import galnofen.android.membership.impl.MemberFactory;

import org.json.JSONObject;

public class HadesFindOrCreateMemberApiHandler extends BaseApiHandler implements ApiHandler
{
   
   private static Logger LOGGER = new Logger(HadesFindOrCreateMemberApiHandler.class);

   /**
    * Set once in the constructor and never reassigned, even though it is not declared final.
    */
   private MembershipModule  module;
   
   public HadesFindOrCreateMemberApiHandler(MembershipModule membershipModule)
   {
      this.module = membershipModule; 
   }
   
   @Override
   public String getApiMethod()
   {
      return "hadesFindOrCreateMember";
   }

   @Override
   public void handleResponse(Api api, ApiPayload apiPayload)
   {
      CallbackContext callbackContext = apiPayload.getApiParams().getCallbackContext();
      // The module maps the cargo back to the registered callback; when none is found the reply is
      // only logged.
      FindOrCreateMemberCallback cb = 
         module.getCallbackByCargo(FindOrCreateMemberCallback.class, apiPayload.getApiParams().getCargo());
      if (cb == null) {
         LOGGER.e("cannot retrieve callback from cargo key");
      } else {
         try{
            ApiParams params = apiPayload.getApiParams ();
            // An absent "member" yields the empty default object, which is then passed to
            // MemberFactory.
            JSONObject memberJson = params.getParamTraverse("member").asJSONObject(new JSONObject ());
            Member member = MemberFactory.generateMember(memberJson);
            // A missing or unreadable "isNew" counts as false, so the member is then reported as
            // existing and is not stored.
            boolean isNew = params.getParamTraverse("isNew").asBoolean ( false );
            // Only newly created members are written to the membership store; an existing member
            // returned by the server is passed on without storing it.
            if ( isNew )
               module.getMembershipStore().upsertMember (member);
            // The upsert runs before this call, so the new member is already in the store when the
            // callback sees it; if the upsert throws, the callback instead gets an error.
            cb.onFindOrCreateMember(member, isNew, callbackContext, null);
         } catch (Exception e){
            // Even when parsing failed after "isNew" was read, the error path always reports isNew
            // as false.
            cb.onFindOrCreateMember(null, false, callbackContext, ExceptionManager.newException(GalnofenException.class,e));
         }
      }
   }

   @Override
   public void handleFailure(Api api, ApiPayload apiPayload)
   {
      CallbackContext callbackContext = apiPayload.getApiParams().getCallbackContext();
      FindOrCreateMemberCallback cb = 
         module.getCallbackByCargo(FindOrCreateMemberCallback.class, 
                                   apiPayload.getApiParams().getCargo());
      if (cb == null) {
         LOGGER.e("cannot retrieve callback from cargo key");
      } else {
         // A present ApiError adds its type and subtype to the exception; without one a plain
         // GalnofenException is used.
         ApiError error = apiPayload.getApiError ();
         if ( error != null )
         {
            cb.onFindOrCreateMember(null, false, callbackContext, ExceptionManager.newException(
                  error.getType(), error.getSubtype(), GalnofenException.class));
         } else {
            cb.onFindOrCreateMember(null, false, callbackContext, ExceptionManager.newException(GalnofenException.class));
            
         }
      }
   }
   
   
   
}
