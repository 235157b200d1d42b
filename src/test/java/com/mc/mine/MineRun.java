/*
 * Shared helpers for the account-page tests. They hold a static handle on the backend test server,
 * make unique phone numbers, sign in through the app's own code path, and follow navigation,
 * dialogs, toasts and on-screen text. Most calls delegate to AppRun. server() must run before
 * login or any SMS-code lookup reads the server field. Waits poll with timeouts: waitFor returns
 * false when time runs out, while login asserts instead.
 */
package com.mc.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.net.MineManager;
import com.mp.common.biz.UserBiz;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.zalnorex.chatbot.AppRun;

import standin.BackendServer;

/** The stand-in server, a phone login through the app's own UserBiz, and ways to follow what the screens do. */
public final class MineRun {
    public static BackendServer server;
    /**
     * Counter mixed into newPhone so that two numbers made in the same microsecond still differ.
     */
    private static long phones;

    public static BackendServer server() {
        return server = AppRun.server();
    }

    public static String newPhone() {
        // Example: a sum of 1234567890123 mod 100000000 is 67890123, giving 13967890123.
        return String.valueOf(13900000000L + (System.nanoTime() / 1000 + ++phones) % 100000000L);
    }

    /**
     * Sets done[0] on success and failure alike, so waiting on it shows that the call finished,
     * not that it succeeded. The one-element array lets the anonymous class write the flag.
     */
    public static <T> ICallback<T> cb(boolean[] done) {
        return new ICallback<T>() {
            @Override
            public void onSuccess(T t) {
                done[0] = true;
            }

            @Override
            public void onFailure(ApiException e) {
                done[0] = true;
            }
        };
    }

    /** Signs a new phone user in (send_code, then the code the stand-in sent). */
    public static String login() {
        return login(newPhone());
    }

    /**
     * The send_code result is only awaited, not checked, and the login then uses the code the
     * server recorded for this phone. The calling test fails unless the callback fires and UserBiz
     * reports a login within 5 s.
     */
    public static String login(String phone) {
        AppRun.toThisApp();
        boolean[] sent = {false};
        new MineManager().sendCode(2, phone, null, cb(sent));
        waitFor(() -> sent[0], 5000);
        boolean[] in = {false};
        UserBiz.get().phoneLogin(phone, server.lastSmsCode(phone), null, cb(in));
        assertTrue(waitFor(() -> in[0] && UserBiz.get().isLogin(), 5000));
        return phone;
    }

    public static boolean waitFor(BooleanSupplier cond, long ms) {
        return AppRun.waitFor(cond, ms);
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Waits up to ms for the next Intent the app started. The About test relies on it yielding
     * null when none arrives.
     */
    public static Intent next(long ms) {
        return AppRun.nextIntent(ms);
    }

    public static String screen(Intent intent) {
        return AppRun.screenOf(intent);
    }

    /** Creates and resumes the Activity an Intent the app started names. */
    public static ActivityController<? extends Activity> control(Intent intent) {
        try {
            // The Intent names the screen by class name. That class is loaded and set up with the
            // Intent, through creation, start and resume.
            return Robolectric.buildActivity(Class.forName(screen(intent)).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <A extends Activity> A build(Intent intent) {
        // Unchecked cast: the caller's expected Activity type is not verified here.
        return (A) control(intent).get();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Runs the app's own navigation call and builds the screen it opened. */
    public static <A extends Activity> A open(Runnable navigation) {
        AppRun.toThisApp();
        // The navigation is expected to start an Activity within 5 s.
        navigation.run();
        return build(next(5000));
    }

    /** The popup (XPopup) on top, or null. */
    public static BasePopupView popup() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks back from the most recently shown dialog and skips dismissed ones. A dialog counts
        // as a popup when its content frame's first child is a BasePopupView.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            View content = d.isShowing() ? d.findViewById(android.R.id.content) : null;
            if (content instanceof ViewGroup && ((ViewGroup) content).getChildAt(0) instanceof BasePopupView) {
                return (BasePopupView) ((ViewGroup) content).getChildAt(0);
            }
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static boolean toasted(String text) {
        // Polls the latest toast for up to 5 s. An earlier toast with the same text that is still
        // the latest also satisfies it.
        return waitFor(() -> text.equals(toast()), 5000);
    }

    /** All texts shown under a view. */
    public static String texts(View v) {
        // Joins every text AppRun finds under the view with newlines, for contains() checks.
        return String.join("\n", AppRun.texts(v));
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
