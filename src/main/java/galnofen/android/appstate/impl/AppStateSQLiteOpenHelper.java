/*
 * Persists app state per owner in two SQLite tables through a Store. AppstateAppstate holds
 * confirmed values, and AppstateJournal holds pending local changes, where a null value marks a
 * deletion. Writes run as Callables inside store.transaction, and reads build SQL with quote() and
 * walk Cursors. Reads combine the two tables: a single-key lookup prefers the journal, name lists
 * hide deleted names, and getCurrentAppstateChecksum lays the journal over the appstate.
 * removeJournalAndApplyAppState moves journal entries that still match into the appstate table.
 */
package galnofen.android.appstate.impl;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import galnofen.android.impl.services.Store;
import galnofen.android.impl.util.Conversion;

import org.json.JSONObject;

public class AppStateSQLiteOpenHelper {
	/**
	 * The primary key (name, owner) lets each owner keep its own value for the same name.
	 */
	private static final String SQL_CREATE_APPSTATE = ""+
			"create table if not exists AppstateAppstate ( "+
			"name text not null, "+
			"value blob, "+
			"owner text not null, "+
			"PRIMARY KEY ( name, owner)); "+
			"create index if not exists 'appstateNames' on 'AppstateAppstate' ('name');";
	
	private static final String SQL_CREATE_JOURNAL = ""+
			"create table if not exists AppstateJournal ( "+
			"name text not null, "+
			"value blob , "+
			"owner text not null, "+
			"PRIMARY KEY ( name, owner)); "+
			"create index if not exists 'journalNames' on 'AppstateJournal' ('name');";
	
	/**
	 * "insert or replace" means a second write of a name for the same owner overwrites the earlier
	 * journal row.
	 */
	private static final String SQL_INSERT_JOURNAL = "insert or replace into AppstateJournal ( name, value, owner) VALUES ( ? , ? , ? );";
	private static final String SQL_INSERT_APPSTATE = "insert or replace into AppstateAppstate (name, value, owner) VALUES (  ? , ? , ? );";
	private static final String SQL_DELETE_JOURNAL_BY_OWNER_NAME_VALUE = "delete from AppstateJournal where name = ? and value = ? and owner = ? ;";
	/**
	 * A separate statement is needed because "value = ?" never matches a NULL value in SQL, while
	 * "is NULL" does.
	 */
	private static final String SQL_DELETE_JOURNAL_BY_OWNER_NAME_NULLVALUE = "delete from AppstateJournal where name = ? and value is NULL and owner = ? ;";
	private static final String SQL_DELETE_JOURNAL_BY_OWNER = "delete from AppstateJournal where owner = ?;";
	private static final String SQL_DELETE_APPSTATE_BY_OWNER = "delete from AppstateAppstate where owner = ?;";
	private static final String SQL_DELETE_APPSTATE_BY_OWNER_AND_KEY = "delete from AppstateAppstate where name = ? and owner = ?;";
	private Store store;
	private static final String SQL_ALL_OWNER = 
			"select distinct owner from AppstateAppstate"
			+ " union select distinct owner from AppstateJournal;";
	
	public AppStateSQLiteOpenHelper(Store store) {
		this.store = store;
		// Tables are created when the helper is constructed, so every later query finds them.
		this.store.transaction(sqlPrepareTables());
	}
	
	// escapes single quotes so values can be embedded in quoted SQL literals
	private static String quote(String s) {
		// For example, a'b becomes a''b; a null input stays null, which String.format then writes
		// as the text null.
		return s == null ? null : s.replace("'", "''");
	}
	
	private Callable<Boolean> sqlPrepareTables() {
		return new Callable<Boolean>(){
			@Override public Boolean call() throws Exception {
				store.sql(SQL_CREATE_APPSTATE);
				store.sql(SQL_CREATE_JOURNAL);
				return false;
			}};
	}
	
	private Callable<Boolean> sqlInsertJournal(String owner, HashMap<Key, ValueHolder> map) {
		return new Callable<Boolean>(){
			@Override public Boolean call() throws Exception {
				Set<Map.Entry<Key, ValueHolder>> entries = map.entrySet();
				for (Map.Entry<Key, ValueHolder> entry : entries) {
					// Only dirty entries are journaled, so entries loaded with dirty false, such
					// as restored server data, are skipped.
					if ( entry.getValue().dirty ){
						String name = entry.getKey().name;
						String value = entry.getValue().value;
						store.sql(SQL_INSERT_JOURNAL, new String[]{name,value,owner});
					}
				}
				return true;
			}};
	}
	
	private Callable<Boolean> sqlReplaceAppState(String owner, HashMap<Key, ValueHolder> map){
		return new Callable<Boolean>(){
			@Override public Boolean call() throws Exception {
				// The owner's journal and appstate rows are both deleted before the new rows are
				// inserted, all inside one store.transaction call.
				store.sql(SQL_DELETE_JOURNAL_BY_OWNER,new String[]{owner});
				store.sql(SQL_DELETE_APPSTATE_BY_OWNER,new String[]{owner});
				Set<Map.Entry<Key, ValueHolder>> entries = map.entrySet();
				for (Map.Entry<Key, ValueHolder> entry : entries) {
					final String name = entry.getKey().name;
					final String value = entry.getValue().value;
					store.sql(SQL_INSERT_APPSTATE, 
							new String[] { name, value, owner });
				}
				return true;
			}};
	}
	
	private Callable<Boolean> sqlRemoveJournalAndApplyAppState(List<Journal> js){
		return new Callable<Boolean>(){
			@Override public Boolean call() throws Exception {
				boolean applied = false;
				for (Journal j : js) {
					String name = j.key.name;
					String value = j.vh.value;
					String owner = j.key.owner;
					if (value == null){ // set null - delete
						// The delete also matches on the value, so a journal row rewritten with a
						// different value does not match; when store.sql reports false the entry
						// is skipped and stays pending.
						if (!store.sql(SQL_DELETE_JOURNAL_BY_OWNER_NAME_NULLVALUE, new String[]{name, owner})){
							continue;
						}
						// Every journal entry that matched is applied, and the call reports whether
						// any did.
						store.sql(SQL_DELETE_APPSTATE_BY_OWNER_AND_KEY,new String[]{name,owner});
						applied = true;
					} else { // modified
						if (!store.sql(SQL_DELETE_JOURNAL_BY_OWNER_NAME_VALUE, new String[]{name,value, owner})){
							continue;
						}
						// The OR keeps applied true once any entry has been applied.
						applied = store.sql(SQL_INSERT_APPSTATE, new String[]{name,value, owner}) || applied;
					}
				}
				return applied;
			}};
	}
	
	private Callable<Boolean> sqlClearJournal(String owner){
		return new Callable<Boolean>(){
			@Override public Boolean call() throws Exception {
				return store.sql(SQL_DELETE_JOURNAL_BY_OWNER,new String[]{owner});
			}};
	}
	
	public boolean clearJournal(String owner) {
		return store.transaction(sqlClearJournal(owner));
	}

	public boolean save(String owner, HashMap<Key, ValueHolder>map) {
		return store.transaction(sqlInsertJournal(owner,map));
	}
	
	public boolean replaceAppState(String owner, HashMap<Key, ValueHolder> map) {
		return store.transaction(sqlReplaceAppState(owner, map));
	}
	
	public String getAppStateByKey(Key key) {
		return getAppStateByKey(key.owner,key.name);
	}
	
	/**
	 * The journal is consulted first; for example, a journal row (owner,"a",null) returns null
	 * without reading the appstate table, because it marks a deletion.
	 */
	public String getAppStateByKey(String owner, String name) {
		String result = null;
		Cursor c = null;
		try {
			c = store.query(String.format(
					"select value from AppstateJournal where owner = '%s' and name = '%s'",
					quote(owner), quote(name)));
			if (c.getCount() > 0) {
				c.moveToFirst();
				result = c.getString(0);
			} else {
				// The first cursor is closed before c is reused, and the finally block closes the
				// second one.
				if (c != null) {
					c.close();
				}
				c = store.query(String.format(
						"select value from AppstateAppstate where owner = '%s' and name = '%s'",
						quote(owner), quote(name)));
				if (c.getCount() > 0) {
					c.moveToFirst();
					result = c.getString(0);
				}
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return result;
	}
	/**
	 * Returns names from either table minus those with a null journal value; for example, appstate
	 * {a,b} with journal {b:null, c:"x"} gives {a,c}.
	 */
	public HashSet<String> getAppStateNames(String owner) {
		HashSet<String> names = new HashSet<String>();
		Cursor c = null;
		try {
			c = store .query(String.format(
					"select a.name as name from "
							+ "(select name from AppstateAppstate where owner = '%s' "
							+ "union select name from AppstateJournal where owner = '%s') a "
							+ "where not exists (select name from AppstateJournal j where j.value is null and owner = '%s' and j.name = a.name)",
					quote(owner), quote(owner), quote(owner)));
			if (c.getCount() > 0) { 
				c.moveToFirst();
				while (!c.isAfterLast()) {
					names.add(c.getString(0)); //column 1
					c.moveToNext();
				}
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return names;
	}
	
	public boolean removeJournalAndApplyAppState(List<Journal> journals) {
		return store.transaction(sqlRemoveJournalAndApplyAppState(journals));
	}
	
	public JSONObject getAppState(String owner) {
		Cursor c = null;
		JSONObject apiParams = null;
		try {
			c = store .query(String.format("select name, value, owner from AppstateAppstate where owner = '%s';", quote(owner)));
			apiParams = Journal.getApiParams(c, store.getEncryptor());
		} finally {
			if (c != null) {
				c.close();
			}
		}
	    // Falls back to an empty object, so callers never receive null.
	    return apiParams == null? new JSONObject(): apiParams;
	}
	
	public JSONObject getJournals(String owner){
		Cursor c = null;
		JSONObject apiParams = null;
		try {
			c = store .query(String.format("select name, value, owner from AppstateJournal where owner = '%s';", quote(owner)));
			apiParams = Journal.getApiParams(c, store.getEncryptor());
		} finally {
			if (c != null) {
				c.close();
			}
		}
	    return apiParams == null? new JSONObject(): apiParams;
	}
	
	public List<String> getOwners() {
		ArrayList<String> owners = new ArrayList<String>();
		Cursor c = null;
		try {
			// UNION removes duplicates, so an owner present in both tables is listed once.
			c = store.query(SQL_ALL_OWNER);
			if (c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					owners.add(c.getString(0)); //column 1
					c.moveToNext();
				}
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return owners;
	}
	
	/**
	 * Covers only the confirmed appstate table, skipping NULL values and decrypting the rest; on
	 * an empty cursor isAfterLast() is already true, so the loop does not run.
	 */
	public String getLastBackupChecksum(String owner){
		Cursor c = null;
		TreeMap<String, String> appstate = new TreeMap<String, String>();
		try {
			// original value of each entry stored at appstate table
			c = store .query(String.format("select name, value from AppstateAppstate where owner = '%s'", quote(owner)));
			c.moveToFirst();
			while (!c.isAfterLast()) {
				if (!c.isNull(1)) {
					appstate.put(c.getString(0), store.getEncryptor().decrypt(c.getString(1)));
				}
				c.moveToNext();
			}
			return getChecksum(appstate);
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}
	
	public String getCurrentAppstateChecksum(String owner){
		Cursor c = null;
		TreeMap<String, String> appstate = new TreeMap<String, String>();
		try {
			// original value of each entry stored at appstate table
			c = store .query(String.format("select name, value from AppstateAppstate where owner = '%s'", quote(owner)));
			c.moveToFirst();
			while (!c.isAfterLast()) {
				if (!c.isNull(1)){
					appstate.put(c.getString(0), store.getEncryptor().decrypt(c.getString(1)));
				}
				c.moveToNext();
			}
			if (c != null) {
				c.close();
			}
			// then apply each journal over appstate
			c = store .query(String.format("select name, value from AppstateJournal where owner = '%s'", quote(owner)));
			c.moveToFirst();
			while (!c.isAfterLast()) {
				if (!c.isNull(1)) { // not null - modified
					appstate.put(c.getString(0), store.getEncryptor().decrypt(c.getString(1)));
				} else { // is null - deleted
					appstate.remove(c.getString(0));
				}
				c.moveToNext();
			}
			return getChecksum(appstate);
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}
	
	private String getChecksum(Map<String,String> map){
		// The TreeMap fixes the order by name; for example, {b:"2", a:"1"} is hashed as the string
		// "a1b2" with SHA-1.
		StringBuffer buf = new StringBuffer();
		Set<Map.Entry<String, String>> entries = map.entrySet();
		for (Map.Entry<String, String> entry : entries) {
			String name = entry.getKey();
			String value = entry.getValue();
			buf.append(name + value);
		}
		return Conversion.hash(buf.toString(), "SHA-1");
	}
}
