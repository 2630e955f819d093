/*
 * Creates directories and deletes single paths through java.io.File, reporting success as a
 * boolean.
 */
package com.callelia.fitness.util;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /** 目录不存在时创建（含上级目录） */
    public static boolean createDirFile(String path) {
        File dir = new File(path);
        // An existing path counts as success even if it is a plain file rather than a directory.
        return dir.exists() || dir.mkdirs();
    }

    /** 删除一个文件或空目录 */
    public static boolean deleteFile(String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
