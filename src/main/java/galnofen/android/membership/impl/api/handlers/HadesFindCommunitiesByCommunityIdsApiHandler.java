/*
 * Handles the response to a find-communities-by-id API call: it parses the returned communities,
 * caches each one and reports them to the FindCommunitiesCallback chosen for the stored command.
 * The command is recovered from command storage by the request's cargo. Its callback context,
 * callback and invoke-all flag drive both handleResponse and handleFailure. A response with
 * "pagination" is reported as one page, together with a follow-up command built from that
 * pagination. A response without it is the last page, reported together with the communities held
 * in the module's community list storage under a key made from the cargo and the storage name.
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
import galnofen.android.membership.Community;
import galnofen.android.membership.FindCommunitiesCallback;
import galnofen.android.membership.FindCommunitiesCommand;
import galnofen.android.membership.impl.CommunityFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public class HadesFindCommunitiesByCommunityIdsApiHandler extends
		BaseApiHandler implements ApiHandler {

	protected static Logger LOGGER = new Logger(
		HadesFindCommunitiesByCommunityIdsApiHandler.class);

	protected final MembershipModule module;
	protected final ObjectCache objectCache;

	public HadesFindCommunitiesByCommunityIdsApiHandler(MembershipModule module,
			ObjectCache objectCache) {
		this.module = module;
		this.objectCache = objectCache;
	}

	@Override
	public String getApiMethod() {
		return "hadesFindCommunitiesByCommunityIds";
	}

	@Override
	public void handleResponse(Api api, ApiPayload apiPayload) {
		// Command and callback both come from shared services: the command is keyed by cargo, and
		// the callback center picks the callback from the default and system channels using the
		// command's callback and its invoke-all flag.
		FindCommunitiesCommand command = GalnofenInternal.getInstance()
				.getGalnofenServices().getCommandStorage()
				.getCommandByCargo(FindCommunitiesCommand.class,
						apiPayload.getApiParams().getCargo());
		CallbackContext callbackContext = command.getCallbackContext();
		FindCommunitiesCallback cb = GalnofenInternal.getInstance()
				.getGalnofenServices().getCallbackCenter()
				.getCallbackOnDefaultAndSystemChannel(
					FindCommunitiesCallback.class, command.getCallback(),
					command.isInvokeAllCallbacks());
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
		} else {
			try {

				ApiParams params = apiPayload.getApiParams();
				JSONArray jsonCommunities = params.getParamTraverse(
					"communities").asJSONArray(new JSONArray());
				ArrayList<Community> communities = new ArrayList<Community>();
				// Each entry is parsed on its own; a bad entry is logged as a warning and skipped,
				// so for example three entries with one malformed give two communities and still a
				// success callback.
				for (int i = 0; i < jsonCommunities.length(); i++) {
					try {
						JSONObject communityJson = jsonCommunities
								.getJSONObject(i);
						Community community = CommunityFactory
								.generateCommunity(communityJson);
						communities
								.add(community);
						this.objectCache
							.cache(Community.class, community);
					} catch (Exception e) {
						LOGGER.w(e);
					}
				}

				if (params.getParamTraverse("pagination").isExist()) {
					JSONObject pagination = params.getParamTraverse(
						"pagination").asJSONObject(new JSONObject());
					// The follow-up command copies the original command with this pagination
					// object and is handed to the callback, not executed here; this page's
					// communities are reported without the stored ones.
					FindCommunitiesCommand more = new FindCommunitiesApiCommand(
							GalnofenInternal.getInstance(), command, pagination);
					cb.onFindCommunities(communities, more, callbackContext,
							null);
				} else {
					// On the last page the communities that getAndFreeStorage returns for this
					// cargo's key are appended after this page's own.
					Key key = new Key(params.getCargo(), this.module.getCommunityListStorage()
					.getName());
					communities.addAll(this.module.getCommunityListStorage()
							.getAndFreeStorage(key));
					cb.onFindCommunities(communities, null, callbackContext,
							null);
                }
			} catch (Exception e) {
				// Errors reaching here come from reading pagination or the list storage, since
				// per-entry errors are caught inside the loop; the callback then gets no
				// communities and no follow-up.
				cb.onFindCommunities(
					null,
					null,
					callbackContext,
					ExceptionManager.newException(GalnofenException.class, e));
			}
		}
	}

	@Override
	public void handleFailure(Api api, ApiPayload apiPayload) {
		FindCommunitiesCommand command = GalnofenInternal.getInstance()
				.getGalnofenServices().getCommandStorage()
				.getCommandByCargo(FindCommunitiesCommand.class,
						apiPayload.getApiParams().getCargo());
		CallbackContext callbackContext = command.getCallbackContext();
		FindCommunitiesCallback cb = GalnofenInternal.getInstance()
				.getGalnofenServices().getCallbackCenter()
				.getCallbackOnDefaultAndSystemChannel(
					FindCommunitiesCallback.class, command.getCallback(),
					command.isInvokeAllCallbacks());
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
		} else {
			ApiError error = apiPayload.getApiError();
			if (error != null) {
				cb.onFindCommunities(
					null,
					null,
					callbackContext,
					ExceptionManager.newException(error.getType(),
							error.getSubtype(), GalnofenException.class));
			} else {
				cb.onFindCommunities(
					null,
					null,
					callbackContext,
					ExceptionManager
							.newException(GalnofenException.class));
			}
		}
	}

	/**
	 * Only forwards to the FindCommunitiesCommand constructor, which takes the original command
	 * and the pagination object.
	 */
	private class FindCommunitiesApiCommand extends FindCommunitiesCommand {
		protected FindCommunitiesApiCommand(GalnofenInternal galnofen,
				FindCommunitiesCommand command, JSONObject pagination) {
            super(galnofen, command, pagination);
		}
	}
}
