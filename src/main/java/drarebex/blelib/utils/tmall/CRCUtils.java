package drarebex.blelib.utils.tmall;

import java.nio.charset.Charset;

import drarebex.blelib.utils.HexUtil;

/**
 * Opens the enciphered part of a broadcast scale's advertisement: the bytes are XORed with the key
 * (the device secret followed by the packet's random part) and then checked against the packet's
 * CRC-8, which covers the random bytes and the plain bytes.
 */
public class CRCUtils {

    /**
     * Returns the plain bytes, or null when the data is not hex or the CRC does not match.
     */
    public static byte[] CRC_Decrypt(String key, String random, String data, String crc) {
        try {
            byte[] keyBytes = key.getBytes(Charset.forName("UTF-8"));
            byte[] cipher = HexUtil.hexStringToBytes(data);
            byte[] plain = new byte[cipher.length];
            for (int i = 0; i < cipher.length; i++) {
                plain[i] = (byte) (cipher[i] ^ keyBytes[i % keyBytes.length]);
            }
            int expected = Integer.parseInt(crc, 16);
            int actual = crc8(HexUtil.hexStringToBytes(random), crc8(plain, 0));
            return expected == actual ? plain : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * CRC-8 with polynomial 0x07, continuing from crc.
     */
    static int crc8(byte[] bytes, int crc) {
        for (byte b : bytes) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xff : (crc << 1) & 0xff;
            }
        }
        return crc;
    }
}
