/*
 * Keeps an app-state value in encrypted form, together with a dirty flag and the encryptor used.
 * getValue decrypts on each read. The constructor's encrypted flag says whether the given text is
 * already ciphertext or must be encrypted first.
 */
package galnofen.android.appstate.impl;

import galnofen.android.appstate.AppStateException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.services.Encryptor;

public class ValueHolder {
	public String value;
    /**
     * The flag starts false and is copied by the copy constructor. It is never set in this class.
     */
    public boolean dirty = false;
    final private Encryptor encryptor;

    /**
     * Pass encrypted=false for plaintext, which is then encrypted once. Pass true for stored
     * ciphertext, such as a database row, so it is not encrypted twice.
     */
    public ValueHolder(String value, Encryptor encryptor, boolean encrypted) {
        this.encryptor = encryptor;
        if (!encrypted) {
            this.value = encryptor.encrypt(value);
        } else {
            this.value = value;
        }
    }

    /**
     * A copy shares the same encryptor and ciphertext. A null source throws AppStateException
     * instead of a NullPointerException.
     */
    public ValueHolder(ValueHolder vh) throws AppStateException {
        if (vh == null) {
            throw ExceptionManager.newException(AppStateException.class, "Cannot clone value");
        }
    	this.value = vh.value;
        this.dirty = vh.dirty;
        this.encryptor = vh.encryptor;
    }

    public String getValue() {
        // Each call decrypts the stored ciphertext anew. Nothing is cached.
        return encryptor.decrypt(value);
    }
}
