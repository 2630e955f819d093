/*
 * Reads a stream to its end into memory and returns it as UTF-8 text.
 */
package com.alveren.aliyun.sdk.kit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ToolsKit {

    /** The stream's bytes as UTF-8 text; "" for no stream. */
    public static String inputStream2String(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read gives -1 at the stream's end.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // Decoding once at the end keeps multi-byte characters whole when they span two
            // 4096-byte reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
