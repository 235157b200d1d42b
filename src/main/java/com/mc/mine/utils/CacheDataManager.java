/*
 * Measures and clears the app's internal cache directory and, while external storage is mounted,
 * its external cache directory too. Sizes come from a recursive walk that adds up file lengths,
 * and the total is turned into a two-decimal string ending in K, M, GB or TB. Clearing is a
 * depth-first recursive delete.
 */
package com.mc.mine.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CacheDataManager {

    /**
     * 获取app缓存数据大小
     * @param context 上下文
     * @return 缓存大小
     */
    public static String getTotalCacheSize(Context context){
        long cacheSize =  getFolderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted, the same condition under
        // which clearAllCache deletes it.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);

    }

    /**
     * 清除所有缓存
     * @param context 上下文
     */
    public static void clearAllCache(Context context){
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            deleteDir(context.getExternalCacheDir());
        }
    }


    /**
     * 删除文件夹
     * @param dir 文件
     */
    private static boolean deleteDir(File dir){
        if (dir == null){
            return false;
        }

        if (!dir.isDirectory()){
            return dir.delete();
        }

        String[] children = dir.list();
        // A directory whose listing fails is left in place together with its contents.
        if (children == null){
            return false;
        }
        for (String child: children) {
            // The child results are ignored, so one file that cannot be deleted only makes the
            // final dir.delete() fail.
            deleteDir(new File(dir, child));
        }

        // Once emptied, the cache directory itself is removed as well.
        return dir.delete();
    }

    /**
     * 获取文件夹大小
     */
    private static long getFolderSize(File file){
        long size = 0;

        // Any exception ends the walk and returns the bytes added up so far, so a null directory
        // gives 0.
        try {
            File[] fileList = file.listFiles();
            if (fileList == null){
                return 0;
            }
            for (File temp: fileList) {
                if (temp.isDirectory()){
                    size += getFolderSize(temp);
                }else {
                    size += temp.length();
                }
            }
        }catch (Exception e){
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String getFormatSize(double size){
        double kiloByte = size/1024;
        // Anything under 1024 bytes is reported as 0K rather than as a byte count.
        if (kiloByte < 1){
            return "0K";
        }

        double megaByte = kiloByte/1024;
        if (megaByte < 1){
            // Two decimals with half-up rounding: 1536 bytes is 1.5 kilobytes, shown as 1.50K, and
            // 5,242,880 bytes gives 5.00M.
            BigDecimal result1 = new BigDecimal(kiloByte);
            return result1.setScale(2, RoundingMode.HALF_UP).toPlainString() +"K";
        }

        double gigaByte = megaByte/1024;
        if (gigaByte < 1){
            BigDecimal result2 = new BigDecimal(megaByte);
            return result2.setScale(2, RoundingMode.HALF_UP).toPlainString() +"M";
        }

        double teraByte = gigaByte/1024;
        if (teraByte <1){
            BigDecimal result2 = new BigDecimal(gigaByte);
            return result2.setScale(2, RoundingMode.HALF_UP).toPlainString() +"GB";
        }

        BigDecimal result3 = new BigDecimal(teraByte);
        return result3.setScale(2, RoundingMode.HALF_UP).toPlainString() +"TB";



    }
}
