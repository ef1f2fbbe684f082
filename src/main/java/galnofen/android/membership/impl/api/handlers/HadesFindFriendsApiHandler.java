/*
 * Answers a find-friends API response, which carries only "friendMemberIds", by loading those
 * members through Members.find and reporting them to the FindFriendsCallback of the stored
 * command. The command is taken from command storage by cargo and supplies the callback context,
 * callback and invoke-all flag for both paths. An inner FindMembersCallback gathers each page of
 * the member lookup into one list and re-executes follow-up lookup commands until none is left,
 * then reports once. When the friends response has "pagination", that report adds a follow-up
 * command for the next page of friends.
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
import galnofen.android.membership.FindFriendsCallback;
import galnofen.android.membership.FindFriendsCommand;
import galnofen.android.membership.FindMembersCallback;
import galnofen.android.membership.FindMembersCommand;
import galnofen.android.membership.Member;
import galnofen.android.membership.Members;

import org.json.JSONArray;
import org.json.JSONObject;

public class HadesFindFriendsApiHandler extends BaseApiHandler implements
		ApiHandler {

	private final static Logger LOGGER = new Logger(
			HadesFindFriendsApiHandler.class);

	private final MembershipModule module;

	public HadesFindFriendsApiHandler(MembershipModule module) {
		this.module = module;
	}

	@Override
	public String getApiMethod() {
		return "hadesFindFriends";
	}

	@Override
	public void handleResponse(final Api api, final ApiPayload apiPayload) {
		FindFriendsCommand command = GalnofenInternal.getInstance()
				.getGalnofenServices().getCommandStorage()
				.getCommandByCargo(FindFriendsCommand.class,
						apiPayload.getApiParams().getCargo());
		CallbackContext callbackContext = command.getCallbackContext();
		FindFriendsCallback cb = GalnofenInternal.getInstance()
				.getGalnofenServices().getCallbackCenter()
				.getCallbackOnDefaultAndSystemChannel(
						FindFriendsCallback.class, command.getCallback(),
						command.isInvokeAllCallbacks());
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
		} else {
			try {
				final ApiParams params = apiPayload.getApiParams();
				// Filled across all lookup pages by the inner callback, which reports it once the
				// lookup ends.
				final ArrayList<Member> friendArrayList = new ArrayList<Member>();
				// getJSONArray throws a JSONException if "friendMemberIds" is missing, which the
				// outer catch reports as an error.
				JSONArray jsonArray = apiPayload.getApiParams().getParams()
						.getJSONArray("friendMemberIds");
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < jsonArray.length(); i++) {
					list.add(jsonArray.getString(i));
				}
				FindMembersCallback findMembersCallback = new FindMembersCallback() {

					@Override
					public void onFindMembers(ArrayList<Member> members,
							FindMembersCommand more,
							CallbackContext lookupContext,
							GalnofenException exception) {
						// A failed lookup reaches the friends callback as its error.
						if (exception != null) {
							cb.onFindFriends(null, null, callbackContext, exception);
							return;
						}
						// Each lookup page adds to the same list, which is never cleared between
						// pages.
						friendArrayList.addAll(members);
						if (more == null) {
							// The pagination checked here is the friends response's, not the
							// member lookup's.
							if (params.getParamTraverse("pagination")
									.isExist()) {
								JSONObject pagination = params
										.getParamTraverse("pagination")
										.asJSONObject(new JSONObject());
								FindFriendsCommand moreCommand = new FindFriendsApiCommand(
										GalnofenInternal.getInstance(), command,
										pagination);
								cb.onFindFriends(friendArrayList, moreCommand,
										callbackContext, null);
							} else {
								cb.onFindFriends(friendArrayList, null,
										callbackContext, null);
							}
						} else {
							// Fetches the next lookup page with this same callback, so the report
							// waits until the lookup returns no more.
							more.setCallback(this).execute();
						}

					}

				};
				// An empty id list skips the lookup and reports an empty list straight away,
				// without checking the response's pagination; for example friendMemberIds [] gives
				// onFindFriends with zero friends and no follow-up.
				if (!list.isEmpty()) {
					Members.find()
						.addMemberIds(list.toArray(new String[list.size()]))
						.setCallback(findMembersCallback)
						.setInvokeAllCallbacks(false).execute();
				} else {
					cb.onFindFriends(friendArrayList, null, callbackContext,
							null);
				}
			} catch (Exception e) {
				// Reached for errors while reading the ids or starting the lookup; errors from the
				// lookup itself arrive through the inner callback.
				cb.onFindFriends(null, null, callbackContext,
						ExceptionManager
						.newException(GalnofenException.class, e));
			}

		}
	}

	@Override
	public void handleFailure(Api api, ApiPayload apiPayload) {
		FindFriendsCommand command = GalnofenInternal.getInstance()
				.getGalnofenServices().getCommandStorage()
				.getCommandByCargo(FindFriendsCommand.class,
						apiPayload.getApiParams().getCargo());
		CallbackContext callbackContext = command.getCallbackContext();
		FindFriendsCallback cb = GalnofenInternal.getInstance()
				.getGalnofenServices().getCallbackCenter()
				.getCallbackOnDefaultAndSystemChannel(
						FindFriendsCallback.class, command.getCallback(),
						command.isInvokeAllCallbacks());
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
		} else {
			ApiError error = apiPayload.getApiError();
			if (error != null) {
				cb.onFindFriends(
						null,
						null,
						callbackContext,
						ExceptionManager.newException(error.getType(),
								error.getSubtype(), GalnofenException.class));
			} else {
				cb.onFindFriends(null, null, callbackContext,
						ExceptionManager
								.newException(GalnofenException.class));
			}
		}
	}

	/**
	 * Only forwards to the FindFriendsCommand constructor with the original command and the
	 * response's pagination object.
	 */
	private class FindFriendsApiCommand extends FindFriendsCommand {
		protected FindFriendsApiCommand(GalnofenInternal galnofen,
				FindFriendsCommand command, JSONObject pagination) {
            super(galnofen, command, pagination);
		}

	}
}
