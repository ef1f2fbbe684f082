/*
 * Gives native callers read access to a Member registered with ObjectManager, addressed by its
 * handle. Plain values such as the id and the current flag are returned as they are. The profile
 * and the objects returned by asCurrent, findFriends, findCommunities and findInstalledApps are
 * serialized to strings, not registered as new handles here. Every function logs an exception and
 * returns null or false instead of rethrowing.
 */
package galnofen.bridge.membership;

import galnofen.android.membership.Member;
import galnofen.android.membership.MemberProfile;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;

public class MemberBridge {

	/**
	 * A stale handle fails the assert when assertions are enabled; otherwise the call below throws
	 * and the caller gets null.
	 */
	public static java.lang.String getMemberId___String(long retainedObjectId) {
		try {
			final Member retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final java.lang.String result = retainedObject.getMemberId();
			return (result);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	/**
	 * The profile is serialized rather than registered, so the result is not a handle that
	 * MemberProfileBridge functions accept.
	 */
	public static java.lang.String getProfile___MemberProfile(long retainedObjectId) {
		try {
			final Member retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final MemberProfile result = retainedObject.getProfile();
			final java.lang.String resultJson = SerializationHelper.serialize(result, java.lang.String.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	/**
	 * The object returned by asCurrent is serialized and returned; this function does not call
	 * execute on it.
	 */
	public static java.lang.String asCurrent___SetCurrentMemberCommand(long retainedObjectId) {
		try {
			final Member retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final java.lang.String resultJson = SerializationHelper.serialize(retainedObject.asCurrent(), java.lang.String.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	/**
	 * false is both a real answer and the failure value, so a lookup failure reads as not current.
	 */
	public static boolean isCurrent___boolean(long retainedObjectId) {
		try {
			final Member retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final boolean result = retainedObject.isCurrent();
			return (result);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (false);
		}
	}

	/**
	 * The findFriends result is serialized to a string directly, with no handle created for it.
	 */
	public static java.lang.String findFriends___FindFriendsCommand(long retainedObjectId) {
		try {
			final Member retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final java.lang.String resultJson = SerializationHelper.serialize(retainedObject.findFriends(), java.lang.String.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	public static java.lang.String findCommunities___FindMemberCommunitiesCommand(long retainedObjectId) {
		try {
			final Member retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final java.lang.String resultJson = SerializationHelper.serialize(retainedObject.findCommunities(), java.lang.String.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}

	public static java.lang.String findInstalledApps___FindInstalledAppsCommand(long retainedObjectId) {
		try {
			final Member retainedObject = ObjectManager.getObject(retainedObjectId);
			assert(retainedObject != null);
			final java.lang.String resultJson = SerializationHelper.serialize(retainedObject.findInstalledApps(), java.lang.String.class);
			return (resultJson);
		} catch (Exception e) {
			LogUtil.e("Exception:", e);
			return (null);
		}
	}


}
