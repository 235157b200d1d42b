/*
 * Drives the VIP purchase popups on a Robolectric activity against the shared test server in
 * AppRun.server. Each test starts logged in and not VIP. A purchase clicks the pay button and
 * expects the app to start an Intent whose data is the server's pay URL for the newest order, then
 * reads the last form posted to /api/v2/buy_vip to check the plan fields. The first test then
 * moves the host to the back and front again: each return must bring a /api/v2/find_order request,
 * and the user becomes VIP only after the server marks the order paid.
 */
package com.mp.common.dialog;

import static com.zalnorex.chatbot.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.R;
import com.mp.common.bean.User;
import com.mp.common.biz.AppConfig;
import com.mp.common.biz.UserBiz;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BuyVipDialogsTest {
    /**
     * Kept beside the activity so that lifecycle steps (pause, stop, restart, resume) can be
     * driven on the same host after setup.
     */
    private ActivityController<AppCompatActivity> hostRun;
    private AppCompatActivity host;

    @BeforeClass
    public static void up() {
        // Must run before the first activity of this class is built, so the app's base URL
        // property already points at the test server.
        server();
    }

    @Before
    public void loggedInWithWeChat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // The package is installed before the activity is set up and before login runs.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        hostRun = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = hostRun.get();
        // call blocks for up to 5 s and fails the test on onFailure. The VIP check that follows
        // makes every later VIP assertion start from false.
        call(cb -> UserBiz.get().login(host, cb));
        assertFalse(UserBiz.get().isVip());
    }

    /** The host leaves the front, so that the app as a whole is in the back again when the next test starts. */
    @After
    public void leave() {
        hostRun.pause().stop();
    }

    /** The user goes to the browser to pay and comes back to the app. */
    private void backToFront() {
        hostRun.pause().stop().restart().resume();
    }

    @Test
    public void buyVip35AsksForAgreementOrdersAndIsVipOnlyAfterPayment() {
        // The server keeps requests from earlier tests in this JVM, so this takes a baseline count
        // and the checks below compare against it.
        int orders = server.received("/api/v2/buy_vip").size();
        BasePopupView d = show(new BuyVip35Dialog(host));
        // Plan texts arrive asynchronously, so this waits up to 5 s until both the plan title and
        // the exact price-button label are visible.
        assertTrue(waitFor(() -> texts(d).contains("季度会员") && texts(d).contains("确定协议并支付  ￥29.9"), 5000));
        // The agreement box is still unchecked, so this click must show the agreement dialog and
        // post no order; the unchanged count below checks that.
        click(d, R.id.id_tv_btn);
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(texts(agree.getWindow().getDecorView()).contains("请阅读并同意【会员服务协议】"));
        assertEquals(orders, server.received("/api/v2/buy_vip").size());
        // Confirming ticks the box and goes straight on to ordering, which is why the pay Intent
        // follows with no second click on the pay button.
        agree.findViewById(R.id.btn_confirm).performClick();
        assertTrue(((AppCompatCheckBox) d.findViewById(R.id.id_buy_check)).isChecked());
        Intent pay = nextIntent(5000);
        String order = server.lastOrderNo();
        assertEquals(server.baseUrl() + "pay/" + order, pay.getDataString());
        Map<String, String> form = last("/api/v2/buy_vip");
        assertEquals("3.5", form.get("gptVersion"));
        assertEquals("1", form.get("vipLevel"));
        assertFalse(d.isShow());

        // Baseline, so the wait below can tell that returning to the front caused a new order
        // query.
        int asked = server.received("/api/v2/find_order").size();
        backToFront();
        assertTrue(waitFor(() -> server.received("/api/v2/find_order").size() > asked, 5000));
        // The order is still unpaid at this point, so that query must not grant VIP.
        assertFalse(UserBiz.get().isVip());
        assertTrue(server.markOrderPaid(order));
        backToFront();
        assertTrue(waitFor(() -> UserBiz.get().isVip(), 5000));
        // Once the payment is seen, no pending order number may remain.
        assertNull(AppConfig.order_no);
    }

    @Test
    public void otherBuyDialogsShowTheirPlansAndOrderThem() {
        // Arguments are the shown plan text, gptVersion, vipLevel and is_vip_popdis. For example,
        // this dialog must post 4.0, 11 and 0.
        buy(new BuyVip40Dialog(host), "GPT-4.0 年卡", "4.0", "11", "0");
        BuyVipVoiceDialog voice = new BuyVipVoiceDialog(host);
        show(voice);
        // The voice dialog is first clicked through its activate button. It is already shown after
        // that, so buy does not show it again.
        click(voice, R.id.idActivatNow);
        buy(voice, "年度会员", "3.5", "3", "0");
        buy(new BuyVipUpDialog(host), "限时优惠券", "3.5", "1", "1");
    }

    @Test
    public void payingWithAliPayNeedsAliPay() {
        BasePopupView d = show(new BuyVip35Dialog(host));
        // The result is not asserted; the plans only need to be loaded before the payment method
        // is switched.
        waitFor(() -> texts(d).contains("月度会员"), 5000);
        // Selects the other payment method. Only the package from setup is installed, so pressing
        // pay must start nothing, post no order and keep the popup open.
        click(d, R.id.idAli);
        ((AppCompatCheckBox) d.findViewById(R.id.id_buy_check)).setChecked(true);
        int orders = server.received("/api/v2/buy_vip").size();
        click(d, R.id.id_tv_btn);
        // Short wait, because only the absence of an Intent is checked.
        assertNull(nextIntent(300));
        assertEquals(orders, server.received("/api/v2/buy_vip").size());
        assertTrue(d.isShow());
    }

    /**
     * Shows the popup if needed and waits for planText. It ticks the agreement box when there is
     * one, pays, then checks the pay URL and three fields of the newest buy_vip form.
     */
    private void buy(BasePopupView d, String planText, String version, String level, String popup) {
        if (!d.isShow()) show(d);
        // The texts are joined so that planText may be part of a longer label; texts(d).contains
        // would need an exact match.
        assertTrue(planText, waitFor(() -> String.join("|", texts(d)).contains(planText), 5000));
        AppCompatCheckBox check = d.findViewById(R.id.id_buy_check);
        // The box is null when the dialog has no agreement box, and then paying needs no consent
        // step.
        if (check != null) check.setChecked(true);
        click(d, R.id.id_tv_btn);
        String pay = nextIntent(5000).getDataString();
        assertEquals(server.baseUrl() + "pay/" + server.lastOrderNo(), pay);
        Map<String, String> form = last("/api/v2/buy_vip");
        assertEquals(version, form.get("gptVersion"));
        assertEquals(level, form.get("vipLevel"));
        assertEquals(popup, form.get("is_vip_popdis"));
    }

    private BasePopupView show(BasePopupView popup) {
        return new XPopup.Builder(host).asCustom(popup).show();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // A zero-ms waitFor idles the main looper once, so work posted by the click runs before
        // the caller goes on.
        waitFor(() -> true, 0);
    }

    static Map<String, String> last(String path) {
        List<Map<String, String>> all = server.received(path);
        // Returns the newest request for path; it throws if none has been received.
        return all.get(all.size() - 1);
    }

    /** Runs a UserBiz call and waits for its answer. */
    static void call(java.util.function.Consumer<ICallback<User>> run) {
        // A one-element array lets the anonymous callback set a flag that a local variable could
        // not hold.
        boolean[] done = {false};
        run.accept(new ICallback<User>() {
            @Override
            public void onSuccess(User data) {
                done[0] = true;
            }

            @Override
            public void onFailure(ApiException e) {
                fail(e.getErrorMsg());
            }
        });
        assertTrue(waitFor(() -> done[0], 5000));
    }
}
