/*
 * Slices a hex-encoded advertisement payload into fixed fields and, once a secret is set, decodes
 * weight, impedance and flag bits from it. The constructors cut the string by character position
 * and reverse the byte order of the ID and MAC fields; the two-argument form also sets isTMall.
 * setSecret then runs CRC_Decrypt, which passes secret, random, mData and CRC to CRCUtils and
 * reads the returned bytes into the decoded fields.
 */
package drarebex.blelib.model;

import android.support.annotation.NonNull;

import drarebex.blelib.utils.HexUtil;
import drarebex.blelib.utils.tmall.CRCUtils;

public class TaoBaoBean {
    private static final String TAG = "TaoBaoBean";

    String companyID, VID, fmask, productID, mac, random, mData, CRC;

    //解码之后
    String secret;
    int weight;
    int impedance;
    int unit;
    int division;
    int ifStateble;

    String pid;

    String tmp;
    String temp_plains;

    public int getWeight() {
        return weight;
    }

    public int getImpedance() {
        return impedance;
    }

    public int getUnit() {
        return unit;
    }

    public int getDivision() {
        return division;
    }

    public int getIfStateble() {
        return ifStateble;
    }

    /**
     * Stays false unless the two-argument constructor matches the payload MAC to mac_address.
     */
    boolean isTMall;

    /**
     * Two hex characters per byte: 0-4 company ID, 4-6 VID, 6-8 fmask, 8-12 product ID, 12-24 MAC,
     * 24-30 random, then mData, with the last two characters as CRC. Under 32 characters every
     * field stays unset; at exactly 32, mData is empty. mac_address must be non-null once the
     * length check passes.
     */
    public TaoBaoBean(String mData_str, String mac_address) {
        if (mData_str == null || mData_str.length() < 32) {
            return;
        }
        companyID = sort(mData_str.substring(0, 4));
        VID = sort(mData_str.substring(4, 6));
        fmask = sort(mData_str.substring(6, 8));
        productID = sort(mData_str.substring(8, 12));
        mac = sort(mData_str.substring(12, 24).toLowerCase());

        random = mData_str.substring(24, 30);
        mData = mData_str.substring(30, mData_str.length() - 2);
        CRC = mData_str.substring(mData_str.length() - 2, mData_str.length());

        // Reverses the MAC pairs and joins them with colons, so 112233445566 becomes
        // 66:55:44:33:22:11; the comparison is exact and case-sensitive.
        String mac_hex = getRealMac(mData_str.substring(12, 24).toUpperCase());

        if (mac_address.equals(mac_hex)) {
            isTMall = true;
        }
    }

    /**
     * Joins company ID, VID, product ID and MAC in upper case, without fmask or random.
     */
    public String getDeviceID() {
        return (companyID + VID + productID + mac).toUpperCase();
    }

    /**
     * Decodes at once from the constructor's fields; the decoded getters return zero before this
     * is called.
     */
    public void setSecret(String secret) {
        this.secret = secret;
        CRC_Decrypt();
    }


    public boolean isTMall() {
        return isTMall;
    }

    /**
     * Reads pairs from the end toward the start, adding a colon after each, then drops the final
     * colon.
     */
    String getRealMac(String mData_str) {
        StringBuilder mac = new StringBuilder();
        int from = mData_str.length();
        while (from >= 2) {
            int befor = from - 2;
            mac.append(mData_str.substring(befor, from));
            mac.append(":");
            from = befor;
        }
        mac.replace(mac.length() - 1, mac.length(), "");
        return mac.toString();
    }

    /**
     * Same slicing as the other constructor, but the MAC is upper-cased and isTMall stays false.
     */
    public TaoBaoBean(String mData_str) {
        if (mData_str == null || mData_str.length() < 32) {
            return;
        }


        companyID = sort(mData_str.substring(0, 4));
        VID = sort(mData_str.substring(4, 6));
        fmask = sort(mData_str.substring(6, 8));
        productID = sort(mData_str.substring(8, 12));
        mac = sort(mData_str.substring(12, 24).toUpperCase());

        random = mData_str.substring(24, 30);
        mData = mData_str.substring(30, mData_str.length() - 2);
        CRC = mData_str.substring(mData_str.length() - 2, mData_str.length());

    }

    @NonNull
    private String sort(String s) {
        int from = s.length();
        StringBuilder str_id1 = new StringBuilder();
        while (from >= 2) {
            int befor = from - 2;
            str_id1.append(s.substring(befor, from));
            from = befor;
        }

        return str_id1.toString();
    }

    /**
     * A null result or one under seven bytes leaves the decoded fields unchanged. Bytes 0-1 give
     * pid, 2-3 weight, 4-5 impedance, each low byte first, and byte 6 holds the flags.
     */
    private void CRC_Decrypt() {

        byte[] plains = CRCUtils.CRC_Decrypt(secret + random, random, mData, CRC);


        if (plains != null && plains.length > 6) {
            temp_plains = HexUtil.bytesToHexString(plains);
            pid = HexUtil.toHexString(plains[1]) + HexUtil.toHexString(plains[0]);
            String weightHigh = HexUtil.toHexString(plains[3]);
            String weightLow = HexUtil.toHexString(plains[2]);

            // The high byte's text comes first and the pair is parsed base 16: 0x10 at index 2 and
            // 0x27 at index 3 give 0x2710, which is 10000.
            weight = Integer.valueOf(weightHigh + weightLow, 16);

            String impedanceHigh = HexUtil.toHexString(plains[5]);
            String impedanceLow = HexUtil.toHexString(plains[4]);

            impedance = Integer.valueOf(impedanceHigh + impedanceLow, 16);

            tmp = byteToBit(plains[6]);
            // Bits come most significant first: c[0] is bit 7, c[1] bit 6 and c[3] bit 4, so 0xA0
            // gives unit 1, division 0 and stability 0.
            byte[] c = getBooleanArray(plains[6]);

            unit = c[0];//计量单位
            division = c[1];//进制
            //稳定锁定
            ifStateble = c[3];//获取稳定状态

        }
    }


    /**
     * int32转换成字节数组
     */

    public byte[] intToByte(int n) {
        // Little-endian: 0x12345678 gives bytes 78 56 34 12.
        byte[] b = new byte[4];
        b[0] = (byte) (n & 0xff);
        b[1] = (byte) (n >> 8 & 0xff);
        b[2] = (byte) (n >> 16 & 0xff);
        b[3] = (byte) (n >> 24 & 0xff);
        return b;
    }


    /**
     * 字节拆分为位数组，高位在前
     */

    public static byte[] getBooleanArray(byte b) {

        byte[] array = new byte[8];

        // Fills from index 7 down with the lowest bit, then shifts right; eight passes read each
        // original bit once, so sign extension never reaches the result.
        for (int i = 7; i >= 0; i--) {

            array[i] = (byte) (b & 1);

            b = (byte) (b >> 1);

        }

        return array;

    }


    /**
     * 字节转二进制字符
     */

    public static String byteToBit(byte b) {

        // Same bit order as getBooleanArray, as text: 0xA0 gives 10100000.
        return "" + (int) (byte) ((b >> 7) & 0x1) + (int) (byte) ((b >> 6) & 0x1) + (int) (byte) ((b >> 5) & 0x1) + (int) (byte) ((b >> 4) & 0x1)

                + (int) (byte) ((b >> 3) & 0x1) + (int) (byte) ((b >> 2) & 0x1) + (int) (byte) ((b >> 1) & 0x1) + (int) (byte) ((b >> 0) & 0x1);

    }


    public String getCompanyID() {
        return companyID;
    }

    public String getVID() {
        return VID;
    }

    public String getFmask() {
        return fmask;
    }

    public String getProductID() {
        return productID;
    }

    public String getMac() {
        return mac;
    }

    public String getRandom() {
        return random;
    }

    public String getmData() {
        return mData;
    }

    public String getCRC() {
        return CRC;
    }

    @Override
    public String toString() {
        return "TaoBaoBean{" +
                "companyID='" + companyID + '\'' +
                ", VID='" + VID + '\'' +
                ", fmask='" + fmask + '\'' +
                ", productID='" + productID + '\'' +
                ", mac='" + mac + '\'' +
                ", random='" + random + '\'' +
                ", mData='" + mData + '\'' +
                ", CRC='" + CRC + '\'' +
                ", secret='" + secret + '\'' +
                ", weight=" + weight +
                ", impedance=" + impedance +
                ", unit=" + unit +
                ", division=" + division +
                ", ifStateble=" + ifStateble +
                ", pid='" + pid + '\'' +
                ", tmp='" + tmp + '\'' +
                ", temp_plains='" + temp_plains + '\'' +
                '}';
    }
}
