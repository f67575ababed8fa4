/*
 * Text encryption helpers built on AES/ECB/PKCS5Padding, with the ciphertext carried as Base64
 * text. Encrypt and the one-argument Encrypt_Exchange use keys fixed in the method, while the
 * other methods take the key from the caller. ECB uses no IV, so equal input and key always give
 * equal output.
 */
package com.zenratix.kksocialsecurity.utils;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AES {


    /**
     * Throws on any failure; the key string's UTF-8 bytes must be 16, 24 or 32 long for
     * Cipher.init to accept them.
     */
    public static String Encrypt(String sSrc) throws Exception {
        String sKey = "YOUR_AES_KEY_16B";
        byte[] raw = sKey.getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// "算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));

        return Base64.encode(encrypted);//此处使用BASE64做转码功能
    }


    //解密
    public static String Decrypt(String sSrc, String sKey) throws Exception {
        // Returns null instead of throwing for a null key, a key not exactly 16 chars long, or any
        // exception in decoding or decryption.
        try {
            // 判断Key是否正确
            if (sKey == null) {
                System.out.print("Key为空null");
                return null;
            }
            // 判断Key是否为16位
            if (sKey.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            // The length check counts chars, but the key used is the UTF-8 bytes, so 16 ASCII
            // chars give a 128-bit key.
            byte[] raw = sKey.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            Base64 mBase64 = new Base64();//先用base64解密
            byte[] encrypted1 = mBase64.decode(sSrc);

            try {
                byte[] original = cipher.doFinal(encrypted1);
                return new String(original, "utf-8");
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }

    }

    public static String Encrypt_Exchange(String content) throws Exception {

        String sKey = "EXCHANGE_KEY_16B";
        byte[] raw = sKey.getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// "算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));

        return Base64.encode(encrypted);//此处使用BASE64做转码功能

    }

    /**
     * The seed is used directly as key bytes, not to derive a key, so its UTF-8 encoding must be
     * 16, 24 or 32 bytes or Cipher.init throws.
     */
    public static String Encrypt_Exchange(String content, String seed) throws Exception {
        byte[] raw = seed.getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// "算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));

        return Base64.encode(encrypted);//此处使用BASE64做转码功能

    }

    public static String aesEncrypt(String content, String aesKey) {
        return Base64.encode(aesEncryptToBytes(content, aesKey));
    }

    /**
     * Any failure, such as a key of the wrong length, becomes a RuntimeException with a fixed
     * message; the key is encoded with the platform default charset, UTF-8 on Android.
     */
    private static byte[] aesEncryptToBytes(String content, String aeskey) {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            kgen.init(128);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aeskey.getBytes(), "AES"));
            return cipher.doFinal(content.getBytes("utf-8"));
        } catch (Exception e) {
            throw new RuntimeException("AES加密失败！");
        }
    }
}
