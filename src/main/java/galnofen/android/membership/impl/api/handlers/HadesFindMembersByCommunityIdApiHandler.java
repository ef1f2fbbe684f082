/*
 * Handles the reply to a members-by-community search. It looks up the stored
 * FindCommunityMembersCommand by cargo, takes the callback context from it and gets the callback
 * from the callback center. On success every entry of "members" becomes a Member through
 * MemberFactory, and the list goes to onFindCommunityMembers. When "pagination" is present a
 * follow-up command goes with it. This handler takes no object cache, so parsed members are not
 * cached, and it does not read the module's member list storage. Any parse error or failed call
 * reaches the callback as a GalnofenException with null members.
 */
package galnofen.android.membership.impl.api.handlers;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiError;
import galnofen.android.impl.api.ApiHandler;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.FindCommunityMembersCallback;
import galnofen.android.membership.FindCommunityMembersCommand;
import galnofen.android.membership.Member;
import galnofen.android.membership.impl.MemberFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public class HadesFindMembersByCommunityIdApiHandler extends BaseApiHandler implements ApiHandler
{
   /**
    * The handler keeps only the module; nothing from the module is used in its shown methods.
    */
   private static final Logger LOGGER = new Logger(HadesFindMembersByCommunityIdApiHandler.class);
   
   private final MembershipModule module;
   
   public HadesFindMembersByCommunityIdApiHandler(MembershipModule module)
   {
      this.module = module;
   }
   
   @Override
   public String getApiMethod()
   {
      return "hadesFindMembersByCommunityId";
   }

   @Override
   public void handleResponse(Api api, ApiPayload apiPayload)
   {
      // Cargo from the payload params is the key back to the command that started this search.
      FindCommunityMembersCommand command = 
         GalnofenInternal.getInstance().getGalnofenServices().getCommandStorage().getCommandByCargo(
            FindCommunityMembersCommand.class, apiPayload.getApiParams().getCargo());
      CallbackContext callbackContext = command.getCallbackContext();
      // Resolution uses the command's callback and its isInvokeAllCallbacks flag; a null result
      // means the reply is only logged.
      FindCommunityMembersCallback cb = GalnofenInternal.getInstance().getGalnofenServices().getCallbackCenter()
      .getCallbackOnDefaultAndSystemChannel(FindCommunityMembersCallback.class, command.getCallback(), command.isInvokeAllCallbacks());  
            
      if (cb == null) 
      {
         LOGGER.e("cannot retrieve callback from cargo key");
      } else {
         // One try covers the whole parse, so a single malformed entry fails the whole page,
         // unlike the per-entry skipping in HadesFindMembersApiHandler.
         try{
            ArrayList<Member> members = new ArrayList<Member> ();
            // getJSONArray throws when "members" is absent or not an array, so such a reply is
            // reported as an error, not as an empty list.
            JSONArray jsonArray = apiPayload.getApiParams().getParams().getJSONArray("members");
            for (int i = 0; i < jsonArray.length(); i++){
               JSONObject jsonObject = jsonArray.getJSONObject(i);
               // Members are only added to the list; nothing here caches them or writes them to a
               // store.
               members.add(MemberFactory.generateMember(jsonObject));
            }
            // The pagination param is read through getParamTraverse twice: once to test that it
            // exists, once to read it as an object.
            if ( apiPayload.getApiParams().getParamTraverse("pagination").isExist () ){ 
               
               JSONObject pagination = apiPayload.getApiParams().getParamTraverse("pagination").asJSONObject (new JSONObject () );
               // The follow-up command is built from the original command plus the pagination
               // object; the callback gets null instead when no pagination is present.
               FindCommunityMembersCommand more = new FindCommunityMembersApiCommand ( GalnofenInternal.getInstance(), command, pagination);
               cb.onFindCommunityMembers(members, more, callbackContext, null );
            } else {
               cb.onFindCommunityMembers(members, null, callbackContext, null);
            }
         } catch (Exception e){
            // The caught exception is wrapped so the callback always receives a GalnofenException,
            // with null for both members and the next command.
            cb.onFindCommunityMembers(null, null,  callbackContext, ExceptionManager.newException(GalnofenException.class, e));
         }
      }
   }

   @Override
   public void handleFailure(Api api, ApiPayload apiPayload)
   {
      FindCommunityMembersCommand command = 
         GalnofenInternal.getInstance().getGalnofenServices().getCommandStorage().getCommandByCargo(
            FindCommunityMembersCommand.class, apiPayload.getApiParams().getCargo());
      CallbackContext callbackContext = command.getCallbackContext();  
      FindCommunityMembersCallback cb = GalnofenInternal.getInstance().getGalnofenServices().getCallbackCenter()
         .getCallbackOnDefaultAndSystemChannel(FindCommunityMembersCallback.class, command.getCallback(), command.isInvokeAllCallbacks());
         
      if (cb == null) {
         LOGGER.e("cannot retrieve callback from cargo key");
      } else {
         // An ApiError carries type and subtype into the exception. Otherwise a generic
         // GalnofenException is used.
         ApiError error = apiPayload.getApiError();
         if (error != null) {
            cb.onFindCommunityMembers(null, null, callbackContext, ExceptionManager.newException(error.getType(), error.getSubtype(), GalnofenException.class));
         } else {
            cb.onFindCommunityMembers(null, null, callbackContext, ExceptionManager.newException(GalnofenException.class));
         }
      }
   }

   /**
    * Adds no behaviour; it only forwards to the FindCommunityMembersCommand constructor that takes
    * a source command and a pagination object.
    */
   private class FindCommunityMembersApiCommand extends FindCommunityMembersCommand {

      protected FindCommunityMembersApiCommand(GalnofenInternal galnofenInternal,
                                               FindCommunityMembersCommand command,
                                               JSONObject pagination)
      {
         super(galnofenInternal, command, pagination);
      }
   }
}
