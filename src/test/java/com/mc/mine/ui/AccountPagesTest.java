/*
 * Walks the account screens of the mine module as a user would, inside Robolectric with
 * MeDebugApplication, against the backend test server started once per class. Tests sign in or
 * continue as a guest, open a page through the app's own navigation call, and press its views.
 * They then check the toasts, the visible views, the next Intent and what the server received.
 * Countdowns on these pages are passed by idling the main looper for their length, while network
 * results are awaited by polling with timeouts.
 */
package com.mc.mine.ui;

import static com.mc.mine.MineRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mc.mine.MeDebugApplication;
import com.mc.mine.R;
import com.mc.mine.ui.act.AboutActivity;
import com.mc.mine.ui.act.LogOffActivity;
import com.mc.mine.ui.act.SelfHelpActivity;
import com.mc.mine.ui.act.UpdateApkActivity;
import com.mc.mine.ui.act.bind.phone.BindPhoneActivity;
import com.mc.mine.ui.act.bind.vip.BindVipActivity;
import com.mc.mine.ui.act.suggest.SuggestActivity;
import com.mp.common.bean.ServiceBean;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.biz.ConfigBiz;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.dialog.SimpleTwoButtonDialog;
import com.mp.common.utils.AppUtils;
import com.zalnorex.chatbot.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.List;
import java.util.Map;

/**
 * Uses app-wide singletons such as UserBiz and ConfigBiz. The update test restores what it changed
 * in a finally block.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeDebugApplication.class)
public class AccountPagesTest {
    @BeforeClass
    public static void up() {
        // Sets MineRun.server, which login and the SMS-code lookups read.
        server();
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void debugScreenAndAboutOpenAndTenTapsOnTheVersionOpenTheDevicePage() throws Exception {
        // setupActivity creates and resumes the debug screen, which must not finish itself.
        assertFalse(Robolectric.setupActivity(MineDebugActivity.class).isFinishing());
        Activity about = open(AboutActivity::startActivity);
        assertTrue(texts(about).contains("示例软件工作室"));
        // Nine taps on the version text must not navigate, so no Intent may arrive within 200 ms.
        for (int i = 0; i < 9; i++) about.findViewById(R.id.tv_version_appname).performClick();
        assertNull(next(200));
        // Before the tenth tap, the installed package gets a signature, both in the legacy
        // signatures field and through SigningInfo.
        Signature[] sign = {new Signature("30820122")};
        PackageInfo pkg = about.getPackageManager().getPackageInfo(about.getPackageName(), 0);
        pkg.signatures = sign;
        pkg.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(pkg.signingInfo).setSignatures(sign);
        shadowOf(about.getPackageManager()).installPackage(pkg);
        // The tenth tap opens the device-information page.
        about.findViewById(R.id.tv_version_appname).performClick();
        Activity device = build(next(5000));
        TextView info = device.findViewById(R.id.tvTest);
        assertTrue(info.getText().toString().contains("App包名：" + device.getPackageName()));
        // A long press copies the whole text: the toast confirms it, and the clipboard holds the
        // same string.
        info.performLongClick();
        assertEquals("复制成功", toast());
        ClipboardManager cm = device.getSystemService(ClipboardManager.class);
        assertEquals(info.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bindPhoneAndBindVipSendACodeBindAndCloseAfterTheCountdown() {
        boolean[] guest = {false};
        // A login with a null argument; the phone login at the end expects to keep this account's
        // id.
        UserBiz.get().login(null, cb(guest));
        assertTrue(waitFor(() -> guest[0], 5000));
        String phone = null;
        // Both bind pages share the same view ids and flow. phone ends up holding the number bound
        // on the VIP page.
        for (Runnable page : new Runnable[]{BindPhoneActivity::startActivity, BindVipActivity::startActivity}) {
            Activity a = open(page);
            assertEquals(String.valueOf(UserBiz.get().getUserId()), text(a, R.id.id_user_id));
            phone = newPhone();
            ((EditText) a.findViewById(R.id.id_bind_et_phone)).setText(phone);
            a.findViewById(R.id.id_bind_sent_code).performClick();
            // Waits for the send-code toast; the code is then taken from what the server recorded
            // for this phone.
            assertTrue(toasted("发送成功"));
            ((EditText) a.findViewById(R.id.id_bind_et_code)).setText(server.lastSmsCode(phone));
            a.findViewById(R.id.id_bind_submit).performClick();
            assertTrue(toasted("绑定成功"));
            // After binding, the input block is hidden and the result block is shown with a
            // 3-second close countdown.
            assertTrue(shown(a, R.id.id_bind_phone_info));
            assertFalse(shown(a, R.id.id_bind_phone_ll));
            assertEquals("3秒后窗口关闭…", text(a, R.id.id_bind_phone_time));
            // 3.5 s of looper time covers the 3-second countdown, after which the page finishes.
            idleFor(3500);
            assertTrue(a.isFinishing());
        }
        long uid = UserBiz.get().getUserId();
        login(phone);   // the bound phone signs the guest's account in as a phone user
        assertEquals(uid, UserBiz.get().getUserId());
        assertEquals(1, UserBiz.get().getLoginType());
    }

    @Test
    public void faqOpensOneAnswerAtATimeAndContactOpensTheServicePage() {
        login();
        Activity a = open(PageHelper::showCustomerActivity);
        RecyclerView faq = a.findViewById(R.id.idCustomerRv);
        // The FAQ list loads from the server, and two items are expected.
        assertTrue(waitFor(() -> faq.getAdapter().getItemCount() == 2, 5000));
        // For each item in turn, a click must show its answer and hide the other one, so at most
        // one answer is open.
        for (int open = 0; open < 2; open++) {
            // Idling before and after the click lets the list lay out and apply the toggle.
            idleFor(100);
            faq.getChildAt(open).performClick();
            idleFor(100);
            for (int i = 0; i < 2; i++) {
                assertEquals(i == open, faq.getChildAt(i).findViewById(R.id.id_item_common).getVisibility() == View.VISIBLE);
            }
        }
        assertTrue(texts(faq).contains("请返回应用刷新"));
        a.findViewById(R.id.id_customer_btu).performClick();
        // The contact button opens a page with the server's customer-service URL as its url extra,
        // and closes the FAQ page.
        assertEquals(server.baseUrl() + "h5/kefu", next(5000).getStringExtra("url"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void logOffWaitsOutItsCountdownThenSignsOut() {
        login();
        Activity a = open(LogOffActivity::startActivity);
        // The confirm button starts with a 30-second countdown in its label.
        assertEquals("确定(30)", text(a, R.id.btn_confirm));
        a.findViewById(R.id.btn_confirm).performClick();
        // During the countdown a click shows no confirmation popup.
        assertNull(popup());
        // After 30 s of looper time the label loses its count and the button works.
        idleFor(30_000);
        assertEquals("确定", text(a, R.id.btn_confirm));
        a.findViewById(R.id.btn_confirm).performClick();
        assertTrue(popup() instanceof SimpleTwoButtonDialog);
        // Confirming in the popup signs out, finishes the page and sends the logoff request to the
        // server.
        popup().findViewById(com.mp.common.R.id.btn_confirm).performClick();
        assertTrue(waitFor(a::isFinishing, 5000));
        assertFalse(UserBiz.get().isLogin());
        assertFalse(server.received("/api/v1/logoff").isEmpty());
    }

    @Test
    public void selfHelpEntriesFollowTheServiceFlagsAndOpenTheirPages() {
        login();
        // The service flags come from the list fetched at app start, so the test waits for the
        // refund flag before opening the page.
        AppRun.startWithConsent();   // the app's start fetches the service list
        assertTrue(waitFor(() -> ConfigBiz.get().getRefundApplicationIShow(), 5000));
        Activity a = open(SelfHelpActivity::startActivity);
        int[] entries = {R.id.id_mine_refund, R.id.id_mine_click_termination, R.id.id_mine_unbind_device, R.id.id_mine_invoicing};
        for (int id : entries) assertTrue(shown(a, id));
        a.findViewById(R.id.id_mine_refund).performClick();
        Activity refund = build(next(5000));
        View submit = refund.findViewById(R.id.id_refund_submit);
        // Submit stays disabled until both the merchant number and the transaction number are
        // filled.
        assertFalse(submit.isEnabled());
        ((EditText) refund.findViewById(R.id.id_refund_merchant_number)).setText("1600000001");
        ((EditText) refund.findViewById(R.id.id_refund_transaction_number)).setText("4200000001");
        assertTrue(submit.isEnabled());
        a.findViewById(R.id.id_mine_click_termination).performClick();
        assertTrue(screen(next(5000)).endsWith(".BindVipActivity"));
        a.findViewById(R.id.id_mine_unbind_device).performClick();
        assertTrue(screen(next(5000)).endsWith(".UnbindDeviceActivity"));

        // The saved config gives the refund entry is_show 0, and the device-unbind entry is_show 1
        // with an empty url. With it, all four entries are hidden on a newly opened page.
        ConfigBiz.get().save(new Gson().fromJson("{\"refund_application\":{\"is_show\":0,\"url\":\"u\"},"
                + "\"device_unbind\":{\"is_show\":1,\"url\":\"\"}}", ServiceBean.class));
        Activity b = open(SelfHelpActivity::startActivity);
        for (int id : entries) assertFalse(shown(b, id));
    }

    @Test
    public void suggestRefusesShortOrMissingTextAndSendsAGoodReport() {
        login();
        Activity a = open(SuggestActivity::startActivity);
        EditText describe = a.findViewById(R.id.id_suggest_describe);
        View submit = a.findViewById(R.id.id_suggest_submit);
        // An empty form brings the generic completeness toast.
        submit.performClick();
        assertEquals("填写完整问题需求处理速度更快哦", toast());
        // Five characters, below the 20-character minimum, bring the length toast.
        describe.setText("回答会中断");
        submit.performClick();
        assertEquals("内容描述不少于20字", toast());
        String problem = "回答经常在一半的时候中断，需要重新提问才能看到完整的内容";
        // A long enough description still needs the wish field, so the completeness toast returns.
        describe.setText(problem);
        submit.performClick();
        assertEquals("填写完整问题需求处理速度更快哦", toast());
        ((EditText) a.findViewById(R.id.id_suggest_desire)).setText("回答完整显示");
        submit.performClick();
        assertTrue(toasted("提交成功"));
        // The last feedback request received must carry the description as content and the wish as
        // wishResult.
        List<Map<String, String>> sent = server.received("/api/v2/feed_back");
        assertEquals(problem, sent.get(sent.size() - 1).get("content"));
        assertEquals("回答完整显示", sent.get(sent.size() - 1).get("wishResult"));
    }

    @Test
    public void unbindDeviceUnbindsOnTheStandInCountsDownAndSignsOut() {
        String phone = login();
        Activity a = open(PageHelper::showUnbindDeviceActivity);
        // The page shows the signed-in phone and the device model.
        assertTrue(texts(a).contains(phone));
        assertTrue(texts(a).contains(Build.MODEL));
        a.findViewById(R.id.id_unbind_submit).performClick();
        assertTrue(toasted("解绑成功"));
        List<Map<String, String>> sent = server.received("/api/v1/unbind_device");
        // The unbind request sends the OAID from AppUtils as deviceNo.
        assertEquals(AppUtils.getOAID(), sent.get(sent.size() - 1).get("deviceNo"));
        assertTrue(shown(a, R.id.id_unbind_dev_info));
        assertEquals("3秒后窗口关闭…", text(a, R.id.id_unbind_dev_time));
        // Unbinding signs the user out while the 3-second close countdown runs.
        assertTrue(waitFor(() -> !UserBiz.get().isLogin(), 5000));
        idleFor(3500);
        assertTrue(a.isFinishing());
    }

    @Test
    public void updatePageShowsTheNotesAndDownloadsWithProgress() {
        // Serves an update with version code 999 and these notes; the finally block resets it.
        server.setUpdate(999, "9.9.9", 0, 1, "修复了若干问题");
        try {
            boolean[] got = {false};
            // Loads the update info into ConfigBiz before the page opens.
            ConfigBiz.get().getWangUpdate(null, cb(got));
            assertTrue(waitFor(() -> got[0], 5000));
            Activity a = open(UpdateApkActivity::startActivity);
            assertEquals("修复了若干问题", text(a, R.id.tv_update_content));
            // The button label includes the version code 999.
            assertEquals("更新版本999", text(a, R.id.id_update_apk));
            // Grants permission to install packages before the click that downloads.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            a.findViewById(R.id.id_update_apk).performClick();
            // The label changes to the done text when the download finishes, within at most 10 s,
            // and the progress bar then reads 100.
            assertTrue(waitFor(() -> "下载完成".equals(text(a, R.id.id_update_apk)), 10000));
            assertEquals(100, ((ProgressBar) a.findViewById(R.id.id_update_apkprogress)).getProgress());
        } finally {
            // Clears the server's update and the saved UpdateApkBean, so later tests see no
            // pending update.
            server.setUpdate(0, "", 0, 0, "");
            ConfigBiz.get().save((UpdateApkBean) null);
        }
    }
}
