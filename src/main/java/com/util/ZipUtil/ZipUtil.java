/*
 * zip checks the source folder and makes the output folder. add then walks the tree recursively
 * and writes each file as an entry named by its path below srcDir; subfolders get no entries of
 * their own.
 */
package com.util.ZipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs a folder (the band's logs) into one zip file.
 */
public class ZipUtil {

    /**
     * Zips every file under srcDir into outDir/&lt;srcDir's name&gt;.zip; returns that file's
     * path, or null when srcDir holds nothing.
     */
    public static String zip(String srcDir, String outDir) throws IOException {
        File src = new File(srcDir);
        File[] files = src.listFiles();
        // Null from listFiles means srcDir is missing or not a folder. An empty folder also
        // returns null without making a zip.
        if (files == null || files.length == 0) {
            return null;
        }
        File out = new File(outDir);
        if (!out.exists() && !out.mkdirs()) {
            throw new IOException("cannot make " + outDir);
        }
        // An existing zip of the same name is overwritten.
        File zipFile = new File(out, src.getName() + ".zip");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            add(zos, src, "");
        }
        return zipFile.getPath();
    }

    private static void add(ZipOutputStream zos, File file, String prefix) throws IOException {
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        byte[] buf = new byte[8192];
        for (File child : children) {
            // Entry names are relative with / separators, e.g. file b.log in subfolder a becomes
            // a/b.log.
            String name = prefix + child.getName();
            if (child.isDirectory()) {
                add(zos, child, name + "/");
                continue;
            }
            // ZipOutputStream writes one entry at a time, so each file is copied fully and its
            // entry closed before the next entry starts.
            zos.putNextEntry(new ZipEntry(name));
            try (InputStream in = new FileInputStream(child)) {
                int n;
                while ((n = in.read(buf)) > 0) {
                    zos.write(buf, 0, n);
                }
            }
            zos.closeEntry();
        }
    }
}
