package galnofen.android.impl.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Conversions of values to other forms.
 */
public class Conversion {

    /**
     * @return the digest of the text's UTF-8 bytes under the algorithm, e.g. "SHA-1", in lower-case
     * hex
     */
    public static String hash(String text, String algorithm) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps leading zeros, so each byte gives two digits: 0x0a gives "0a". A
                // SHA-1 digest gives 40 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalArgumentException("No digest " + algorithm, e);
        }
    }
}
