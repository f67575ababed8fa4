/*
 * Static byte helpers: writing a short big-endian into two bytes, rendering bytes as lowercase
 * hex, and copying a slice of an array.
 */
package com.zenratix.kksocialsecurity.utils;

public class ByteUtils {
    public static void Word2Byte(byte[] pData, int nOffset, short n) {
        // High byte first: n = 0x1234 stores 0x12 at nOffset and 0x34 at nOffset + 1. The array
        // must have room for both bytes.
        pData[nOffset] = (byte) (n >> 8);
        pData[nOffset + 1] = (byte) n;
    }

    public static String byte2Str(byte[] data) {
        if (data == null || data.length <= 0) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; ++i) {
            // Masking with 0xFF maps negative bytes to 0..255, and values below 16 get a leading
            // zero, so each byte yields exactly two digits: -1 gives "ff" and 10 gives "0a".
            int v = data[i] & 0xFF;
            if (v < 16) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Long.toString(v, 16));
        }
        return stringBuffer.toString();
    }

    /**
     * 从一个byte数组中截取一部分
     * @param begin （包含）
     */
    public static byte[] subByte(byte[] src, int begin, int count) {
        int bytelength = src.length;
        // A negative start or an end past the array returns null rather than throwing.
        if (begin < 0 || begin + count > bytelength) {
            return null;
        }
        if (count < 0) {//小于0认为从begin下标开始截取到最后
            count = src.length - begin;
        }
        byte[] bs = new byte[count];
        for (int i = 0; i < count; i++) {
            bs[i] = src[i + begin];
        }
        return bs;
    }
}
