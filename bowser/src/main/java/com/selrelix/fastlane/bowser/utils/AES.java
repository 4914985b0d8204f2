/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding. The string helpers turn text
 * into UTF-8 bytes, derive a 16-byte key with getKeyBytes, run the byte-level encrypt or decrypt,
 * and wrap the result in Base64. The same derived bytes serve as both key and IV, so decrypting
 * needs only the original key string. encrypt(String, String) also swaps two Base64 characters,
 * while localEncrypt keeps the standard alphabet.
 */
package com.selrelix.fastlane.bowser.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class AES {

    public static final String KEY = "YOUR_AES_KEY_16B";

    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        // PKCS5 padding rounds the output up to the next 16-byte block and adds a full block when
        // the input is already aligned: 5 bytes give 16, and 16 bytes give 32.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));

        // With a wrong key or IV, doFinal usually fails the padding check and throws
        // BadPaddingException rather than returning unreadable bytes.
        return cipher.doFinal(data);
    }

    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));

        return cipher.doFinal(data);
    }

    public static byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        // Truncates or zero-pads the UTF-8 key to exactly 16 bytes, which is an AES-128 key: "abc"
        // becomes 3 bytes followed by 13 zero bytes, and a 20-byte key keeps its first 16.
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes("UTF-8");
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    public static String localEncrypt(String data, String key) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        byte[] dataBytes = data.getBytes("UTF-8");

        byte[] keyBytes = getKeyBytes(key);

        byte[] encyrpted = encrypt(dataBytes, keyBytes, keyBytes);
        data = new String(Base64.encodeBase64(encyrpted));
        return data;
    }

    public static String decrypt(String encryptedData, String key) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        byte[] encryptedBytes = Base64.decodeBase64((encryptedData.getBytes("UTF-8")));
        byte[] keyBytes = getKeyBytes(key);
        byte[] plainTextBytes = decrypt(encryptedBytes, keyBytes, keyBytes);
        String str = new String(plainTextBytes, "UTF-8");
        return str;
    }

    public static String encrypt(String data, String key) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        byte[] dataBytes = data.getBytes("UTF-8");

        byte[] keyBytes = getKeyBytes(key);

        byte[] encyrpted = encrypt(dataBytes, keyBytes, keyBytes);
        data = new String(Base64.encodeBase64(encyrpted));
        // Makes the Base64 text URL-safe: '+' becomes '-' and '/' becomes '_', while '=' padding
        // stays.
        data = data.replace('+', '-');
        data = data.replace('/', '_');

        return data;
    }

}
