package com.zenratix.kksocialsecurity.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) with the app's key; ciphertext travels as Base64. The user's phone
 * number, name and login account are stored and sent in this form.
 */
public class DES {
    private static final String KEY = "DES_KEY8";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    private static Cipher cipher(int mode) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey key = factory.generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        return cipher;
    }

    public static String encrypt(String content) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encode(encrypted);
    }

    /**
     * Never throws: text that is not this key's ciphertext (or null) comes back unchanged.
     */
    public static String decrypt(String content) {
        if (content == null || content.isEmpty()) {
            return content;
        }
        try {
            byte[] original = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content));
            return new String(original, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.info("DES decrypt failed: " + e.getMessage());
            return content;
        }
    }
}
