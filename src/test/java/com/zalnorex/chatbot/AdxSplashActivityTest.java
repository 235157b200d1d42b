/*
 * Starts the app from its launcher with consent given, while the server config asks for the splash
 * ad, then builds AdxSplashActivity from the Intent the launcher starts. adView does that start
 * and waits for the skip view before returning a view of the ad. The tests cover the countdown
 * ending on the home screen, skipping, and a click that opens the landing page plus home and
 * tracks the touch point. A last test covers an unreachable server, which must lead home.
 */
package com.zalnorex.chatbot;

import static com.zalnorex.chatbot.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorex.chatbot.ui.adx.AdxSplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

/** The splash ad, reached from the app's start with a config that asks for it. */
@RunWith(RobolectricTestRunner.class)
public class AdxSplashActivityTest {
    /**
     * The home screen is compared by class-name string through screenOf, so no compile-time
     * reference to that activity is needed.
     */
    private static final String HOME = "com.mc.session.ui.act.homechat.HomeChatActivity";
    private AdxSplashActivity splash;

    @BeforeClass
    public static void up() {
        server();
    }

    @Before
    public void toSplash() {
        // Set before each test because the launcher start in adView comes afterwards.
        server.setConfig("showSplashAD", 1);
    }

    private View adView(int id) {
        splash = (AdxSplashActivity) start(startWithConsent());
        // The result is not asserted; a missing skip view makes the callers fail on the views they
        // read.
        waitFor(() -> splash.findViewById(R.id.tv_skip) != null, 10000);
        return splash.findViewById(id);
    }

    @Test
    public void adShowsWithImageAndCountdownThenGoesHome() {
        TextView skip = (TextView) adView(R.id.tv_skip);
        assertTrue(skip.getText().toString().startsWith("跳过"));
        ImageView image = splash.findViewById(R.id.iv_ad_ima);
        assertTrue(waitFor(() -> image.getDrawable() != null, 10000));
        assertFalse(server.received("/files/ad.png").isEmpty());
        assertTrue(waitFor(() -> !server.received("/track/impress").isEmpty()
                && !server.received("/track/win_notice").isEmpty(), 5000));
        assertFalse(server.received("/track/win_notice").get(0).get("p").isEmpty());   // the encrypted price
        // No screen may start before the looper's clock moves, so the ad stays up until then.
        assertNull(nextIntent(0));
        // Five seconds of looper time must end the countdown and lead home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(HOME, screenOf(nextIntent(1000)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipGoesHome() {
        TextView skip = (TextView) adView(R.id.tv_skip);
        skip.performClick();
        assertEquals(HOME, screenOf(nextIntent(1000)));
        // The text is read right after the skip, so that any further countdown tick would change
        // it.
        String left = skip.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(left, skip.getText().toString());   // the countdown ended with the skip: no second close
    }

    @Test
    public void clickOnWebAdOpensLandingPageAndTracksTheClickPoint() {
        View ad = adView(R.id.tv_jump);
        long t = SystemClock.uptimeMillis();
        // The down event at (40, 12) is relative to the ad view; the same values must come back as
        // x and y on the click track.
        ad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 12, 0));
        ad.performClick();
        // Two Intents start, the landing page and home, in either order.
        Intent a = nextIntent(1000), b = nextIntent(1000);
        Intent web = HOME.equals(screenOf(a)) ? b : a;
        assertEquals(HOME, screenOf(web == a ? b : a));
        assertEquals("com.mp.common.ui.WebViewActivity", screenOf(web));
        assertTrue(web.getStringExtra("url").endsWith("/h5/ad-landing"));
        assertTrue(waitFor(() -> !server.received("/track/click").isEmpty(), 5000));
        Map<String, String> click = server.received("/track/click").get(0);
        assertEquals("40", click.get("x"));
        assertEquals("12", click.get("y"));
        // The __TS__ macro must be replaced, not sent literally.
        assertNotEquals("__TS__", click.get("ts"));
    }

    @Test
    public void failedAdRequestGoesHome() {
        Intent next = startWithConsent();
        // The port is kept because the app's properties already point at it; the server is
        // restarted on the same port.
        int port = server.port();
        server.stop(); // the ad server can't be reached
        try {
            start(next);
            assertEquals(HOME, screenOf(nextIntent(10000)));
        } finally {
            // The restart in finally keeps the same base URL working for later tests in this JVM.
            server = standin.BackendServer.start(port);
        }
    }
}
