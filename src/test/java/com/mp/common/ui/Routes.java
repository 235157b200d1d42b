package com.mp.common.ui;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** ARouter keeps the Application of its first init for the whole JVM, while each Robolectric test makes its own. */
public final class Routes {
    /** Context-less navigation (e.g. WebViewActivity.startActivity) then starts from this test's Application. */
    public static void toThisApp() {
        try {
            ARouter.getInstance();
            Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
