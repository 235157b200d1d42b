/*
 * Opens WebViewActivity through its static startActivity route, catches the resulting Intent and
 * builds the activity from it with AppRun.start. The tests drive the page's WebViewClient and
 * WebChromeClient through Robolectric's ShadowWebView. A load error shows a status layout whose
 * retry reloads the page, and a finished page hides it. In-page links load with the current page
 * as Referer, and a denied camera permission still answers the file chooser. ARouter is rebound
 * before each test so that the route resolves.
 */
package com.mp.common.ui;

import com.zalnorex.chatbot.AppRun;

import static com.zalnorex.chatbot.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.mb.widget.view.StatusLayout;
import com.mb.widget.view.web.BrowserView;
import com.mp.common.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @BeforeClass
    public static void up() {
        server();
    }

    @org.junit.Before
    public void routes() {
        AppRun.toThisApp();
    }

    @Test
    public void opensByRouteShowsTitleLoadsPageAndOffersRetryOnError() {
        String url = server.baseUrl() + "h5/help";
        // The title has spaces inside and around it, and the page must show it with every space
        // removed: " 使用 教程 " becomes "使用教程".
        WebViewActivity.startActivity(" 使用 教程 ", url);
        Intent intent = nextIntent(5000);
        assertEquals(WebViewActivity.class.getName(), screenOf(intent));
        WebViewActivity page = (WebViewActivity) start(intent);
        assertEquals("使用教程", ((TextView) page.findViewById(R.id.id_tv_title)).getText().toString());

        BrowserView web = page.findViewById(R.id.wv_browser_view);
        ShadowWebView shadow = shadowOf(web);
        // With clock set to true, the looper's clock follows real time, so delayed load posts also
        // run.
        assertTrue(waitFor(() -> url.equals(shadow.getLastLoadedUrl()), 3000, true));

        // Robolectric loads no real page, so the error callback is called directly.
        shadow.getWebViewClient().onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", url);
        StatusLayout status = page.findViewById(R.id.hl_browser_hint);
        assertTrue(waitFor(status::isShow, 2000));
        assertFalse(texts(status).isEmpty());
        status.findViewById(com.mb.widget.R.id.iv_status_retry).performClick();
        // Retry must trigger exactly one reload.
        assertEquals(1, shadow.getReloadInvocations());

        // A finished load hides the status layout at once, with no looper idling.
        shadow.getWebViewClient().onPageFinished(web, url);
        assertFalse(status.isShow());
    }

    @Test
    public void teachingVideoTitleIsShortenedAndLinksCarryTheReferer() {
        String url = server.baseUrl() + "h5/tutorial_videos";
        WebViewActivity.startActivity("查看教学视频", url);
        WebViewActivity page = (WebViewActivity) start(nextIntent(5000));
        // This title is shortened as well as kept: "查看教学视频" shows as "教学视频".
        assertEquals("教学视频", ((TextView) page.findViewById(R.id.id_tv_title)).getText().toString());
        BrowserView web = page.findViewById(R.id.wv_browser_view);
        assertTrue(waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()), 3000, true));
        String next = server.baseUrl() + "h5/help";
        // True means the client handled the link itself, by loading it in the same view with extra
        // headers.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next));
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        // The Referer is the page that was showing, the tutorial url, not the new one.
        assertEquals(url, shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void deniedCameraAnswersTheFileChooserAndAMissingPayAppKeepsThePage() {
        WebViewActivity.startActivity("支付", server.baseUrl() + "h5/help");
        WebViewActivity page = (WebViewActivity) start(nextIntent(5000));
        BrowserView web = page.findViewById(R.id.wv_browser_view);
        AtomicBoolean answered = new AtomicBoolean();
        // The callback records whether the chooser was answered with null, that is, with no file.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answered.set(uris == null), null);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // Denies the permission request the chooser made, reusing that request's own code.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(answered.get());

        shadowOf(page.getApplication()).checkActivities(true); // no app handles weixin:// here
        // With checkActivities on, starting an Intent that no activity resolves throws, so the
        // page must handle the failure itself and stay open.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        assertFalse(page.isFinishing());
    }
}
