/*
 * Tests the order history, the web payment page and the QR-code payment page against the test
 * backend started once per class. buy places a VIP order through the same UserManager call the buy
 * dialogs use and blocks until the callback returns it, after which the backend can mark that
 * order paid. page and rows find the fragment that the order screen's pager created for a tab and
 * count its list rows. The tests check paging and refresh on both order tabs, that the payment
 * page reports success only for a paid order, and that the QR page encodes the order's pay url and
 * can save the picture.
 */
package com.mc.mine.ui.act.pay;

import static com.mc.mine.MineRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mc.mine.MeDebugApplication;
import com.mc.mine.R;
import com.mc.mine.ui.MineDebugActivity;
import com.mc.mine.ui.act.order.MyOrderActivity;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.net.user.UserManager;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = MeDebugApplication.class)
public class OrderAndPayTest {
    @BeforeClass
    public static void up() {
        server();
    }

    /** buy_vip as the buy dialogs call it; pcPay 2 = pay in the web page. */
    private static BuyVipBena buy(int level) {
        // A one-element array lets the anonymous callback hand back the order. A failure fails the
        // test with the server's message, and a callback that never comes fails the assertion
        // after five seconds.
        BuyVipBena[] got = new BuyVipBena[1];
        new UserManager().buyVip(3.5, 1, 2, level, 2, 0, null, new ICallback<BuyVipBena>() {
            @Override
            public void onSuccess(BuyVipBena b) {
                got[0] = b;
            }

            @Override
            public void onFailure(ApiException e) {
                fail(e.getErrorMsg());
            }
        });
        assertTrue(waitFor(() -> got[0] != null, 5000));
        return got[0];
    }

    private static int rows(androidx.fragment.app.Fragment f) {
        // Needs the fragment's view to exist; callers check getView() for null before counting.
        return ((RecyclerView) f.getView().findViewById(R.id.id_rv)).getAdapter().getItemCount();
    }

    /** The page the order screen's pager added for a tab. */
    private static androidx.fragment.app.Fragment page(Activity a, int tab) {
        // Looks the fragment up by the tag that FragmentPagerAdapter gives its pages, built from
        // the pager id and the tab position; it is null until the pager has added that page.
        return ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_order_vp + ":" + tab);
    }

    @Test
    public void ordersShowVipAndPaymentRecordsInTwoTabsWithRefreshAndLoadMore() {
        login();
        // Eleven paid orders are one more than a first page holds: the first tab loads 10,
        // load-more adds the 11th, and refresh goes back to the first 10.
        for (int i = 0; i < 11; i++) assertTrue(server.markOrderPaid(buy(1).getOrderNo()));
        Activity a = open(MyOrderActivity::startActivity);
        TabLayout tabs = a.findViewById(R.id.id_mine_order_tab);
        assertEquals("订购记录", tabs.getTabAt(0).getText().toString());
        assertEquals("支付记录", tabs.getTabAt(1).getText().toString());
        // The wait covers, in order, the pager adding the fragment, its view being created and the
        // first page arriving, so each is checked before the next is read.
        assertTrue(waitFor(() -> page(a, 0) != null && page(a, 0).getView() != null && rows(page(a, 0)) == 10, 5000));
        androidx.fragment.app.Fragment vip = page(a, 0);
        ((OnLoadMoreListener) vip).onLoadMore(vip.getView().findViewById(R.id.id_srf));
        assertTrue(waitFor(() -> rows(vip) == 11, 5000));
        ((OnRefreshListener) vip).onRefresh((SmartRefreshLayout) vip.getView().findViewById(R.id.id_srf));
        assertTrue(waitFor(() -> rows(vip) == 10, 5000));

        // Selecting the second tab makes the pager add the payment page, which also lists ten
        // records showing an amount and a payment channel.
        tabs.getTabAt(1).select();
        assertTrue(waitFor(() -> page(a, 1) != null && page(a, 1).getView() != null && rows(page(a, 1)) == 10, 5000));
        androidx.fragment.app.Fragment pay = page(a, 1);
        idleFor(100);
        String shown = texts(pay.getView());
        assertTrue(shown.contains("￥29.9"));
        assertTrue(shown.contains("支付宝"));

        // opened a second time, the screen gets pages of its own
        Activity again = open(MyOrderActivity::startActivity);
        // A second screen must get fragments of its own rather than the ones the first screen's
        // pager holds.
        assertTrue(waitFor(() -> page(again, 0) != null && page(again, 0).getView() != null && rows(page(again, 0)) == 10, 5000));
        assertNotSame(vip, page(again, 0));
    }

    @Test
    public void payPageReportsPaidOnlyWhenTheStandInSaysSo() {
        login();
        // A debug activity hosts the start call, so the payment page is launched by an intent that
        // next then captures.
        Activity host = Robolectric.setupActivity(MineDebugActivity.class);
        BuyVipBena order = buy(1);
        // The same order is checked twice, first unpaid and then after the backend marks it paid,
        // so the payment state is the only difference between the rounds.
        for (boolean paid : new boolean[]{false, true}) {
            if (paid) server.markOrderPaid(order.getOrderNo());
            PageHelper.showPayWebActivity(host, new HashMap<>(Collections.singletonMap("Referer", server.baseUrl())),
                    order.getPayUrl(), order.getOrderNo(), 1, 3.5, 1, 2, 1);
            // control builds the payment page from the captured intent and returns its controller,
            // so the test can drive its lifecycle.
            ActivityController<? extends Activity> c = control(next(5000));
            Activity p = c.get();
            WebView web = p.findViewById(R.id.wv_browser_view);
            // Handing the web view a payment-app url makes the page start an outside intent for
            // it, which is the next intent captured.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?appId=20000067");
            Intent alipay = next(1000);
            assertTrue(alipay.getDataString().startsWith("alipays://"));
            // Pausing and resuming imitates a return from the payment app. On resume the page
            // queries the order and finishes with result code 100002 in both rounds, with a
            // message and toast that depend on the payment state.
            c.pause().resume();
            assertTrue(waitFor(p::isFinishing, 5000));
            assertEquals(100002, shadowOf(p).getResultCode());
            assertEquals(paid ? "支付成功" : "订单查询失败", shadowOf(p).getResultIntent().getStringExtra("msg"));
            assertEquals(paid ? "支付成功" : "查询订单失败:订单未支付", toast());
            // The user becomes VIP only in the paid round.
            assertEquals(paid, UserBiz.get().isVip());
        }
    }

    @Test
    public void qrPageShowsTheOrdersPayUrlAsAQrCodeThatDecodesBack() throws Exception {
        login();
        Activity host = Robolectric.setupActivity(MineDebugActivity.class);
        // The QR page places its own order, and the last buy_vip request it sent must carry pcPay
        // 1.
        QRCodePayActivity.startActivity(host, 3.5, 1, 1, 1);
        QRCodePayActivity q = build(next(5000));
        assertTrue(waitFor(() -> q.bitmap != null, 5000));
        List<Map<String, String>> buys = server.received("/api/v2/buy_vip");
        assertEquals("1", buys.get(buys.size() - 1).get("pcPay"));
        Bitmap b = q.bitmap;
        // The bitmap's pixels are read into an ARGB array for RGBLuminanceSource; the PURE_BARCODE
        // hint tells the reader that the image holds only the code.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The decoded text must be the backend's base url plus pay/ plus the order number it
        // issued last, and showing the code does not make the user VIP.
        assertEquals(server.baseUrl() + "pay/" + server.lastOrderNo(), text);
        assertFalse(UserBiz.get().isVip());

        // save writes the picture into the media store entry it makes
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With storage mounted and both permissions granted, saving is allowed. The output stream
        // is registered for the image entry with id 1, the entry save is expected to create, so
        // the written bytes land in png.
        shadowOf(q.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(q.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), png);
        q.findViewById(R.id.idSave).performClick();
        assertTrue(toasted("已保存到相册"));
        // A non-empty stream proves the picture's bytes were written, not only that the toast
        // appeared.
        assertTrue(png.size() > 0);
    }
}
