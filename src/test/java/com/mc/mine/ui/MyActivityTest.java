/*
 * Exercises the mine screen for a user logged in through MineRun, against the test backend started
 * once per class. Before each test, openMy logs in, opens the screen through PageHelper and waits
 * until the phone number shows, so every test starts with the user's data loaded. The tests cover
 * the profile texts and the rows that start other screens, binding and unbinding an email through
 * its dialogs, clearing the cache and logging out, and the buy dialogs for a user without VIP.
 */
package com.mc.mine.ui;

import static com.mc.mine.MineRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.mc.mine.MeDebugApplication;
import com.mc.mine.R;
import com.mc.mine.ui.act.my.MyActivity;
import com.mc.mine.ui.dialog.UnBindEmailDialog;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.dialog.BindEmailDialog;
import com.mp.common.dialog.BuyVip35Dialog;
import com.mp.common.dialog.BuyVipVoiceDialog;
import com.mp.common.dialog.SimpleTwoButtonDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = MeDebugApplication.class)
public class MyActivityTest {
    /**
     * The open screen and the number from the login made in openMy; both are replaced before each
     * test.
     */
    private MyActivity a;
    private String phone;

    @BeforeClass
    public static void up() {
        server();
    }

    @Before
    public void openMy() {
        phone = login();
        a = open(PageHelper::showMyActivity);
        assertTrue(waitFor(() -> texts(a).contains(phone), 5000));
    }

    @Test
    public void showsTheUserAndMenuAndEachRowOpensItsPage() {
        String shown = texts(a);
        assertTrue(shown.contains("未绑定"));
        assertTrue(shown.contains("普通用户"));
        assertTrue(shown.contains("开通会员，畅享无限对话"));
        RecyclerView menu = a.findViewById(R.id.idMenuUse);
        // The use menu fills after a later load, so the test waits for its two items and lets the
        // looper run briefly before it reads their texts.
        assertTrue(waitFor(() -> menu.getAdapter().getItemCount() == 2, 5000));
        idleFor(100);
        assertTrue(texts(menu).contains("使用教程"));
        menu.getChildAt(0).performClick();
        // The first menu item opens a web screen whose url extra ends in the tutorial path.
        assertTrue(next(5000).getStringExtra("url").endsWith("h5/tutorial"));
        // rows and pages are parallel arrays: row i must start the screen whose class name ends
        // with pages[i], and the assertion message names the page that failed.
        int[] rows = {R.id.idMineAbout, R.id.idMineOrder, R.id.idMineSelfService, R.id.idMineCustomer,
                R.id.idMineSuggest, R.id.idMinePrivacy, R.id.idMineCancel};
        String[] pages = {".AboutActivity", ".MyOrderActivity", ".SelfHelpActivity", ".CustomerActivity",
                ".SuggestActivity", ".WebViewActivity", ".LogOffActivity"};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            assertTrue(pages[i], screen(next(5000)).endsWith(pages[i]));
        }
    }

    @Test
    public void bindsAndUnbindsTheEmail() {
        a.findViewById(R.id.idMineEmail).performClick();
        BasePopupView bind = popup();
        assertTrue(bind instanceof BindEmailDialog);
        ((EditText) bind.findViewById(com.mp.common.R.id.et_email)).setText("me@mail.example");
        bind.findViewById(com.mp.common.R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> texts(a).contains("me@mail.example"), 5000));
        a.findViewById(R.id.idMineEmail).performClick();
        BasePopupView unbind = popup();
        assertTrue(unbind instanceof UnBindEmailDialog);
        // The unbind dialog shows the user's id; after confirming, the stored email goes back to
        // the unbound text and the screen stops showing the address.
        assertTrue(texts(unbind).contains(String.valueOf(UserBiz.get().getUserId())));
        unbind.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> "未绑定".equals(UserBiz.get().getEmail()), 5000));
        assertFalse(texts(a).contains("me@mail.example"));
    }

    @Test
    public void clearsTheCacheAndLogsOutAfterConfirming() throws Exception {
        // A 4096-byte file in the cache directory gives clearing something to delete, and its
        // removal is what proves the cache was cleared.
        File junk = new File(a.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        a.findViewById(R.id.idMineClearCache).performClick();
        assertTrue(waitFor(() -> !junk.exists(), 5000));

        a.findViewById(R.id.idMineLogout).performClick();
        // Logout asks for confirmation first; after confirming, the screen finishes, the user is
        // logged out locally and the backend has received a logout call.
        assertTrue(popup() instanceof SimpleTwoButtonDialog);
        popup().findViewById(com.mp.common.R.id.btn_confirm).performClick();
        assertTrue(waitFor(a::isFinishing, 5000));
        assertFalse(UserBiz.get().isLogin());
        assertFalse(server.received("/api/v1/logout").isEmpty());
    }

    @Test
    public void buyRowsOpenTheBuyDialogsForAUserWithoutVip() {
        // Without VIP, the 35 row opens its buy dialog directly, while the 40 row first toasts
        // that the user is not an annual member and then offers the same 35 dialog.
        assertFalse(UserBiz.get().isVip());
        a.findViewById(R.id.idMineVip35).performClick();
        assertTrue(popup() instanceof BuyVip35Dialog);
        popup().dismiss();
        a.findViewById(R.id.idMineVip40).performClick();
        assertEquals("您还不是年会员，请先购买", toast());
        assertTrue(popup() instanceof BuyVip35Dialog);
        popup().dismiss();
        // The record-audio permission is granted before the voice row is clicked, and the voice
        // buy dialog is waited for rather than read at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        a.findViewById(R.id.idMineVipVoice).performClick();
        assertTrue(waitFor(() -> popup() instanceof BuyVipVoiceDialog, 3000));
    }
}
