package galnofen.android.messaging.impl;

import android.database.Cursor;

import org.json.JSONObject;

import galnofen.android.impl.services.Store;
import galnofen.android.impl.util.Logger;

/**
 * Keeps on the device, encrypted, every message and acknowledgment that reached it, for each member
 * that was current when it arrived.
 */
public class MessagingStore {

    private static final Logger LOGGER = new Logger(MessagingStore.class);

    private static final String SQL_CREATE = "CREATE TABLE IF NOT EXISTS MessagingMessage "
            + "(id text not null, memberId text not null, type text, messageId text, data blob, PRIMARY KEY (id, memberId));";
    /**
     * A row already present for the same id and member is left as it was.
     */
    private static final String SQL_INSERT = "INSERT OR IGNORE INTO MessagingMessage (id, memberId, type, messageId, data) VALUES (?, ?, ?, ?, ?);";
    /**
     * Matches rows of every member and picks the one inserted last.
     */
    private static final String SQL_QUERY_ACKNOWLEDGMENT = "SELECT data FROM MessagingMessage WHERE messageId = ? ORDER BY rowid DESC LIMIT 1;";

    private final Store store;

    public MessagingStore(Store store) {
        this.store = store;
        store.sql(SQL_CREATE);
    }

    /**
     * @param memberId the member that it reached
     * @return whether it was new to that member on the device
     */
    public synchronized boolean add(MessagingData data, String memberId) {
        return store.sql(SQL_INSERT, new String[]{data.getId(), memberId, data.getType(), data.getMessageId(),
                store.getEncryptor().encrypt(data.toJson().toString())});
    }

    /**
     * @return the latest acknowledgment of the message, or null
     */
    public JSONObject findAcknowledgment(String messageId) {
        Cursor c = null;
        try {
            c = store.getDb().rawQuery(SQL_QUERY_ACKNOWLEDGMENT, new String[]{messageId});
            return c.moveToFirst() ? new JSONObject(store.getEncryptor().decrypt(c.getString(0))) : null;
        } catch (Exception e) {
            LOGGER.w(e);
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
