// Stand-in for OKBLE (com.a1anwang.okble is not served): byte helpers.
package com.a1anwang.okble.common;

public class OKBLEDataUtils {
    /** Two upper-case hex digits per byte; "" for null. */
    public static String BytesToHexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }
}
