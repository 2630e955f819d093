package drarebex.blelib.scan;

import java.util.Arrays;

/**
 * Reads fields of a raw BLE advertisement: a run of [length][type][data] structures.
 */
public class ScannerServiceParser {

    private static final int MANUFACTURER_SPECIFIC_DATA = 0xFF;

    /**
     * The manufacturer-specific data (AD type 0xFF), company id included, or null when the
     * advertisement has none.
     */
    public static byte[] decodeManufacturer(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xff;
            if (length == 0 || index + length > scanRecord.length - 1) {
                return null;
            }
            int type = scanRecord[index + 1] & 0xff;
            if (type == MANUFACTURER_SPECIFIC_DATA) {
                return Arrays.copyOfRange(scanRecord, index + 2, index + 1 + length);
            }
            index += length + 1;
        }
        return null;
    }
}
