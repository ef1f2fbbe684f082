/*
 * Handles a paged member search reply and is the base for the community-manager handler. The
 * original FindMembersCommand is looked up by cargo, and its callback comes from the callback
 * center. Each entry of "members" becomes a Member and is cached; a bad entry is logged and
 * skipped rather than failing the page. With "pagination" the callback gets a follow-up command.
 * Without it, members kept in the module's member list storage under this cargo are appended and
 * released, and the next command is null. Failures reach the callback as a GalnofenException.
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
import galnofen.android.impl.api.ApiParams;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.cache.ObjectCache;
import galnofen.android.impl.callback.storage.Key;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.FindMembersCallback;
import galnofen.android.membership.FindMembersCommand;
import galnofen.android.membership.Member;
import galnofen.android.membership.impl.MemberFactory;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields and logger are protected because HadesGetCommunityManagerApiHandler reuses them in its
 * own handleResponse.
 */
public class HadesFindMembersApiHandler 
extends BaseApiHandler
implements ApiHandler
{
   
   protected static Logger LOGGER = new Logger(HadesFindMembersApiHandler.class);

   protected final MembershipModule module;
   protected final ObjectCache objectCache;
   public HadesFindMembersApiHandler(MembershipModule module, ObjectCache objectCache){
      this.module = module;
      this.objectCache = objectCache;
   }
   
   @Override
   public String getApiMethod()
   {
      return "hadesFindMembers";
   }

   @Override
   public void handleResponse(Api api, ApiPayload apiPayload)
   {
      // The command, and through it the callback context, is found by the payload's cargo; the
      // failure path repeats this lookup.
      FindMembersCommand command = 
         GalnofenInternal.getInstance().getGalnofenServices().getCommandStorage().getCommandByCargo(FindMembersCommand.class, apiPayload.getApiParams().getCargo());
      CallbackContext callbackContext = command.getCallbackContext();
      // The command's own callback and its isInvokeAllCallbacks flag pick the callback; a null
      // result is only logged.
      FindMembersCallback cb = 
         GalnofenInternal.getInstance().getGalnofenServices().getCallbackCenter().getCallbackOnDefaultAndSystemChannel(
                                FindMembersCallback.class, 
                                command.getCallback(),
                                command.isInvokeAllCallbacks());
      if (cb == null) {
         LOGGER.e("cannot retrieve callback from cargo key");
      } else {
         try {
            ApiParams params = apiPayload.getApiParams ();
            JSONArray jsonMembers = 
               params.getParamTraverse("members").asJSONArray(new JSONArray());
            ArrayList<Member> members = new ArrayList<Member>();
            for ( int i = 0 ; i < jsonMembers.length() ; i++ ) {
               // The per-element catch keeps one bad entry from discarding the rest: with three
               // entries of which the second is malformed, the list holds the first and third, and
               // no error is reported.
               try {
                  JSONObject memberJson = jsonMembers.getJSONObject(i);
                  Member member = MemberFactory.generateMember(memberJson);
                  members.add ( member );
                  objectCache.cache(Member.class, member);
               } catch (Exception e) {
                  LOGGER.w(e);
               }
            }
            // On an intermediate page the stored members are not read; they stay in storage until
            // a reply without "pagination" arrives.
            if ( params.getParamTraverse("pagination").isExist () ){
               JSONObject pagination = params.getParamTraverse("pagination").asJSONObject (new JSONObject () );
               FindMembersCommand more = new FindMembersApiCommand ( GalnofenInternal.getInstance(), command, pagination);
               cb.onFindMembers (members, more, callbackContext, null);
            } else {
               // The key pairs this request's cargo with the storage's name, so only members kept
               // for this request are picked up.
               Key key = new Key(params.getCargo(), module.getMemberListStorage().getName());
               // getAndFreeStorage both returns and releases the stored members, so they are
               // appended once and after the members parsed from this reply.
               members.addAll(module.getMemberListStorage().getAndFreeStorage(key));
               cb.onFindMembers (members, null, callbackContext, null);
            }
            
         } catch (Exception e) {
            // Errors outside the per-element loop, such as in storage or command creation, drop
            // the whole result and report a null list.
            cb.onFindMembers(null,null, callbackContext, ExceptionManager.newException(GalnofenException.class, e));
         }
      }
   }

   @Override
   public void handleFailure(Api api, ApiPayload apiPayload)
   {
      FindMembersCommand command = 
         GalnofenInternal.getInstance().getGalnofenServices().getCommandStorage().getCommandByCargo(FindMembersCommand.class, apiPayload.getApiParams().getCargo());
      CallbackContext callbackContext = command.getCallbackContext();
      FindMembersCallback cb = GalnofenInternal.getInstance().getGalnofenServices().getCallbackCenter().getCallbackOnDefaultAndSystemChannel(
         FindMembersCallback.class, command.getCallback(),command.isInvokeAllCallbacks()  );
         
      if (cb == null) {
         LOGGER.e("cannot retrieve callback from cargo key");
      } else {
         // The ApiError's type and subtype are carried into the exception when present; otherwise
         // a plain GalnofenException is sent.
         ApiError error = apiPayload.getApiError ();
         if ( error != null ) {
            cb.onFindMembers(null, null,  callbackContext, ExceptionManager.newException(error.getType(),error.getSubtype(),  GalnofenException.class));
         } else {
            cb.onFindMembers(null, null, callbackContext, ExceptionManager.newException( GalnofenException.class));
         }
      }
   }
   
   /**
    * Adds no behaviour; it only forwards to the FindMembersCommand constructor that takes a source
    * command and a pagination object.
    */
   private final static class FindMembersApiCommand 
   extends FindMembersCommand
   {

      protected FindMembersApiCommand(GalnofenInternal galnofenInternal,
                                      FindMembersCommand command,
                                      JSONObject pagination) 
      {
         super(galnofenInternal, command, pagination);
      }
   }
   
}
