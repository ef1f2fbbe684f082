package galnofen.android.impl.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what the SDK keeps on the device with AES, under a key made once per install and kept
 * in the app's private preferences. The same plain text always gives the same cipher text, which
 * the app state store relies on to match its rows. Null stays null.
 */
public class Encryptor {

    private static final String PREFERENCES = "galnofen.encryptor";
    private static final String KEY = "key";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public Encryptor(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY, null);
        if (stored == null) {
            // 32 random bytes: the first 16 are the AES-128 key, the last 16 the IV used on every
            // call.
            byte[] material = new byte[32];
            new SecureRandom().nextBytes(material);
            stored = Base64.encodeToString(material, Base64.NO_WRAP);
            // commit writes synchronously, so the key is on disk before any data is encrypted with
            // it; losing it leaves that data unreadable.
            preferences.edit().putString(KEY, stored).commit();
        }
        byte[] material = Base64.decode(stored, Base64.NO_WRAP);
        key = new SecretKeySpec(material, 0, 16, "AES");
        iv = new IvParameterSpec(material, 16, 16);
    }

    public byte[] encrypt(byte[] plain) {
        return plain == null ? null : run(Cipher.ENCRYPT_MODE, plain);
    }

    public byte[] decrypt(byte[] encrypted) {
        return encrypted == null ? null : run(Cipher.DECRYPT_MODE, encrypted);
    }

    /**
     * @return the cipher text in Base64
     */
    public String encrypt(String plain) {
        // PKCS5 padding always adds at least one byte, e.g. 5 bytes give 16 and 16 bytes give 32,
        // before Base64 without line breaks.
        return plain == null ? null
                : Base64.encodeToString(encrypt(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(String encrypted) {
        return encrypted == null ? null
                : new String(decrypt(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private byte[] run(int mode, byte[] input) {
        try {
            // A new Cipher on each call, since a Cipher object keeps state and is not shared
            // across threads.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, key, iv);
            return cipher.doFinal(input);
        } catch (Exception e) {
            // Any failure, such as damaged cipher text on decrypt, comes out unchecked.
            throw new IllegalStateException("Encryption failed", e);
        }
    }
}
