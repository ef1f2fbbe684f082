/*
 * Answers a find-communities-by-member-id API response by looking up the listed community ids
 * through Communities.find and reporting the communities found to the
 * FindMemberCommunitiesCallback of the stored command. The response itself carries only "memberId"
 * and "communityIds". The inner FindCommunitiesCallback collects each page of the lookup into one
 * list, re-executes follow-up lookup commands with itself as callback, and reports once the lookup
 * has no more pages. Communities of the current member are also written to the membership store
 * with their member relationships. If the response has "pagination", the report includes a
 * follow-up command for the member's next page.
 */
package galnofen.android.membership.impl.api.handlers;

import java.util.ArrayList;
import java.util.List;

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
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.Communities;
import galnofen.android.membership.Community;
import galnofen.android.membership.FindCommunitiesCallback;
import galnofen.android.membership.FindCommunitiesCommand;
import galnofen.android.membership.FindMemberCommunitiesCallback;
import galnofen.android.membership.FindMemberCommunitiesCommand;

import org.json.JSONArray;
import org.json.JSONObject;

public class HadesFindCommunitiesByMemberIdApiHandler extends BaseApiHandler
		implements ApiHandler {

	private final static Logger LOGGER = new Logger(
			HadesFindCommunitiesByMemberIdApiHandler.class);

	private final MembershipModule module;

	public HadesFindCommunitiesByMemberIdApiHandler(MembershipModule module) {
		this.module = module;
	}

	@Override
	public String getApiMethod() {
		return "hadesFindCommunitiesByMemberId";
	}

	@Override
	public void handleResponse(final Api api, ApiPayload apiPayload) {
		FindMemberCommunitiesCommand command = GalnofenInternal
				.getInstance().getGalnofenServices().getCommandStorage()
				.getCommandByCargo(FindMemberCommunitiesCommand.class,
						apiPayload.getApiParams().getCargo());
		CallbackContext callbackContext = command.getCallbackContext();
		final FindMemberCommunitiesCallback cb = GalnofenInternal
				.getInstance().getGalnofenServices().getCallbackCenter()
				.getCallbackOnDefaultAndSystemChannel(
					FindMemberCommunitiesCallback.class,
					command.getCallback(), command.isInvokeAllCallbacks());
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
		} else {
			try {

				final ApiParams params = apiPayload.getApiParams();
				// getString and getJSONArray throw a JSONException when the key is missing, which
				// the outer catch turns into an error callback.
				final String memberId = params.getParams().getString("memberId");
				// Shared by every call of the inner callback, so lookup pages add up here before
				// the single report.
				final ArrayList<Community> communityArrayList = new ArrayList<Community>();
				JSONArray jsonArray = params.getParams().getJSONArray(
					"communityIds");
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < jsonArray.length(); i++) {
					list.add(jsonArray.getString(i));
				}
				// lookupContext is ignored; every report to the member callback uses the context
				// of the member command.
				FindCommunitiesCallback fcb = new FindCommunitiesCallback() {
					@Override
					public void onFindCommunities(
							ArrayList<Community> communities,
							FindCommunitiesCommand more,
							CallbackContext lookupContext, GalnofenException exception) {
						// A failed lookup reaches the member callback as its error. A member
						// with no communities gives the lookup no ids, which it refuses; that
						// is an empty list, not an error.
						if (exception != null && !list.isEmpty()) {
							cb.onFindMemberCommunities(null, null, callbackContext, exception);
							return;
						}
						try {
							// Communities are collected for any member; they and their member
							// relationships are stored only for the current member.
							boolean current = module.getCurrentMember() != null
									&& memberId.equals(module.getCurrentMember().getMemberId());
							// If communities is null the loop throws, the catch below logs it at
							// debug level and the list keeps what earlier pages added; a store
							// failure likewise ends this page's loop early without failing the
							// report.
							for (Community c : communities) {
								if (current) {
									module.getMembershipStore()
											.upsertCommunity(c);
									module.getMembershipStore()
										.upsertMemberCommunityRelationship(
											memberId, c.getCommunityId());
								}
								communityArrayList.add(c);
							}
						} catch (Exception e) {
							LOGGER.d(e);
						}
						// A null more means the lookup is complete; the pagination checked next is
						// the member response's own, not the lookup's.
						if (more == null) {
							if (params.getParamTraverse("pagination")
									.isExist()) {
								JSONObject pagination = params
										.getParamTraverse("pagination")
										.asJSONObject(new JSONObject());
								FindMemberCommunitiesCommand moreCommand = new FindMemberCommunitiesApiCommand(
										GalnofenInternal.getInstance(), command,
										pagination);
								cb.onFindMemberCommunities(communityArrayList,
										moreCommand, callbackContext, null);
							} else {
								cb.onFindMemberCommunities(communityArrayList,
										null, callbackContext, null);
							}
						} else {
							// Re-runs the next lookup page with this same callback, so
							// communityArrayList keeps growing until a page comes back with no
							// more.
							more.setCallback(this).execute();
						}
					}

				};

				Communities.find(list.toArray(new String[list.size()]))
					.setCallback(fcb).setInvokeAllCallbacks(false).execute();
			} catch (Exception e) {
				// Reached for errors while reading params or starting the lookup; lookup results
				// and their errors arrive through fcb instead.
				cb.onFindMemberCommunities(null, null, callbackContext,
						ExceptionManager
								.newException(GalnofenException.class, e));
			}

		}
	}

	@Override
	public void handleFailure(Api api, ApiPayload apiPayload) {
		// As in the response path, the callback is chosen from the command's own callback and
		// invoke-all flag; the failure is reported with no communities and no follow-up.
		FindMemberCommunitiesCommand command = GalnofenInternal
				.getInstance().getGalnofenServices().getCommandStorage()
				.getCommandByCargo(FindMemberCommunitiesCommand.class,
						apiPayload.getApiParams().getCargo());
		CallbackContext callbackContext = command.getCallbackContext();
		FindMemberCommunitiesCallback cb = GalnofenInternal
				.getInstance().getGalnofenServices().getCallbackCenter()
				.getCallbackOnDefaultAndSystemChannel(
					FindMemberCommunitiesCallback.class,
					command.getCallback(), command.isInvokeAllCallbacks());
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
		} else {
			ApiError error = apiPayload.getApiError();
			if (error != null) {
				cb.onFindMemberCommunities(
						null,
						null,
						callbackContext,
						ExceptionManager.newException(error.getType(),
								error.getSubtype(), GalnofenException.class));
			} else {
				cb.onFindMemberCommunities(null, null, callbackContext,
						ExceptionManager
								.newException(GalnofenException.class));
			}
		}
	}

	/**
	 * Only forwards to the FindMemberCommunitiesCommand constructor with the original command and
	 * the response's pagination object.
	 */
	private final class FindMemberCommunitiesApiCommand extends
			FindMemberCommunitiesCommand {
		protected FindMemberCommunitiesApiCommand(GalnofenInternal galnofen,
				FindMemberCommunitiesCommand command, JSONObject pagination) {
            super(galnofen, command, pagination);
		}
	}

}
