/*
 * Turns the server reply for the installed-apps lookup into a callback call. It finds the original
 * FindInstalledAppsCommand by the payload's cargo, then asks the callback center for the callback
 * that command names. On success it builds a BaseApp from each entry of the "apps" array and
 * caches it, and it passes the list to the callback. When the reply has "pagination", it also
 * passes a follow-up command; otherwise that argument is null. Failures and parse errors reach the
 * same callback as a GalnofenException with null apps.
 */
package galnofen.android.membership.impl.api.handlers;

import java.util.ArrayList;

import galnofen.android.App;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiError;
import galnofen.android.impl.api.ApiParams;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.app.AbstractAppStore;
import galnofen.android.impl.app.BaseApp;
import galnofen.android.impl.cache.ObjectCache;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.FindInstalledAppsCallback;
import galnofen.android.membership.FindInstalledAppsCommand;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both handler methods do the same command-then-callback lookup, so the callback and its context
 * come from the stored command, not from the payload.
 */
public class HadesFindInstalledAppsApiHandler extends BaseApiHandler
{
   
   private static Logger LOGGER = new Logger(HadesFindInstalledAppsApiHandler.class);

   private final MembershipModule module;
   private final AbstractAppStore appStore;
   private final ObjectCache objectCache;

   public HadesFindInstalledAppsApiHandler(MembershipModule membershipModule, AbstractAppStore appStore, ObjectCache objectCache)
   {
      this.module = membershipModule;
      this.appStore = appStore;
      this.objectCache = objectCache;
   }
   
   @Override
   public String getApiMethod()
   {
      return "hadesFindInstalledApps";
   }

   @Override
   public void handleResponse(Api api, ApiPayload apiPayload)
   {
      // The cargo in the payload's params is the only link back to the command that issued the
      // request.
      FindInstalledAppsCommand command = 
         GalnofenInternal.getInstance().getGalnofenServices().getCommandStorage().getCommandByCargo(FindInstalledAppsCommand.class, apiPayload.getApiParams().getCargo());
      CallbackContext callbackContext = command.getCallbackContext();
      // The command's isInvokeAllCallbacks flag is forwarded to the callback center; a null result
      // is only logged and no callback runs.
      FindInstalledAppsCallback cb = GalnofenInternal.getInstance().getGalnofenServices().getCallbackCenter().getCallbackOnDefaultAndSystemChannel(FindInstalledAppsCallback.class, command.getCallback(), command.isInvokeAllCallbacks());
            
      if (cb == null) {
         LOGGER.e("cannot retrieve callback from cargo key");
      } else {
         // One failure anywhere in parsing abandons the whole list: the callback gets null apps,
         // null next command and the wrapped exception.
         try{
            ApiParams params = apiPayload.getApiParams ();
            ArrayList<App> apps = new ArrayList<App> ();
            // org.json's getJSONArray throws when "apps" is missing or is not an array, so a reply
            // without "apps" ends in the error branch, not an empty list.
            JSONArray jsonArray = apiPayload.getApiParams().getParams().getJSONArray("apps");
            for (int i = 0; i < jsonArray.length(); i++){
               JSONObject jsonObject = jsonArray.getJSONObject(i);
               BaseApp app =  new BaseApp(appStore, jsonObject);
               apps.add(app);
               // Apps are cached one by one as they are parsed, so apps before a bad element stay
               // cached even though the callback then gets an error.
               objectCache.cache(App.class, app);
            }
            // Only the presence of "pagination" decides whether a next-page command is offered;
            // its contents are not checked here.
            if ( params.getParamTraverse("pagination").isExist ()  ) {
               // An empty JSONObject is given as the default argument to asJSONObject.
               JSONObject pagination = params.getParamTraverse("pagination").asJSONObject ( new JSONObject ()  );
               // The new command is built from the original command plus the pagination object and
               // goes to the callback as its "more" argument.
               FindInstalledAppsCommand more = new FindInstalledAppsApiCommand ( GalnofenInternal.getInstance(),  command, pagination );
               cb.onFindInstalledApps (apps, more , callbackContext, null  );
            } else {
               cb.onFindInstalledApps (apps, null, callbackContext, null  );
            }
         } catch (Exception e){
               cb.onFindInstalledApps (null, null,  callbackContext,  ExceptionManager.newException(GalnofenException.class, e));
         }
      }
   }

   @Override
   public void handleFailure(Api api, ApiPayload apiPayload)
   { 
      FindInstalledAppsCommand command = 
         GalnofenInternal.getInstance().getGalnofenServices().getCommandStorage().getCommandByCargo(FindInstalledAppsCommand.class, apiPayload.getApiParams().getCargo());
      CallbackContext callbackContext = command.getCallbackContext();
      FindInstalledAppsCallback cb = GalnofenInternal.getInstance().getGalnofenServices().getCallbackCenter().getCallbackOnDefaultAndSystemChannel(FindInstalledAppsCallback.class, command.getCallback(), command.isInvokeAllCallbacks());
      
      if (cb == null) {
         LOGGER.e("cannot retrieve callback from cargo key");
      } else {         
         // With an ApiError, its type and subtype go into the exception. Without one, a plain
         // GalnofenException is raised.
         ApiError error = apiPayload.getApiError();
         if (error != null) {
            cb.onFindInstalledApps (null, null,  callbackContext,  ExceptionManager.newException(error.getType(), error.getSubtype(), GalnofenException.class));
         } else {
            cb.onFindInstalledApps (null, null, callbackContext,  ExceptionManager.newException(GalnofenException.class));
         }
      }
   }
   
   

   /**
    * Adds no behaviour; it only forwards to the FindInstalledAppsCommand constructor that takes a
    * source command and a pagination object.
    */
   private class FindInstalledAppsApiCommand extends FindInstalledAppsCommand {

      protected FindInstalledAppsApiCommand(GalnofenInternal galnofenInternal,
                                            FindInstalledAppsCommand command,
                                            JSONObject pagination) {
         super(galnofenInternal, command, pagination);
      }
   }
}
