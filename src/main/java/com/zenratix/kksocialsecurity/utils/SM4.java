/*
 * Wraps SM4 encryption in ECB mode with PKCS5 padding, plus SM3 hashing, using the Bouncy Castle
 * provider. Keys and ciphertext are passed as hex strings and plaintext as UTF-8 text. A new
 * Cipher is built on each call, so no cipher state is shared between calls. verifyEcb decrypts a
 * ciphertext and compares the bytes with an expected plaintext. The SM3encrypt overloads hash a
 * string, a file or a byte array and return hex.
 */
package com.zenratix.kksocialsecurity.utils;

import cn.hutool.core.io.FileUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;

public class SM4 {

    public static final String ALGORITHM_NAME_ECB_PADDING = "SM4/ECB/PKCS5Padding";

    public static final String SM3KEY = "YOUR_SM3_KEY_HEX";
    private static final String ENCODING = "UTF-8";

    static {
        // The provider is registered for the whole process when the class loads. generateEcbCipher
        // also passes its own provider instance directly to Cipher.getInstance.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * 生成ECB暗号
     *
     * @param algorithmName 算法名称
     * @param mode          模式
     * @param key
     * @return
     * @throws Exception
     */
    private static Cipher generateEcbCipher(String algorithmName, int mode, byte[] key)
            throws Exception {
        Cipher cipher = Cipher.getInstance(algorithmName, new BouncyCastleProvider());
        // SM4 uses a 128-bit key, so hexKey should be 32 hex digits. cipher.init rejects keys of
        // other lengths.
        Key sm4Key = new SecretKeySpec(key, "SM4");
        cipher.init(mode, sm4Key);
        return cipher;
    }

    public static String encryptEcb(String hexKey, String paramStr) throws Exception {
        // 16进制字符串-->byte[]
        byte[] keyData = ByteUtils.fromHexString(hexKey);
        // String-->byte[]
        byte[] srcData = paramStr.getBytes(ENCODING);
        // 加密后的数组
        byte[] cipherArray = encrypt_Ecb_Padding(keyData, srcData);
        // byte[]-->hexString
        return ByteUtils.toHexString(cipherArray);
    }

    /**
     * 加密模式之         ECB
     *
     * @param key
     * @param data
     * @return
     * @throws Exception
     */
    private static byte[] encrypt_Ecb_Padding(byte[] key, byte[] data) throws Exception {
        Cipher cipher = generateEcbCipher(ALGORITHM_NAME_ECB_PADDING, Cipher.ENCRYPT_MODE, key);
        // Padding grows the output to the next full 16-byte block. For example, 5 bytes of
        // plaintext become 16 bytes, or 32 hex digits, and exactly 16 bytes become 32 bytes.
        return cipher.doFinal(data);
    }

    public static String decryptEcb(String hexKey, String cText) throws Exception {
        // hexString-->byte[]
        byte[] keyData = ByteUtils.fromHexString(hexKey);
        // hexString-->byte[]
        byte[] cipherData = ByteUtils.fromHexString(cText);
        // 解密
        byte[] srcData = decrypt_Ecb_Padding(keyData, cipherData);
        // byte[]-->String
        return new String(srcData, ENCODING);
    }

    /**
     * 解密模式之   ECB
     *
     * @param key
     * @param cipherText
     * @return
     * @throws Exception
     */
    public static byte[] decrypt_Ecb_Padding(byte[] key, byte[] cipherText) throws Exception {
        Cipher cipher = generateEcbCipher(ALGORITHM_NAME_ECB_PADDING, Cipher.DECRYPT_MODE, key);
        // A wrong key or damaged ciphertext usually fails the padding check at doFinal, which
        // throws instead of returning garbage.
        return cipher.doFinal(cipherText);
    }


    /**
     * 解密模式之   ECB   (加密比对)
     *
     * @param hexKey
     * @param cText
     * @param paramStr
     * @return
     * @throws Exception
     */
    public static boolean verifyEcb(String hexKey, String cText, String paramStr) throws Exception {
        // hexString-->byte[]
        byte[] keyData = ByteUtils.fromHexString(hexKey);
        // hexString-->byte[]
        byte[] cipherData = ByteUtils.fromHexString(cText);
        // 解密
        byte[] srcData = decrypt_Ecb_Padding(keyData, cipherData);
        //原文
        byte[] bytes = paramStr.getBytes(ENCODING);
        // Returns true only when the decrypted bytes match the UTF-8 bytes of paramStr exactly. A
        // decryption failure throws rather than returning false.
        return Arrays.equals(srcData, bytes);
    }

    public static String SM3encrypt(String text) {
        String encryptSM3 = "";
        try {
            encryptSM3 = ByteUtils.toHexString(hash(text.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encryptSM3;
    }

    private static byte[] hash(byte[] srcData) {
        SM3Digest digest = new SM3Digest();
        digest.update(srcData, 0, srcData.length);
        // The buffer is sized by getDigestSize, which is 32 bytes for SM3, so the hex result is 64
        // characters.
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return hash;
    }

    public static String SM3encrypt(File file) {
        String encryptSM3 = "";
        try {
            encryptSM3 = ByteUtils.toHexString(hash(FileUtil.readBytes(file)));
        } catch (Exception e) {
            // Unlike the other two overloads, which only print the stack trace, a failure here is
            // thrown again with the file named in the message.
            throw new IllegalStateException("SM3 hash of file failed: " + file, e);
        }
        return encryptSM3;
    }

    public static String SM3encrypt(byte[] text){
        String encryptSM3 = "";
        try {
            encryptSM3 = ByteUtils.toHexString(hash(text));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptSM3;
    }
}
