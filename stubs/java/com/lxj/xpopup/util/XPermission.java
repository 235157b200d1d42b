// Stand-in for XPopup's com.lxj.xpopup.util.XPermission: asks for runtime permissions (names, or the group name
// "STORAGE") through AndroidX (ContextCompat check, the activity's ActivityResultRegistry request) and reports
// onGranted when all are held, onDenied otherwise.
package com.lxj.xpopup.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XPermission {
    private static int requestCount;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    private XPermission(Context context, String... permissions) {
        this.context = context;
        for (String p : permissions) {
            if ("STORAGE".equals(p)) {
                this.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                this.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                this.permissions.add(p);
            }
        }
    }

    public static XPermission create(Context context, String... permissions) {
        return new XPermission(context, permissions);
    }

    public XPermission callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted();
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            if (callback != null) callback.onDenied();
            return;
        }
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                "XPermission#" + (requestCount++), new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder[0].unregister();
                    boolean all = !result.isEmpty() && !result.containsValue(false);
                    if (callback != null) {
                        if (all) callback.onGranted();
                        else callback.onDenied();
                    }
                });
        holder[0].launch(missing.toArray(new String[0]));
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
