package com.zalnorex.chatbot;

import static com.zalnorex.chatbot.AppRun.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The README's start: the stand-in server, then the app as Android starts it (App, then the manifest's launcher),
 * printing what each screen shows on the way to the home chat. Run: mvn -B test -Dtest=AppStartTry
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTry {

    @BeforeClass
    public static void up() {
        // Calling server() here sets the base URL and proxy before the first launch; a value of 1
        // makes the start pass through the splash ad.
        server().setConfig("showSplashAD", 1);
    }

    @Test
    public void launcherToHomeChat() {
        System.out.println("== stand-in server at " + server.baseUrl() + " (ad host api.adserver.example mapped to it)");
        Activity screen = launch();
        show(screen);
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("-- dialog: " + texts(privacy.getWindow().getDecorView()));
        System.out.println(">> 同意");
        privacy(true);
        // The loop stops at the home chat, or when 10 s pass without a new screen.
        for (Intent next; (next = nextIntent(10000)) != null; ) {
            // Robolectric records the started intent but does not open it, so each screen is
            // started here.
            screen = start(next);
            // The condition is never true, so this always waits the full 1.5 s, letting network
            // and Room work land.
            waitFor(() -> false, 1500);
            show(screen);
            if (screen.getClass().getSimpleName().equals("HomeChatActivity")) break;
            // A screen still open after that is waiting on its countdown, which only runs when the
            // looper clock moves 5 s.
            if (!screen.isFinishing()) {
                System.out.println(">> 等待开屏广告倒计时");
                ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            }
        }
    }

    private static void show(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView()));
    }
}
