/*
 * Handles the reply for the community manager by reusing the member-search handler's fields and
 * failure path with its own response parsing. It reads one "member" object, makes it the first
 * list entry and appends members kept in the module's member list storage for this cargo. It then
 * caches the manager and delivers the list through onFindMembers with no next command. Callback
 * lookup here goes through the module by cargo; the inherited handleFailure instead looks up a
 * FindMembersCommand by cargo.
 */
package galnofen.android.membership.impl.api.handlers;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiHandler;
import galnofen.android.impl.api.ApiParams;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.cache.ObjectCache;
import galnofen.android.impl.callback.storage.Key;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.membership.FindMembersCallback;
import galnofen.android.membership.Member;
import galnofen.android.membership.impl.MemberFactory;

import org.json.JSONObject;

/**
 * Only getApiMethod and handleResponse are overridden; handleFailure and the protected module,
 * objectCache and LOGGER come from HadesFindMembersApiHandler.
 */
public class HadesGetCommunityManagerApiHandler 
extends HadesFindMembersApiHandler 
implements ApiHandler
{
   public HadesGetCommunityManagerApiHandler(MembershipModule module, ObjectCache objectCache)
   {
      super(module, objectCache);
   }

   @Override
   public String getApiMethod()
   {
      return "hadesGetCommunityManager";
   }
   
   @Override
   public void handleResponse(Api api, ApiPayload apiPayload)
   {
      CallbackContext callbackContext = 
         apiPayload.getApiParams ().getCallbackContext();
      // The callback comes from the module, not from a stored command, and the context is read
      // from the payload params.
      FindMembersCallback cb = 
         module.getCallbackByCargo(
                                FindMembersCallback.class, 
                                apiPayload.getApiParams().getCargo());
      if (cb == null) {
         LOGGER.e("cannot retrieve callback from cargo key");
      } else {
         try {
            ApiParams params = apiPayload.getApiParams ();
            JSONObject memberJson = 
               params.getParamTraverse("member").asJSONObject(new JSONObject ());
            ArrayList<Member> members = new ArrayList<Member>();
            // This inner catch logs and goes on, so if the member cannot be built the callback
            // still gets an empty list with no error.
            try {
               Member member = MemberFactory.generateMember(memberJson); 
               members.add (member);
               // Stored members are read only after the manager is added, so the manager is always
               // first: with two stored members the list is the manager followed by those two.
               Key key = new Key(params.getCargo(), module.getMemberListStorage().getName());
               members.addAll(module.getMemberListStorage().getAndFreeStorage(key));
               // Caching comes last in the inner try, so if storage retrieval throws, the list
               // holds only the manager and the manager is not cached.
               objectCache.cache(Member.class, member);
            } catch (Exception e) {
               LOGGER.w(e);
            }
            // Results from this reply are never paged, so the next command is always null.
            cb.onFindMembers (members, null, callbackContext, null);
         } catch (Exception e) {
            cb.onFindMembers(null,null, callbackContext, ExceptionManager.newException(GalnofenException.class, e));
         }
      }
   }
}
