/*
 * Stores preference values encrypted with AES-CBC under a 16-byte key cut from a SHA-256 hash,
 * while the keys stay plain. Every getter reads the stored text, decrypts it and parses it, and
 * falls back to the default when the entry is absent or fails to decrypt or parse. The Editor
 * encrypts each value before handing it to the wrapped editor. Ints and booleans are stored as
 * decimal or "true"/"false" text, so getString can read any entry.
 */
package com.selrelix.fastlane.bowser.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A preference file whose values are stored AES-encrypted (key derived from the package name and
 * the device's ANDROID_ID, a fresh IV per value). Keys stay readable. Read a value back with the
 * getter of the type it was put with; a value that can't be decrypted reads as the default.
 */
public class ObscuredSharedPreferences {
    public final SharedPreferences delegate;
    public final byte[] key;

    public ObscuredSharedPreferences(Context context, SharedPreferences delegate) {
        this.delegate = delegate;
        this.key = deriveKey(context);
    }

    public static ObscuredSharedPreferences getPrefs(Context context, String name, int mode) {
        return new ObscuredSharedPreferences(context, context.getSharedPreferences(name, mode));
    }

    /**
     * The key is the first 16 bytes of SHA-256 over "package|ANDROID_ID", so it differs per device
     * and package. Values written under another key then read as defaults.
     */
    public static byte[] deriveKey(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((context.getPackageName() + "|" + androidId).getBytes("UTF-8"));
            return Arrays.copyOf(hash, 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String key, String defValue) {
        String value = decrypt(delegate.getString(key, null));
        return value != null ? value : defValue;
    }

    public int getInt(String key, int defValue) {
        String value = decrypt(delegate.getString(key, null));
        try {
            // An entry that decrypts to non-numeric text, such as a boolean stored under the same
            // key, gives the default.
            return value != null ? Integer.parseInt(value) : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = decrypt(delegate.getString(key, null));
        // Any decrypted text other than "true" (case ignored) reads as false rather than as the
        // default.
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }

    public Editor edit() {
        return new Editor(delegate.edit());
    }

    /**
     * The output is Base64, with no line breaks, of the 16-byte random IV followed by the
     * ciphertext. The fresh IV makes the same value encrypt differently each time.
     */
    public String encrypt(String value) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String decrypt(String stored) {
        if (stored == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 bytes are taken back as the IV and the rest as ciphertext. Bad Base64,
            // a too-short input, a different key or broken padding all land in the catch and give
            // null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Encrypts each value as it is put; commit or apply writes them.
     */
    public class Editor {
        public final SharedPreferences.Editor delegate;

        public Editor(SharedPreferences.Editor delegate) {
            this.delegate = delegate;
        }

        public Editor putString(String key, String value) {
            // A null value removes the entry instead of storing it, so a later get returns the
            // default.
            if (value == null) {
                delegate.remove(key);
            } else {
                delegate.putString(key, encrypt(value));
            }
            return this;
        }

        public Editor putInt(String key, int value) {
            delegate.putString(key, encrypt(String.valueOf(value)));
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            delegate.putString(key, encrypt(String.valueOf(value)));
            return this;
        }

        public boolean commit() {
            return delegate.commit();
        }

        public void apply() {
            delegate.apply();
        }
    }
}
