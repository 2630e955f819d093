/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KB chunks, so a large file is
 * never held in memory whole.
 */
package com.util.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5 {

    /** The file's MD5 as 32 lower-case hex digits, or null when it can't be read. */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff keeps negative bytes positive, so -1 prints as ff. The %02x
                // pattern pads small values, so 10 prints as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
