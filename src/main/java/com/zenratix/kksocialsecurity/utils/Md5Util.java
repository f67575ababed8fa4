package com.zenratix.kksocialsecurity.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * MD5 digests (lower-case hex) and the request signatures built on them.
 */
public class Md5Util {

    /**
     * Request signature: the parameters sorted by name, joined as "a=1&b=2", then "&key=" and the
     * key appended; the MD5 of that text. Parameters with a null value are left out.
     */
    public static String getSignature(Map<String, ?> params, String key) throws IOException {
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                sorted.put(entry.getKey(), entry.getValue());
            }
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append("key=").append(key);
        return toHex(digest(builder.toString().getBytes("UTF-8")));
    }

    /**
     * The names and values joined in the given order as "n1=v1&n2=v2", then MD5.
     */
    public static String getMD5String(String[] names, String[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (i > 0) {
                builder.append('&');
            }
            builder.append(names[i]).append('=').append(i < values.length ? values[i] : "");
        }
        return stringToMD5(builder.toString());
    }

    /** MD5 of a password before it is sent. */
    public static String md5Sign(String password) {
        return stringToMD5(password);
    }

    public static String stringToMD5(String text) {
        if (text == null) {
            return null;
        }
        return toHex(digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** MD5 of a file's content, or null when the file can't be read. */
    public static String getMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            return toHex(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            LogUtils.info("getMD5: " + e.getMessage());
            return null;
        }
    }

    private static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
