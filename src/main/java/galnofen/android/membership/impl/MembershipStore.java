/*
 * Persists members, communities and the links between them in three SQLite tables reached through
 * Store, each member and community kept as one encrypted blob keyed by its id. On write, objects
 * go through SerializerManager to JSON, then to UTF-8 bytes, then through Store's encryptor; reads
 * reverse those steps. The constructor creates the tables, so reads and writes can run right after
 * construction. Every query and write catches and logs its own exceptions, so callers get null, an
 * empty or partial list, or a silent no-op rather than an error.
 */
package galnofen.android.membership.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.impl.services.Store;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.Community;
import galnofen.android.membership.Member;

import org.json.JSONObject;

public class MembershipStore {

	private static final Logger LOGGER = new Logger(MembershipStore.class);
	
	private final SerializerManager serializerManager;
	/**
	 * Supplies both the database handle and the encryptor, fetched on each call rather than kept
	 * here.
	 */
	private final Store store;

	public MembershipStore(SerializerManager serializerManager, Store store) {
		this.serializerManager = serializerManager;
		this.store = store;
		// Harmless on every construction because each CREATE statement uses IF NOT EXISTS and
		// leaves existing tables and rows alone.
		createDB();
	}
	
	// ================= DB ==================== // 
	
	public void createDB() {
		this.store.sql(SQL_CREATE_MEMBER_TABLE);
		this.store.sql(SQL_CREATE_COMMUNITY_TABLE);
		this.store.sql(SQL_CREATE_MEMBER_COMMUNITY_RELATIONSHIP_TABLE);
	}
	
	/**
	 * Removes all rows but keeps the schema, so the store stays usable afterwards.
	 */
	public void clearDB() {
		this.store.sql(SQL_CLEAN_MEMBER_TABLE);
		this.store.sql(SQL_CLEAN_COMMUNITY_TABLE);
		this.store.sql(SQL_CLEAN_MEMBER_COMMUNITY_RELATIONSHIP_TABLE);
	}

	/**
	 * Drops the tables; later reads and writes then fail and are only logged until createDB runs
	 * again.
	 */
	public void deleteDB() {
		this.store.sql(SQL_DROP_MEMBER_TABLE);
		this.store.sql(SQL_DROP_COMMUNITY_TABLE);
		this.store.sql(SQL_DROP_MEMBER_COMMUNITY_RELATIONSHIP_TABLE);
	}

	/* SQL statements */
	private static final String TABLE_MEMBER = "MembershipMember";
	/**
	 * data holds the encrypted serialized object and creats the write time in milliseconds; id as
	 * primary key is what makes INSERT OR REPLACE act as an upsert.
	 */
	private static final String SQL_CREATE_MEMBER_TABLE =
			"CREATE TABLE IF NOT EXISTS " + TABLE_MEMBER + "(id text not null, data blob, creats INTEGER, PRIMARY KEY (id));";
	private static final String SQL_DROP_MEMBER_TABLE =
			"DROP TABLE IF EXISTS " + TABLE_MEMBER + ";";
	private static final String SQL_CLEAN_MEMBER_TABLE =
			"DELETE FROM " + TABLE_MEMBER + ";";
	private static final String SQL_INSERT_MEMBER_TABLE =
			"INSERT OR REPLACE INTO " + TABLE_MEMBER +"(id, data, creats) VALUES (?,?,?);";
	private static final String SQL_QUERY_MEMBER_TABLE_WITH_MEMBERID =
			"SELECT data FROM " + TABLE_MEMBER + " WHERE id = ?;";

	private static final String TABLE_COMMUNITY = "MembershipCommunity";
	private static final String SQL_CREATE_COMMUNITY_TABLE=
			"CREATE TABLE IF NOT EXISTS " + TABLE_COMMUNITY + "(id text not null, data blob, creats INTEGER, PRIMARY KEY (id));";
	private static final String SQL_DROP_COMMUNITY_TABLE=
			"DROP TABLE IF EXISTS " + TABLE_COMMUNITY + ";";
	private static final String SQL_CLEAN_COMMUNITY_TABLE=
			"DELETE FROM " + TABLE_COMMUNITY + ";";
	private static final String SQL_INSERT_COMMUNITY_TABLE =
			"INSERT OR REPLACE INTO " + TABLE_COMMUNITY +"(id, data, creats) VALUES (?,?,?);";
	private static final String SQL_QUERY_COMMUNITY_TABLE_WITH_COMMUNITYID=
			"SELECT data FROM " + TABLE_COMMUNITY + " WHERE id = ?;";

	private static final String TABLE_MEMBER_COMMUNITY_RELATIONSHIP = "MembershipMemberCommunityRelationship";
	/**
	 * The composite key stores each (memberId, communityId) pair once, so inserting the same pair
	 * again only refreshes creats; only ids are kept here.
	 */
	private static final String SQL_CREATE_MEMBER_COMMUNITY_RELATIONSHIP_TABLE=
			"CREATE TABLE IF NOT EXISTS " + TABLE_MEMBER_COMMUNITY_RELATIONSHIP + "(memberId text, communityId text, creats INTEGER, PRIMARY KEY (memberId, communityId));";
	private static final String SQL_DROP_MEMBER_COMMUNITY_RELATIONSHIP_TABLE=
			"DROP TABLE IF EXISTS " + TABLE_MEMBER_COMMUNITY_RELATIONSHIP + ";";
	private static final String SQL_CLEAN_MEMBER_COMMUNITY_RELATIONSHIP_TABLE=
			"DELETE FROM " + TABLE_MEMBER_COMMUNITY_RELATIONSHIP + ";";
	private static final String SQL_INSERT_MEMBER_COMMUNITY_RELATIONSHIP_TABLE =
			"INSERT OR REPLACE INTO " + TABLE_MEMBER_COMMUNITY_RELATIONSHIP +"(memberId, communityId, creats) VALUES (?,?,?);";
	/**
	 * Inner join, so a link whose member has no row in the member table yields nothing.
	 */
	private static final String SQL_QUERY_MEMBERS_IN_COMMUNITY_WITH_COMMUNITYID =
			"SELECT M.data FROM " + TABLE_MEMBER_COMMUNITY_RELATIONSHIP + " as R, " + TABLE_MEMBER + " as M" +
					" WHERE R.communityId = ?" +
					" AND M.id = R.memberId;";
	/**
	 * Same inner join against the community table, so links to unstored communities are left out.
	 */
	private static final String SQL_QUERY_MEMBER_COMMUNITIES_WITH_MEMBERID =
			"SELECT C.data FROM " + TABLE_MEMBER_COMMUNITY_RELATIONSHIP + " as R, " + TABLE_COMMUNITY + " as C" +
					" WHERE R.memberId = ?" +
					" AND C.id = R.communityId;";
	private static final String SQL_DELETE_FROM_MEMBER_COMMUNITY_RELATIONSHIP_TABLE =
			"DELETE FROM " + TABLE_MEMBER_COMMUNITY_RELATIONSHIP + " WHERE memberId = ? AND communityId = ?;";
	private static final String SQL_DELETE_FROM_MEMBER_COMMUNITY_RELATIONSHIP_TABLE_WITH_MEMBERID =
			"DELETE FROM " + TABLE_MEMBER_COMMUNITY_RELATIONSHIP + " WHERE memberId = ?;";

	// ================= Encryption ================= //
	
	private static final String UTF8 = "UTF-8";

	/**
	 * Serializes to JSON, encodes the text as UTF-8 and encrypts it; decrypt must undo these steps
	 * in reverse with the same charset for the round trip to hold.
	 */
	private <T> byte[] encrypt(Class<T> clz, T obj) throws Exception {
		return this.store.getEncryptor().encrypt(this.serializerManager.serialize(clz, obj).toString().getBytes(UTF8));
	}

	private <T> T decrypt(Class<T> clz, byte[] bytes) throws Exception {
		return this.serializerManager.deserialize(clz, new JSONObject(new String(this.store.getEncryptor().decrypt(bytes), UTF8)));
	}

	// ================= UPSERT ================= // 
	
	@SuppressWarnings("deprecation")
	public void upsertMember(Member member) {
		// Writes the member under its id; an existing row with that id is replaced, so data and
		// creats both take the new values.
		SQLiteStatement stmt = null;
		try {
			stmt = this.store.getDb().compileStatement(SQL_INSERT_MEMBER_TABLE);
			stmt.bindString(1, member.getMemberId());
			stmt.bindBlob(2, encrypt(Member.class, member));
			// creats records the time of this write, not of first creation, since a replace
			// overwrites it.
			stmt.bindLong(3, System.currentTimeMillis());
			stmt.executeInsert();
		} catch (Exception e) {
			LOGGER.d(e);
		} finally {
			if (stmt != null) {
				// Closing in finally releases the compiled statement even when binding, encryption
				// or the insert throws.
				stmt.close();
			}
		}
	}
	
	/**
	 * Same replace-by-id write as upsertMember, keyed by the community id.
	 */
	@SuppressWarnings("deprecation")
	public void upsertCommunity(Community community) {
		SQLiteStatement stmt = null;
		try {
			stmt = this.store.getDb().compileStatement(SQL_INSERT_COMMUNITY_TABLE);
			stmt.bindString(1, community.getCommunityId());
			stmt.bindBlob(2, encrypt(Community.class, community));
			stmt.bindLong(3, System.currentTimeMillis());
			stmt.executeInsert();
		} catch (Exception e) {
			LOGGER.d(e);
		} finally {
			if (stmt != null) {
				stmt.close();
			}
		}
	}
	
	/**
	 * Neither id is checked against the member or community tables, so a link can be written
	 * before either object is stored.
	 */
	@SuppressWarnings("deprecation")
	public void upsertMemberCommunityRelationship(String memberId, String communityId) {
		SQLiteStatement stmt = null;
		try {
			stmt = this.store.getDb().compileStatement(SQL_INSERT_MEMBER_COMMUNITY_RELATIONSHIP_TABLE);
			stmt.bindString(1, memberId);
			stmt.bindString(2, communityId);
			stmt.bindLong(3, System.currentTimeMillis());
			stmt.executeInsert();
		} catch (Exception e) {
			LOGGER.d(e);
		} finally {
			if (stmt != null) {
				stmt.close();
			}
		}
	}
	
	// ================= DB READ ================ //
	
	public Member getMember(String memberId) {
		// Stays null both when no row matches and when the query or decryption fails, so callers
		// can't tell a miss from an error.
		Member member = null;
		Cursor c = null;
		try {
			c = this.store.getDb().rawQuery(SQL_QUERY_MEMBER_TABLE_WITH_MEMBERID, new String[]{memberId});
			// id is the primary key, so at most one row comes back and a single moveToNext is
			// enough.
			if (c.moveToNext()) {
				member = decrypt(Member.class, c.getBlob(0));
			}
		} catch (Exception e) {
			LOGGER.d(e);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return member;
	}
	
	public Community getCommunity(String communityId) {
		Community community = null;
		Cursor c = null;
		try {
			c = this.store.getDb().rawQuery(SQL_QUERY_COMMUNITY_TABLE_WITH_COMMUNITYID, new String[]{communityId});
			if (c.moveToNext()) {
				community = decrypt(Community.class, c.getBlob(0));
			}
		} catch (Exception e) {
			LOGGER.d(e);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return community;
	}

	public ArrayList<Community> getMemberCommunities(String memberId) {
		ArrayList<Community> communities = new ArrayList<Community>();
		Cursor c = null;
		try {
			c = this.store.getDb().rawQuery(SQL_QUERY_MEMBER_COMMUNITIES_WITH_MEMBERID, new String[]{memberId});
			// Rows are added as they decrypt; if one fails, the loop stops and the list built so
			// far is returned. With three rows and a bad second blob, the result holds only the
			// first community.
			while (c.moveToNext()) {
				communities.add(decrypt(Community.class, c.getBlob(0)));
			}
		} catch (Exception e) {
			LOGGER.d(e);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return communities;
	}
	
	public ArrayList<Member> getCommunityMembers(String communityId) {
		ArrayList<Member> members = new ArrayList<Member>();
		Cursor c = null;
		try {
			c = this.store.getDb().rawQuery(SQL_QUERY_MEMBERS_IN_COMMUNITY_WITH_COMMUNITYID, new String[]{communityId});
			// Same partial-result behaviour as getMemberCommunities when a row fails to decrypt.
			while (c.moveToNext()) {
				members.add(decrypt(Member.class, c.getBlob(0)));
			}
		} catch (Exception e) {
			LOGGER.d(e);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return members;
	}

	// ================ DB REMOVE ================= //
	
	public void removeCommunityRelationship(String memberId, String communityId) {
		// Deletes only the link for this pair; if there is none, nothing changes, and member and
		// community rows are kept.
		try {
			this.store.getDb().execSQL(
					MembershipStore.SQL_DELETE_FROM_MEMBER_COMMUNITY_RELATIONSHIP_TABLE,
					new Object[]{memberId, communityId});
		} catch (Exception e) {
			LOGGER.d(e);
		}
	}
	
	/**
	 * Drops every link of the member while leaving the member row and all community rows in place.
	 */
	public void removeAllCommunityRelationshipsForMember(String memberId) {
		try {
			this.store.getDb().execSQL(
					MembershipStore.SQL_DELETE_FROM_MEMBER_COMMUNITY_RELATIONSHIP_TABLE_WITH_MEMBERID,
					new Object[]{memberId});
		} catch (Exception e) {
			LOGGER.d(e);
		}
	}
}
