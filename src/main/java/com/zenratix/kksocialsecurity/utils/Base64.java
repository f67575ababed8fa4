package com.zenratix.kksocialsecurity.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Standard Base64 (RFC 4648, no line breaks) plus file helpers.
 */
public class Base64 {

    public Base64() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /**
     * Line breaks and blanks in the input are ignored.
     */
    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        return java.util.Base64.getMimeDecoder().decode(str);
    }

    /**
     * The file's bytes as Base64, or null when it can't be read.
     */
    public static String fileToBase64(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return encode(readAll(in));
        } catch (IOException e) {
            LogUtils.info("fileToBase64: " + e.getMessage());
            return null;
        }
    }

    public static String Mp4ToBase64(String path) {
        return fileToBase64(path);
    }

    /**
     * Writes the decoded bytes to a new file in the app's picture folder and returns its path, or
     * null when the text is empty or can't be written.
     */
    public static String base64ToFile(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        File file = new File(OtherTools.getNewFilePath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(decode(base64));
            return file.getAbsolutePath();
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.info("base64ToFile: " + e.getMessage());
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
