/*
 * Represents one app-state write: a Key naming owner and entry, plus a ValueHolder whose value is
 * stored encrypted. Journals are built from explicit values or from database cursor rows. They are
 * then turned into JSON objects, either with the stored value or, for API params, with the
 * decrypted value.
 */
package galnofen.android.appstate.impl;

import android.database.Cursor;

import java.util.LinkedList;

import galnofen.android.InvalidArgumentException;
import galnofen.android.appstate.AppStateException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.services.Encryptor;
import galnofen.android.impl.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class Journal {
    private static final Logger log = new Logger(Journal.class);
    final public Key key;
    final public ValueHolder vh;

    public Journal(final Key key, ValueHolder vh) {
        this.key = key;
        this.vh = vh;
    }
    
    public Journal(Cursor cursor, Encryptor encryptor) throws AppStateException {
        // The cursor columns are read as 0 = name, 1 = stored value, 2 = owner. The value is
        // passed with encrypted=true because the row already holds ciphertext.
        this.key = new Key(cursor.getString(2), cursor.getString(0));
        this.vh = new ValueHolder(cursor.getString(1), encryptor, true);
    }
    
    public JSONObject toJson () throws InvalidArgumentException {
        JSONObject json = null;
        try {
            json = new JSONObject();
            if (key != null) {
                // The stored, still-encrypted value is written here. With org.json, putting a null
                // value removes the key, so a null value yields an empty object.
                json.put(key.name, vh.value);
            } else {
                throw ExceptionManager.newException(InvalidArgumentException.class, "key");
            }
        } catch (Exception e) {
            // Any failure, including a missing key, makes the method return null instead of
            // throwing.
            log.d(e);
            json = null;
        }
        return json;
    }
    
    static LinkedList<Journal> getJournals(Cursor c, Encryptor encryptor) {
    	LinkedList<Journal> l = new LinkedList<Journal>();
        // The cursor advances in finally, so a row that fails to build is skipped and the loop
        // cannot spin on it.
        for (c.moveToFirst(); !c.isAfterLast(); ) {
            try {
                l.add(new Journal(c, encryptor));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.moveToNext();
            }
        }
        return l;    	
    }
    
    static JSONObject getApiParams(LinkedList<Journal> l) {
    	JSONObject obj = new JSONObject();
		for (Journal j : l) {
        	try {
        		// A null value is sent as JSONObject.NULL so the entry appears with an explicit
        		// null. Other values are decrypted. When two journals share a name, the later one
        		// overwrites the earlier.
        		obj.put(j.key.name, j.vh.value == null ? JSONObject.NULL : j.vh.getValue());
        	} catch (JSONException e) {
        		e.printStackTrace();
        	}
        }        
		return obj;    	
    }

    static JSONObject getApiParams(Cursor c, Encryptor encryptor) {
        return getApiParams(getJournals(c, encryptor));
    }
}
