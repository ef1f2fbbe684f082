package galnofen.android.impl.services;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.Callable;

import galnofen.android.impl.util.Logger;

/**
 * The SDK's one SQLite database on the device, with the encryptor for what goes into it.
 */
public class Store {

    private static final Logger LOGGER = new Logger(Store.class);
    private static final String DATABASE = "galnofen.db";

    private final SQLiteDatabase db;
    private final Encryptor encryptor;

    public Store(Context context, Encryptor encryptor) {
        // MODE_PRIVATE keeps the file private to this app. Every Store opens the same file, so two
        // Stores share one database.
        this.db = context.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
        this.encryptor = encryptor;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public Encryptor getEncryptor() {
        return encryptor;
    }

    /**
     * Always returns true. A failing statement throws instead of returning false.
     */
    public boolean sql(String sql) {
        db.execSQL(sql);
        return true;
    }

    /**
     * Runs one statement with its arguments bound; null binds SQL NULL.
     *
     * @return whether it changed a row
     */
    public boolean sql(String sql, String[] args) {
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            // args must be non-null, and an empty array binds nothing. SQL placeholders count from
            // 1, so args[i] binds to index i + 1.
            for (int i = 0; i < args.length; i++) {
                if (args[i] == null) {
                    statement.bindNull(i + 1);
                } else {
                    statement.bindString(i + 1, args[i]);
                }
            }
            // Counts the rows changed, so an update that matches nothing returns false.
            return statement.executeUpdateDelete() > 0;
        } finally {
            // Closes the compiled statement even when binding or execution throws.
            statement.close();
        }
    }

    public Cursor query(String sql) {
        // The caller must close the returned cursor.
        return db.rawQuery(sql, null);
    }

    /**
     * Runs the work in one transaction, which is committed unless the work throws.
     *
     * @return what the work returned, or false when it threw
     */
    public synchronized boolean transaction(Callable<Boolean> work) {
        // Synchronized, so only one transaction at a time runs through this method.
        db.beginTransaction();
        try {
            Boolean result = work.call();
            // Commits whenever the work returns, even with false or null. Only a throw rolls back.
            db.setTransactionSuccessful();
            // A null result counts as false.
            return result != null && result;
        } catch (Exception e) {
            LOGGER.e("Transaction rolled back", e);
            return false;
        } finally {
            db.endTransaction();
        }
    }
}
