/*
 * Keeps per-owner name/value application state in an in-memory cache backed by a SQLite helper,
 * and enforces size and row-count limits read from envars. setState and removeState only place
 * dirty entries in the cache. Reads fall through to the database on a cache miss and cache what
 * they find. saveChanges later writes one owner's dirty entries through a single save call and
 * marks them clean. A read/write lock with a three-second timeout guards the cache, and a separate
 * lock serializes database saves. The facade methods depend on init having created the database
 * helper, the backup manager and the two API handlers that share this cache.
 */
package galnofen.android.impl.plugins;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.appstate.AppStateConstraintException;
import galnofen.android.appstate.AppStateException;
import galnofen.android.appstate.AppStateRestoreFailedException;
import galnofen.android.appstate.AppStateSaveFailedException;
import galnofen.android.appstate.AppStateTimeoutException;
import galnofen.android.appstate.BackupAppStateCallback;
import galnofen.android.appstate.RestoreAppStateCallback;
import galnofen.android.appstate.impl.AppStateBackup;
import galnofen.android.appstate.impl.AppStateBackupManager;
import galnofen.android.appstate.impl.AppStateSQLiteOpenHelper;
import galnofen.android.appstate.impl.GetAppStateApiHandler;
import galnofen.android.appstate.impl.Key;
import galnofen.android.appstate.impl.SetAppStateApiHandler;
import galnofen.android.appstate.impl.ValueHolder;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.api.ApiHandlerRegistry;
import galnofen.android.impl.optout.ChildSafe;
import galnofen.android.impl.plugin.BaseSystemPlugin;
import galnofen.android.impl.plugin.anotations.Plugin;
import galnofen.android.impl.plugin.callbacks.EnvarsLifecycleCallback;
import galnofen.android.impl.plugin.interfaces.SystemPlugin;
import galnofen.android.impl.util.JsonHelper;
import galnofen.android.impl.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a preloaded system plugin that also receives envars load and update callbacks,
 * which keep the static limits current.
 */
@SuppressWarnings("unused")
@Plugin(version = "5.1.0", preload = true)
@ChildSafe
public class AppstatePlugin extends BaseSystemPlugin implements
		EnvarsLifecycleCallback, galnofen.android.impl.plugin.interfaces.Plugin,
		SystemPlugin {

	private static final Logger log = new Logger(AppstatePlugin.class);

	/**
	 * Envars layout read by updateSettings and produced by getDefaultEnvars: a "limits" object
	 * holding the three keys below.
	 */
	private static final String KEY_LIMITS = "limits";
	private static final String KEY_NAME_SIZE = "nameSize";
	private static final String KEY_VALUE_SIZE = "valueSize";
	private static final String KEY_ROW_COUNT = "rowCount";
	/**
	 * Used both to build the default envars and as the fallbacks passed to asInt in
	 * updateSettings.
	 */
	private static final int defaultRowCount = 1000;
	private static final int defaultNameSize = 50;
	private static final int defaultValueSize = 250;
	/**
	 * Static, so the limits last read by any instance apply to every instance; only updateSettings
	 * assigns them.
	 */
	private static int rowCountLimit;
	private static int nameSizeLimit;
	private static int valueSizeLimit;

	/**
	 * Timeout for the tryLock calls on the cache and save locks; what happens when a lock is not
	 * obtained in time differs per method (exception, null read, or no-op).
	 */
	private static final long lockTimeoutSeconds = 3;

	private AppStateBackupManager backupManager;
	private AppStateSQLiteOpenHelper openHelper;

	/**
	 * Should synchronize all access to cache using {@link #rwlock}.
	 */
	private ReentrantReadWriteLock rwlock = new ReentrantReadWriteLock();
	private ReentrantReadWriteLock.ReadLock rlock = rwlock.readLock();
	private ReentrantReadWriteLock.WriteLock wlock = rwlock.writeLock();

	/**
	 * Serializes saving of changes to the local db.
	 */
	private ReentrantLock slock = new ReentrantLock();
	/**
	 * Keyed by owner and name; a holder with a null value records a pending removal, and its dirty
	 * flag marks a change not yet written by saveChanges.
	 */
	private ConcurrentHashMap<Key, ValueHolder> cache = new ConcurrentHashMap<Key, ValueHolder>();

	private AtomicBoolean isRestoring = new AtomicBoolean(false);

	@Override
	public void init() {
		try {
			// Built first because the backup manager and both API handlers are constructed with
			// it.
			openHelper = new AppStateSQLiteOpenHelper(this
					.getGalnofenServices().getStore());

			backupManager = new AppStateBackupManager(this
					.getGalnofenServices().getApiManager(), this
					.getCallbackCenter(), this.openHelper);

			ApiHandlerRegistry reg = this.getGalnofenServices()
					.getApiHandlerRegistry();

			reg.registerApiHandler(new SetAppStateApiHandler(this
					.getCallbackCenter(), this.backupManager, this.openHelper,
					this.getGalnofenServices().getStore().getEncryptor()));

			// The get handler receives this same cache map, so it works on the entries this plugin
			// reads and writes.
			reg.registerApiHandler(new GetAppStateApiHandler(this
					.getCallbackCenter(), this.getGalnofenServices()
					.getHandler(), this.backupManager, this.openHelper, this
					.getGalnofenServices().getApiManager(), this.cache, this
					.getGalnofenServices().getStore().getEncryptor()));
			// Limits are read only after the handlers are registered; an exception anywhere above
			// skips this call and is only logged.
			updateSettings();
		} catch (Exception e) {
			log.d(e);
		}
	}

	@Override
	public JSONObject getDefaultEnvars() throws JSONException {

		// Produces {"limits": {"rowCount": 1000, "nameSize": 50, "valueSize": 250}}.
		JSONObject envars = new JSONObject();

		JSONObject limits = new JSONObject();
		limits.put(KEY_ROW_COUNT, defaultRowCount);
		limits.put(KEY_NAME_SIZE, defaultNameSize);
		limits.put(KEY_VALUE_SIZE, defaultValueSize);
		envars.put(KEY_LIMITS, limits);

		return envars;
	}

	// <----------------------------------------------------------------------//
	// Facade
	// <----------------------------------------------------------------------//
	public void removeState(String owner, String name)
			throws AppStateException {
		// Removal is a set to null: the null is cached as a dirty entry until saveChanges passes
		// it to the database helper.
		removeState(new Key(owner, name));
	}

	private void removeState(Key key) throws AppStateException {
		setState(key, null);
	}

	public void setState(String owner, String name, String value)
			throws AppStateException {
		setState(new Key(owner, name), value);
	}

	/**
	 * Checks the limits, then puts a new dirty ValueHolder into the cache under the write lock;
	 * the database is not touched until saveChanges.
	 */
	private void setState(Key key, String value) throws AppStateException {
		try {
			// Value length is checked on every write, for new and existing names alike; with the
			// default limit a 251-character value is rejected while 250 passes.
			if (value != null && value.length() > valueSizeLimit) {
				throw ExceptionManager
						.newException(AppStateConstraintException.class);
			}

			// get current row count
			Iterator<String> iterator = this.getNames(key.owner);
			// Counts the owner's live names as getNames reports them: database names plus names
			// cached with a value, minus names cached as null.
			int count = 0;
			while (iterator.hasNext()) {
				count = count + 1;
				iterator.next();
			}

			// Name length and row count are only enforced when the name is not already live, so
			// overwriting an existing name never fails on these two limits.
			if (!containsName(key.owner, key.name)) {
				if (value == null) {
					// Removing a name that is not live has nothing to record, so no null entry is
					// cached.
					return;
				}
				if (key.name.length() > nameSizeLimit) {
					throw ExceptionManager
							.newException(AppStateConstraintException.class);
				}
				// With rowCountLimit 1000 and 1000 live names, adding a new name throws, while
				// updating one of the existing 1000 still succeeds.
				if (value != null && count >= rowCountLimit) {
					throw ExceptionManager
							.newException(AppStateConstraintException.class);
				}
			}
			if (!wlock.tryLock(lockTimeoutSeconds, TimeUnit.SECONDS)) {
				throw ExceptionManager
						.newException(AppStateTimeoutException.class);
			}
			log.d("set wlock locked");
			try {
				// A new holder is created on each write instead of changing the cached one, so
				// saveChanges, which clears flags on the holders it collected, leaves a later
				// write dirty.
				ValueHolder cachedValue = new ValueHolder(value,
						this.getGalnofenServices().getStore()
								.getEncryptor(), false);
				cachedValue.dirty = true;
				cache.put(key, cachedValue);
			} finally {
				wlock.unlock();
				log.d("set wlock unlocked");
			}
		} catch (InterruptedException e) {
			// interrupted while waiting for the lock; report it as a timeout
			log.d("set wlock unable to lock for writing");
			throw ExceptionManager
					.newException(AppStateTimeoutException.class);
		}
	}

	public String getState(String owner, String name)
			throws AppStateException {
		return getState(new Key(owner, name));
	}

	public String getState(Key key) throws AppStateTimeoutException {
		ValueHolder vh = getStateVH(key);
		return vh != null ? vh.getValue() : null;
	}

	/**
	 * Double-checked load: look up under the read lock; on a miss, trade it for the write lock,
	 * look again, and only then query the database, caching non-null results. If the read lock is
	 * not obtained in time, the method returns null without querying.
	 */
	private ValueHolder getStateVH(Key key) throws AppStateTimeoutException {
		try {
			ValueHolder result = null;
			if (rlock.tryLock(lockTimeoutSeconds, TimeUnit.SECONDS)) {
				log.d("getStateVH rlock locked");
				try {
					result = cache.get(key);
					if (result == null) {
						// get from db then put back in cache
						rlock.unlock();
						// The read lock must be released first because a thread holding the read
						// lock cannot obtain the write lock of a ReentrantReadWriteLock.
						log.d("getStateVH rlock unlocked");

						if (!wlock.tryLock(lockTimeoutSeconds,
								TimeUnit.SECONDS)) {
							throw ExceptionManager
									.newException(AppStateTimeoutException.class);
						}
						log.d("getStateVH wlock locked");
						try {
							// Checked again because another thread may have loaded the key while
							// no lock was held.
							result = cache.get(key);
							if (result == null) {

								String value = this.openHelper
										.getAppStateByKey(key);

								// A key absent from the database is not cached, so each later read
								// of it queries the database again.
								if (value != null) {

									result = new ValueHolder(
											value,
											this.getGalnofenServices()
													.getStore()
													.getEncryptor(), true);
									cache.put(key, result);
								}
							}
						} finally {
							// Downgrade: the read lock is taken while the write lock is still
							// held, then the write lock is released, so on this path the outer
							// finally has a read lock to release.
							rlock.lock();

							log.d("getStateVH rlock locked");

							wlock.unlock();
							log.d("getStateVH wlock unlocked");
						}

					}

				} finally {
					// Not held when the write lock wait above timed out or was interrupted.
					if (rwlock.getReadHoldCount() > 0) {
						rlock.unlock();
						log.d("getStateVH rlock unlocked");
					}
				}
			}
			// Null when the key is neither cached nor stored, or when the read lock timed out; a
			// cached pending removal returns its holder, whose value is null.
			return result;
		} catch (InterruptedException e) {
			// interrupted while waiting for the lock; report it as a timeout
			log.d("getStateVH rlock unable to lock for reading");
			throw ExceptionManager
					.newException(AppStateTimeoutException.class);
		}

	}

	/**
	 * Starts from the database's names for the trimmed owner and overlays the cache, so unsaved
	 * additions appear and unsaved removals are hidden.
	 */
	public Iterator<String> getNames(String owner) throws AppStateException {

		owner = getOwner(owner);

		HashSet<String> dbNames = this.openHelper.getAppStateNames(owner);

		// gets all the names for the given owner
		for (Map.Entry<Key, ValueHolder> entry : this.cache.entrySet()) {
			if (entry.getKey().owner.equals(owner)) {
				/*
				 * Return the key only if the key exists in the cache; If the
				 * key has user defined null value then we must exclude that
				 * name instead.
				 */
				if (entry.getValue().getValue() != null) {
					dbNames.add(entry.getKey().name);
				} else {
					dbNames.remove(entry.getKey().name);
				}
			}
		}
		// Example: database names {a, b} with cache entries a=null and c="x" give an iterator over
		// b and c.
		return dbNames.iterator();
	}

	/**
	 * True only when a non-null value is live, either cached or loaded from the database; a
	 * pending removal counts as absent.
	 */
	public boolean containsName(String owner, String name)
			throws AppStateException {
		Key key = new Key(owner, name);
		ValueHolder vh = getStateVH(key);
		return vh != null && vh.getValue() != null;
	}

	/**
	 * Works in three steps: collect the owner's dirty holders under the write lock, write them
	 * through the database helper under the save lock, then mark those same holders clean under
	 * the write lock again.
	 */
	public void saveChanges(String owner) throws AppStateException {
		owner = getOwner(owner);
		HashMap<Key, ValueHolder> editBuffer = new HashMap<Key, ValueHolder>();
		// If the first write-lock wait times out, editBuffer stays empty and the method returns
		// below without saving or throwing.
		try {
			// block all writes while we collect the set to save
			if (wlock.tryLock(lockTimeoutSeconds, TimeUnit.SECONDS)) {
				log.d("save wlock locked");
				try {
					for (Map.Entry<Key, ValueHolder> entry : cache.entrySet()) {
						Key key = entry.getKey();
						ValueHolder value = entry.getValue();
						// Only entries for this owner that changed since the last save are
						// collected; the buffer holds the same holder objects as the cache.
						if (owner.equals(key.owner) && value.dirty) {
							editBuffer.put(key, entry.getValue());
						}
					}
				} finally {
					wlock.unlock();
					log.d("save wlock unlocked");
				}
			}
		} catch (InterruptedException e) {
			// interrupted while waiting for the lock; report it as a timeout
			log.d("save wlock unable to lock for writing");
			throw ExceptionManager
					.newException(AppStateTimeoutException.class);
		}

		// save all
		try {
			boolean txSuccessful = false;

			if (slock.tryLock(lockTimeoutSeconds, TimeUnit.SECONDS)) {
				log.d("save slock locked");
				try {
					// An empty buffer returns here before any database call and without an
					// exception.
					if (editBuffer.size() <= 0) {
						// nothing to save
						return;
					}
					txSuccessful = this.openHelper.save(owner,
							editBuffer);
				} finally {
					slock.unlock();
					log.d("save slock unlocked");
				}
			}
			// txSuccessful stays false both when the helper's save reports failure and when the
			// save lock times out; either case throws AppStateSaveFailedException and leaves the
			// dirty flags set.
			if (!txSuccessful) {
				throw ExceptionManager
						.newException(AppStateSaveFailedException.class);
			} else {
				// acquire the write lock unconditionally
				wlock.lock();
				log.d("save wlock locked");
				try {
					// mark the items saved to local db as clean
					for (Map.Entry<Key, ValueHolder> entry : editBuffer
							.entrySet()) {
						// Clears flags only on the collected holders; a key rewritten during the
						// save already holds a newer holder in the cache and stays dirty.
						entry.getValue().dirty = false;
					}
					// clear editBuffer
					editBuffer.clear();
				} finally {
					wlock.unlock();
					log.d("save wlock unlocked");
				}
			}
		} catch (InterruptedException e) {
			// interrupted while waiting for the lock; report it as a timeout
			log.d("save slock unable to lock for writing");
			throw ExceptionManager
					.newException(AppStateTimeoutException.class);
		}

	}

	/**
	 * Wraps the arguments in an AppStateBackup and leaves the work to the backup manager; no cache
	 * locks are taken here.
	 */
	public void backup(String owner,
			BackupAppStateCallback appStateBackupCallback,
			CallbackContext callbackContext, boolean alsoInvokeCallbackCenter) {
		this.backupManager.backup(new AppStateBackup(owner,
				appStateBackupCallback, callbackContext, alsoInvokeCallbackCenter));
	}

	/**
	 * Sends a getAppState API request carrying the trimmed owner, the local checksum for that
	 * owner and a cargo that holds the callback context and the stored callback's key. Failures
	 * while building or sending the request reach the callback as AppStateRestoreFailedException.
	 */
	public void restore(String owner,
			RestoreAppStateCallback appStateCallback,
			CallbackContext callbackContext, boolean alsoInvokeCallbackCenter)
			throws AppStateException {
		// Resolved before the try so that both catch blocks can report failures through it.
		RestoreAppStateCallback cb = this.getCallbackCenter()
				.getCallbackOnDefaultAndSystemChannel(
						RestoreAppStateCallback.class, appStateCallback,
						alsoInvokeCallbackCenter);
		try {
			// A null owner fails in trim and is reported through the catch blocks below, not
			// thrown to the caller.
			owner = getOwner(owner);
			JSONObject json = new JSONObject();
			// A blank owner is left out of the request, but the checksum is still looked up for
			// the trimmed empty owner.
			if (owner != null && owner.trim().length() > 0) {
				json.put("owner", owner);
			}

			json.put("appChecksum", this.openHelper
					.getCurrentAppstateChecksum(owner));

			// packing cargo
			JSONObject cargo = new JSONObject();
			CallbackContext.bindToCargo(cargo, callbackContext);
			this.getCallbackCenter().storeCallback(cb).bindKeyToCargo(cargo);
			json.put("cargo", cargo);

			this.getGalnofenServices().getApiManager()
					.execute("getAppState", json);

		} catch (GalnofenException me) {
			log.d(me);
			cb.onRestoreAppState(owner, null, callbackContext, ExceptionManager
					.newException(AppStateRestoreFailedException.class, me));
		} catch (Exception e) {
			log.d(e);
			cb.onRestoreAppState(owner, null, callbackContext, ExceptionManager
					.newException(AppStateRestoreFailedException.class, e));
		}
	}

	/**
	 * Discards the owner's unsaved changes by dropping its dirty entries, so later reads fall back
	 * to the database; if the write lock is not obtained in time the cache is left unchanged and
	 * nothing is thrown.
	 */
	private void undo(String owner) throws AppStateException {
		try {
			if (wlock.tryLock(lockTimeoutSeconds, TimeUnit.SECONDS)) {
				owner = getOwner(owner);
				for (Map.Entry<Key, ValueHolder> entry : cache.entrySet()) {
					if (entry.getKey().owner.equals(owner)
							&& entry.getValue().dirty) {
						// Removing while iterating is allowed because the cache is a
						// ConcurrentHashMap.
						cache.remove(entry.getKey());
					}
				}
			}
		} catch (InterruptedException e) {
			// interrupted while waiting for the lock; report it as a timeout
			log.d("clearChanges unable to lock for writing");
			throw ExceptionManager
					.newException(AppStateTimeoutException.class);
		} finally {
			// Not held when the wait above timed out.
			if (wlock.isHeldByCurrentThread()) {
				wlock.unlock();
				log.d("clearChanges wlock unlocked");
			}
		}
	}

	/**
	 * Same as undo, but drops the dirty entries of every owner.
	 */
	private void undoAll() throws AppStateTimeoutException {
		try {
			if (wlock.tryLock(lockTimeoutSeconds, TimeUnit.SECONDS)) {
				for (Map.Entry<Key, ValueHolder> entry : cache.entrySet()) {
					if (entry.getValue().dirty) {
						cache.remove(entry.getKey());
					}
				}
			}
		} catch (InterruptedException e) {
			// interrupted while waiting for the lock; report it as a timeout
			log.d("clearChanges unable to lock for writing");
			throw ExceptionManager
					.newException(AppStateTimeoutException.class);
		} finally {
			// Not held when the wait above timed out.
			if (wlock.isHeldByCurrentThread()) {
				wlock.unlock();
				log.d("clearChanges wlock unlocked");
			}
		}
	}

	// <----------------------------------------------------------------------//
	// Private
	// <----------------------------------------------------------------------//
	private String getOwner(String owner) throws AppStateException {
		// Owners are trimmed, so " a " and "a" address the same names in getNames, saveChanges and
		// restore; a null owner throws NullPointerException here.
		return owner.trim();
	}

	/**
	 * Each limit is looked up under the envars "limits" object, with the matching default passed
	 * to asInt.
	 */
	private void updateSettings() {
		rowCountLimit = JsonHelper
				.traverse(this.getEnvars(), KEY_LIMITS, KEY_ROW_COUNT).asInt(
						defaultRowCount);
		nameSizeLimit = JsonHelper
				.traverse(this.getEnvars(), KEY_LIMITS, KEY_NAME_SIZE).asInt(
						defaultNameSize);
		valueSizeLimit = JsonHelper
				.traverse(this.getEnvars(), KEY_LIMITS, KEY_VALUE_SIZE).asInt(
						defaultValueSize);
	}

	@Override
	public void onEnvarsUpdate() {
		// Re-reads the limits so that changed envars apply to later setState calls.
		updateSettings();
	}

	@Override
	public void onEnvarsLoad() {
		updateSettings();
	}
}
