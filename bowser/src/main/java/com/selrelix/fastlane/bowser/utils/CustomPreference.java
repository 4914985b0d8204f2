/*
 * Stores strings in SharedPreferences with both the key and the value AES/CBC-encrypted and then
 * Base64-encoded. The AES key is built from the first 16 decimal digits of the modulus of an RSA
 * key pair kept in AndroidKeyStore under alias, and the IV is read as Base64 from the "VECTOR_ID"
 * entry through SaveUtils.getCommonData. Each plaintext gives the same ciphertext every time,
 * because key and IV are fixed and doFinal returns a cipher to its initialized state; this is what
 * lets a stored key be found by encrypting the key again. The constructor loads or creates the key
 * pair, initializes both ciphers and opens the preferences; it must finish before get or put is
 * used. Security failures in the constructor are rethrown as CustomPreferenceException.
 */
package com.selrelix.fastlane.bowser.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.interfaces.RSAKey;
import java.util.Calendar;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class CustomPreference {
    public SharedPreferences preferences;
    public Context mContext;
    public KeyStore keyStore;
    /**
     * Both ciphers are created once and reused for every call, relying on doFinal resetting them
     * to their initialized state.
     */
    public final Cipher writer;
    public final Cipher reader;
    /**
     * The keystore entry holding the key pair; a different alias would create a new pair, and so a
     * new AES key, and entries written before could no longer be decrypted.
     */
    public String alias = "ThawaniAlias";
    public byte[] initVector = null;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public CustomPreference(Context context, String preferenceName) {
        try {
            writer = Cipher.getInstance("AES/CBC/PKCS5Padding");
            reader = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.mContext = context;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            try {
                // AndroidKeyStore takes a null load parameter, which opens it for use.
                keyStore.load(null);
            } catch (IOException e) {
                // a failed load is ignored
            }
            // API 18 to 22 generate with KeyPairGeneratorSpec. Every other level goes to
            // createNewKeys, which generates only on 23 and above.
            if (android.os.Build.VERSION.SDK_INT >= 18 && android.os.Build.VERSION.SDK_INT < 23) {
                try {
                    // Create new key if needed
                    if (!keyStore.containsAlias(alias)) {
                        Locale saveLocale = Locale.getDefault();
                        // The default locale and resource configuration are switched to English
                        // for key generation and restored once the pair exists.
                        setLocale(Locale.ENGLISH);
                        Calendar start = Calendar.getInstance(Locale.ENGLISH);
                        Calendar end = Calendar.getInstance(Locale.ENGLISH);
                        // The certificate is valid for one year from now.
                        end.add(Calendar.YEAR, 1);
                        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                                .setAlias(alias)
                                .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                                .setSerialNumber(BigInteger.ONE)
                                .setStartDate(start.getTime())
                                .setEndDate(end.getTime())
                                .build();
                        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                        generator.initialize(spec);
                        generator.generateKeyPair();
                        setLocale(saveLocale);
                    }
                } catch (Exception e) {
                    // Generation failures are only shown as a toast and logged, and construction
                    // goes on to read the entry.
                    Toast.makeText(context, "Exception " + e.getMessage() + " occured", Toast.LENGTH_LONG).show();
                    android.util.Log.e("CustomPRef", android.util.Log.getStackTraceString(e));
                }
            } else {
                this.createNewKeys();
            }
            // The private key entry is needed because the AES key is taken from its RSA modulus.
            initCiphers((KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null));
            preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        } catch (GeneralSecurityException e) {
            throw new CustomPreferenceException(e);
        }
    }

    /**
     * Generates the pair only when alias is missing and the API level is 23 or above; below 23 it
     * does nothing. Exceptions are swallowed and logged only in debug mode.
     */
    @SuppressLint("WrongConstant")
    public void createNewKeys() {
        try {
            // Create new key if needed
            if (!keyStore.containsAlias(alias)) {

                Calendar start = Calendar.getInstance(Locale.ENGLISH);

                Calendar end = Calendar.getInstance(Locale.ENGLISH);
                end.add(Calendar.YEAR, 1);

                if (Build.VERSION.SDK_INT >= 23) {
                    //Saving locale
                    Locale saveLocale = Locale.getDefault();
                    setLocale(Locale.ENGLISH);

                    KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                    KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                            alias,
                            4
                    )
                            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                            .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PSS)
                            .setKeyValidityStart(start.getTime())
                            .setKeyValidityEnd(end.getTime())
                            .build();

                    // Initialization of key generator with above spec.
                    generator.initialize(spec);

                    KeyPair keyPair = generator.generateKeyPair();
                    java.security.Signature s = java.security.Signature
                            .getInstance("SHA256withRSA/PSS");

                    setLocale(saveLocale);
                    s.initSign(keyPair.getPrivate());

                }
            }
        } catch (Exception e) {
            if (Log.debugMode.equals("true"))Log.e("CustomPRef", Log.getStackTraceString(e));
        }
    }

    /**
     * Looks the entry up by its encrypted key; the fallback is returned only when the key is
     * absent, while a stored value that fails to decrypt gives null.
     */
    public String getString(String key, String fallback) {
        if (preferences.contains(toKey(key))) {
            return decrypt(preferences.getString(toKey(key), ""));
        }

        return fallback;
    }

    /**
     * A null value removes the entry instead of storing anything.
     */
    public void put(String key, String unencryptedValue) {
        if (unencryptedValue == null) {
            preferences.edit().remove(toKey(key)).apply();
        } else {
            putValue(toKey(key), unencryptedValue);
        }
    }

    /**
     * Gives the same stored key for the same plain key every time, so put and getString find one
     * another's entries.
     */
    public final String toKey(String key) {
        return encrypt(key, writer);
    }

    public final void putValue(String key, String value) {
        String secretValue = encrypt(value, writer);
        preferences.edit().putString(key, secretValue).apply();
    }

    public String encrypt(String input, Cipher writer) {
        byte[] bytes = null;
        try {
            bytes = writer.doFinal(input.getBytes());
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Returns null when doFinal fails, for example with BadPaddingException after a different key
     * or IV.
     */
    public String decrypt(String cypherText) {
        byte[] bytes = Base64.decode(cypherText, Base64.NO_WRAP);
        byte[] byteCipherText = null;
        try {
            byteCipherText = reader.doFinal(bytes);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        String s = null;
        if (byteCipherText == null) {
            return s;
        }
        try {
            s = new String(byteCipherText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("CustomPRef", e.getMessage());
        }
        return s;
    }

    /**
     * Both ciphers get the same key and IV, so anything writer produces can be read back by
     * reader.
     */
    public void initCiphers(KeyStore.PrivateKeyEntry privateKeyEntry) throws InvalidKeyException, InvalidAlgorithmParameterException {
        IvParameterSpec ivSpec = getIv();
        SecretKeySpec secretKey = getSecretKey(privateKeyEntry);
        writer.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
        reader.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
    }

    /**
     * The IV comes from the Base64 "VECTOR_ID" entry; any exception while decoding leaves the spec
     * null.
     */
    public IvParameterSpec getIv() {
        IvParameterSpec ivParameterSpec = null;
        try {
            String _vector_id = SaveUtils.getCommonData("PREFERENCE", mContext, "VECTOR_ID", "");
            ivParameterSpec = new IvParameterSpec(Base64.decode(_vector_id, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ivParameterSpec;
    }

    /**
     * The modulus's decimal string gives 16 ASCII digit bytes, an AES-128 key, which stays the
     * same as long as the keystore pair does.
     */
    public SecretKeySpec getSecretKey(KeyStore.PrivateKeyEntry privateKeyEntry) {
        String modulus = ((RSAKey) privateKeyEntry.getPrivateKey()).getModulus().toString();
        String key = modulus.substring(0, 16);
        return new SecretKeySpec(key.getBytes(), "AES");
    }

    @SuppressWarnings("serial")
    public static class CustomPreferenceException extends RuntimeException {
        public CustomPreferenceException(Throwable e) {
            super(e);
        }
    }

    /**
     * Changes both the JVM default locale and the locale of this context's resources.
     */
    public final void setLocale(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = mContext.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
