/*
 * Tests the app-update popup after ConfigBiz has fetched update info that the test server was
 * given through setUpdate. In the forced case, the server's HTML text must appear as plain text,
 * and neither cancel nor back may close the popup. The update button must then download the apk
 * and start the installer with a view Intent, and both the popup and a notification must show
 * completion. In the optional case, the default text shows and cancel closes the popup. Both tests
 * call fetchUpdate before the dialog is built.
 */
package com.mp.common.dialog;

import static com.zalnorex.chatbot.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.R;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.biz.ConfigBiz;
import com.mp.common.service.ServiceManage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class UpdateApkDialogTest {

    @BeforeClass
    public static void up() {
        server();
    }

    @Test
    public void forcedUpdateShowsServerTextStaysOpenAndDownloadsToTheInstaller() {
        // Apart from the text, this differs from the optional test only in the third argument: 1
        // here, 0 there. The 9999 also names the downloaded file, which must end in _v9999.apk.
        server.setUpdate(9999, "9.9.9", 1, 1, "<b>新版本</b>：语音对话");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fetchUpdate(host);
        // Installs are permitted before the download starts, so the test expects the install
        // Intent itself.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);

        BasePopupView d = new XPopup.Builder(host).asCustom(new UpdateApkDialog(host)).show();
        // The <b> tags are rendered, so the visible text holds no markup.
        assertTrue(texts(d).contains("新版本：语音对话"));
        // The cancel button is hidden in the forced case.
        assertEquals(View.GONE, d.findViewById(R.id.btn_canel).getVisibility());
        // Back is pressed on the popup's own dialog window; a forced update must stay shown.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(d.isShow());

        freshDownloader();
        d.findViewById(R.id.tv_update_update).performClick();
        // The wait allows up to 10 s, since the download works off the main thread while the
        // looper is idled.
        Intent install = nextIntent(10000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString(), install.getDataString().endsWith("_v9999.apk"));
        // The button label and the progress bar must both show completion, with progress at 100.
        assertEquals("下载完成", ((TextView) d.findViewById(R.id.tv_update_update)).getText().toString());
        assertEquals(100, ((ProgressBar) d.findViewById(R.id.pb_update_progress)).getProgress());
        // The first notification is the download's; its text and progress must match the popup's
        // final state.
        Notification n = shadowOf((NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("下载完成", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(100, n.extras.getInt(Notification.EXTRA_PROGRESS));
    }

    @Test
    public void optionalUpdateCanBeCancelled() {
        // With empty text, the dialog shows its own default lines, one of which is checked below.
        server.setUpdate(9999, "9.9.9", 0, 1, "");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fetchUpdate(host);
        BasePopupView d = new XPopup.Builder(host).asCustom(new UpdateApkDialog(host)).show();
        // The texts are joined so that the default line can be a substring of a longer text.
        assertTrue(String.join("", texts(d)).contains("-解决部分已知问题"));
        d.findViewById(R.id.btn_canel).performClick();
        assertFalse(d.isShow());
    }

    /**
     * Blocks for up to 5 s for ConfigBiz's update request and fails the test if the server reports
     * an error.
     */
    private static void fetchUpdate(AppCompatActivity host) {
        boolean[] done = {false};
        ConfigBiz.get().getWangUpdate(host, new ICallback<UpdateApkBean>() {
            @Override
            public void onSuccess(UpdateApkBean data) {
                done[0] = true;
            }

            @Override
            public void onFailure(ApiException e) {
                fail(e.getErrorMsg());
            }
        });
        assertTrue(waitFor(() -> done[0], 5000));
    }

    /** ServiceManage is a process-wide object: forget a download another test of this JVM may have finished. */
    private static void freshDownloader() {
        try {
            java.lang.reflect.Field done = ServiceManage.class.getDeclaredField("mDownloadComplete");
            done.setAccessible(true);
            done.set(ServiceManage.INSTANCE, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
