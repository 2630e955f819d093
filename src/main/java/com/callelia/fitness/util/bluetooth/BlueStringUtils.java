/*
 * Converts between hex text and bytes for the scale's frames, and builds the user-profile frame
 * sent to the scale. Both public frame builders go through assemble. It lays out the body after
 * the head, XORs the body's bytes into a check byte, and returns the whole frame as lowercase hex
 * text, which hexStringToByteArray can turn into bytes.
 */
package com.callelia.fitness.util.bluetooth;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import java.util.Locale;

/**
 * 秤的数据帧与十六进制字符串之间的转换，以及发给秤的用户资料帧。
 * 用户资料帧：头字节、两个参数字节、性别（01 男, 00 女）、身高（厘米）、年龄、单位（01 千克），最后一个字节是头字节之后各字节的异或校验。
 */
public class BlueStringUtils {

    /** 电子秤（Electronic Scale）的用户资料帧头 */
    private static final String HEAD_ES = "fe";
    /** 体脂秤（Health Scale）的用户资料帧头 */
    private static final String HEAD_ALI = "fd";
    private static final String UNIT_KG = "01";

    /**
     * 十六进制字符串转整数，如 "193c" 为 6460。
     */
    public static int hexToTen(String hex) {
        // Surrounding whitespace is trimmed first; any other non-hex character makes parseInt
        // throw NumberFormatException.
        return Integer.parseInt(hex.trim(), 16);
    }

    /**
     * "fe01" 转为 {0xfe, 0x01}；长度为奇数时末尾的半个字节被丢弃。
     */
    public static byte[] hexStringToByteArray(String hex) {
        int len = hex.length() / 2;
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }

    /**
     * 字节转小写十六进制字符串，每字节两位，如 {0xcf, 0x0a} 为 "cf0a"。
     */
    public static String bytes2HexString(byte[] data) {
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking with 0xff turns a negative byte such as -49 into 207, so it prints as cf
            // instead of a sign-extended value.
            builder.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * 发给电子秤的用户资料帧：用户组 01、普通模式 00。
     */
    public static String assembingData(UserModel user) {
        return assemble(HEAD_ES, "01", "00", user);
    }

    /**
     * 发给体脂秤的用户资料帧，两个参数由调用方给出（如 "00", "01"）。
     */
    public static String assemblyAliData(String first, String second) {
        return assemble(HEAD_ALI, first, second, ApplicationEx.getInstance().getCurrentUser());
    }

    private static String assemble(String head, String first, String second, UserModel user) {
        // Only a gender equal to that exact string gives 01; a null user yields sex 00, height 00
        // and age 00.
        String sex = user != null && "男".equals(user.getGender()) ? "01" : "00";
        int height = user == null ? 0 : user.getHeight();
        int age = user == null ? 0 : user.getAge();
        // Example: parameters 01 and 00, a male user, height 170 and age 30 give the body 01 00 01
        // aa 1e 01. The running XOR goes 01, 01, 00, aa, b4, b5, so the frame is fe010001aa1e01b5;
        // the head is not part of the check.
        String body = first + second + sex + toHexByte(height) + toHexByte(age) + UNIT_KG;
        int check = 0;
        for (byte b : hexStringToByteArray(body)) {
            check ^= b & 0xff;
        }
        return head + body + toHexByte(check);
    }

    private static String toHexByte(int value) {
        // Only the low byte is kept, so a height of 256 would be sent as 00.
        return String.format(Locale.US, "%02x", value & 0xff);
    }
}
