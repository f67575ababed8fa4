/*
 * Checks the app's crypto helpers: the AES and DES round trips, and the request signature, which
 * is compared with an MD5 computed here over the expected sorted string.
 */
package com.zenratix.kksocialsecurity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class CryptoTest {

    @Test
    public void aesAndDesRoundTripWithTheAppKeys() throws Exception {
        // Encrypt takes no key while Decrypt is given one, so the round trip holds only if Encrypt
        // uses that same key.
        String aes = AES.Encrypt("张三");
        assertEquals("张三", AES.Decrypt(aes, "YOUR_AES_KEY_16B"));

        String des = DES.encrypt("13800138000");
        assertNotEquals("13800138000", des);
        assertEquals("13800138000", DES.decrypt(des));
        // text that is not ciphertext comes back as it is, without an exception
        assertEquals("plain-text", DES.decrypt("plain-text"));
    }

    @Test
    public void signatureSortsParametersAndAppendsKey() throws Exception {
        // The LinkedHashMap keeps an unsorted insertion order and holds a Long timestamp, while
        // the HashMap has no fixed order and holds strings. Equal signatures show that
        // getSignature sorts the keys itself and turns the values into the same text.
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("userId", "7");
        a.put("reqTimesTamp", 1700000000000L);
        a.put("fromModel", "1");
        Map<String, String> b = new HashMap<>();
        b.put("fromModel", "1");
        b.put("userId", "7");
        b.put("reqTimesTamp", "1700000000000");

        String expected = md5("fromModel=1&reqTimesTamp=1700000000000&userId=7&key=K");
        assertEquals(expected, Md5Util.getSignature(a, "K"));
        assertEquals(expected, Md5Util.getSignature(b, "K"));
        assertNotEquals(expected, Md5Util.getSignature(b, "OTHER"));
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // %032x pads with leading zeros because BigInteger drops leading zero bytes; signum 1
        // keeps the digest positive.
        return String.format("%032x", new BigInteger(1, d));
    }
}
