/*
 * gzip writes the UTF-8 bytes into memory and Base64-encodes the result on one line. Null or empty
 * text comes back unchanged, and a write failure gives null.
 */
package com.util.String;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * Compresses request bodies sent with "isgzip": gzip, then Base64 so it travels as text.
 */
public class StrZip {

    public static java.lang.String gzip(java.lang.String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Read only after try-with-resources has closed the gzip stream, which writes its trailer
        // on close; reading inside the try would give incomplete data.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
