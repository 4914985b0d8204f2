/*
 * Stand-in for the outside "cryptlib" library the LPG app (pcx.indianoil.in) calls for its protocol
 * payloads (request field UpdatedEncPayload, response field EncResponse): no registry serves it.
 * What the app's calls use: md5 of a key phrase (lower-case hex, 32 characters, used as the
 * AES-256 key), AES/CBC/PKCS5Padding with the given IV, Base64 text. Key and IV strings are taken
 * byte for byte, cut or zero-padded to 32 and 16 bytes, as the app passes IVs of other lengths.
 */
package cryptlib;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptLib {

    private CryptLib() {
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 of the AES-CBC cipher text of plainText, or null when it can't be made. */
    public static String encrypt(String plainText, String key, String iv) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            return null;
        }
    }

    /** The plain text of a Base64 cipher text made by encrypt with the same key and IV, or null. */
    public static String decrypt(String cipherText, String key, String iv) {
        if (cipherText == null) {
            return null;
        }
        try {
            byte[] in = Base64.getMimeDecoder().decode(cipherText);
            return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 32);
        byte[] ivBytes = Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
        return cipher;
    }
}
