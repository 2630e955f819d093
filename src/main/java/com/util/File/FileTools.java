/*
 * Checks whether external storage is mounted and makes a file inside a folder on demand.
 * getFileDirAndFileName creates the folder first, then the file, and throws IOException when
 * either cannot be made.
 */
package com.util.File;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileTools {

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The file name in dir, both made when missing. */
    public static File getFileDirAndFileName(String dir, String name) throws IOException {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File file = new File(folder, name);
        // An existing file is returned unchanged; only a missing one is created, empty.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot make " + file);
        }
        return file;
    }
}
