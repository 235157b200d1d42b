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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/** The stand-in server, a phone login through the app's own UserBiz, and ways to follow what the screens do. */
public final class MineRun {
    public static BackendServer server;
    private static long phones;

    /** One stand-in per JVM: the app test runner's if it is there (RequestModel keeps the first base URL). */
    public static BackendServer server() {
        if (server == null) {
            try {
                server = (BackendServer) Class.forName("com.zalnorex.chatbot.AppRun").getMethod("server").invoke(null);
            } catch (ReflectiveOperationException e) {
                server = BackendServer.start(0);
                System.setProperty("app.baseUrl", server.baseUrl());
            }
        }
        return server;
    }

    public static String newPhone() {
        return String.valueOf(13900000000L + (System.nanoTime() / 1000 + ++phones) % 100000000L);
    }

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

    /** ARouter.init runs once per JVM and keeps the first test's Application: point it at this test's one. */
    public static void routeFromThisApp() {
        try {
            Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a new phone user in (send_code, then the code the stand-in sent). */
    public static String login() {
        routeFromThisApp();
        String phone = newPhone();
        boolean[] sent = {false};
        new MineManager().sendCode(2, phone, null, cb(sent));
        waitFor(() -> sent[0], 5000);
        UserBiz.get().phoneLogin(phone, server.lastSmsCode(phone), null, cb(new boolean[1]));
        assertTrue(waitFor(() -> UserBiz.get().isLogin(), 5000));
        return phone;
    }

    /** Runs the main looper while network threads work, until cond holds or ms pass. */
    public static boolean waitFor(BooleanSupplier cond, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next Activity the app started, or null. */
    public static Intent next(long ms) {
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, ms);
        return got[0];
    }

    public static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Creates and resumes the Activity an Intent the app started names. */
    public static ActivityController<? extends Activity> control(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(screen(intent)).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <A extends Activity> A build(Intent intent) {
        return (A) control(intent).get();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Runs the app's own navigation call and builds the screen it opened. */
    public static <A extends Activity> A open(Runnable navigation) {
        routeFromThisApp();
        navigation.run();
        return build(next(5000));
    }

    /** The popup (XPopup) on top, or null. */
    public static BasePopupView popup() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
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
        return waitFor(() -> text.equals(toast()), 5000);
    }

    /** All texts shown under a view. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
