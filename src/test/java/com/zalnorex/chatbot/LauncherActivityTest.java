/*
 * Checks the launcher's first-run path against the test server from AppRun. It covers the privacy
 * dialog, what agreeing or declining sends to the server, which screen follows consent for each
 * showSplashAD value, and that a second start shows no new dialog.
 */
package com.zalnorex.chatbot;

import static com.zalnorex.chatbot.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import com.mp.common.biz.UserBiz;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private static final String HOME = "com.mc.session.ui.act.homechat.HomeChatActivity";

    @BeforeClass
    public static void up() {
        server();
    }

    @Test
    public void agreeFetchesConfigLogsInAndGoesHome() {
        server.setConfig("showSplashAD", 0);
        // Counts are taken before launching because the same server, set up once in up(), serves
        // every test in the class; the asserts below expect exactly one new call each.
        int starts = server.received("/api/v1/start").size();
        int logins = server.received("/api/v1/temp_login").size();
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        privacy(true);
        assertEquals(HOME, screenOf(nextIntent(10000)));
        assertEquals(starts + 1, server.received("/api/v1/start").size());
        assertEquals(logins + 1, server.received("/api/v1/temp_login").size());
        assertTrue(UserBiz.get().isLogin());
    }

    @Test
    public void configAskingForSplashGoesToTheAd() {
        server.setConfig("showSplashAD", 1);
        // With showSplashAD at 1, consent leads to the ad splash instead of the home chat.
        assertEquals("com.zalnorex.chatbot.ui.adx.AdxSplashActivity", screenOf(startWithConsent()));
    }

    @Test
    public void declineLeavesTheApp() {
        int starts = server.received("/api/v1/start").size();
        Activity launcher = launch();
        privacy(false);
        assertTrue(launcher.isFinishing());
        // A null here means declining started no further screen.
        assertNull(nextIntent(300));
        assertEquals(starts, server.received("/api/v1/start").size());
    }

    @Test
    public void secondStartSkipsTheDialog() {
        server.setConfig("showSplashAD", 0);
        startWithConsent();
        Dialog first = ShadowDialog.getLatestDialog();
        launch();
        // assertSame proves the second launch put up no new dialog, since the latest dialog is
        // still the first start's.
        assertSame(first, ShadowDialog.getLatestDialog());
        assertEquals(HOME, screenOf(nextIntent(10000)));
    }
}
