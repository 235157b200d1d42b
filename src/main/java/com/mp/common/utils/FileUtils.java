package com.mp.common.utils;

import java.io.File;

public class FileUtils {

    /** 应用外部私有目录（没有外部存储时用内部目录） */
    public static File getExternalFilesDir(String type) {
        File dir = AppUtils.getContext().getExternalFilesDir(type);
        if (dir == null) dir = new File(AppUtils.getContext().getFilesDir(), type == null ? "" : type);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
