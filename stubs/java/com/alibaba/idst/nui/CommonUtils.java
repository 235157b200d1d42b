// Stand-in for the Alibaba NUI SDK's CommonUtils: the SDK workspace directory in the app's files dir.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "nui").getAbsolutePath();
    }

    /** The real SDK copies its model files here; the stand-in has none, it only makes the directory. */
    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
