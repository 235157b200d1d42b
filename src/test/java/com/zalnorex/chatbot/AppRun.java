package com.zalnorex.chatbot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * Runs the app as Android starts it (App, then the manifest's launcher) under Robolectric, against the stand-in
 * server. The run maps the ad host (AppService's absolute http://api.adserver.example/...) to the stand-in with the
 * JVM's own proxy setting (http.proxyHost/http.proxyPort; 127.* stays direct) and points the API at it (app.baseUrl).
 */
public final class AppRun {
    /**
     * Shared by every test class in the JVM and null until server() first runs, so code that reads
     * it directly must call server() before.
     */
    public static BackendServer server;

    /** Starts the stand-in once per JVM, before the Application is made. */
    public static BackendServer server() {
        if (server == null) {
            // The port is not fixed here; everything that needs it reads it back from the server.
            server = BackendServer.start(0);
            // This must be set before launch, because the Application is made with whatever value
            // it finds then.
            System.setProperty("app.baseUrl", server.baseUrl());
            mapAdHost(server.port());
        }
        return server;
    }

    private static void mapAdHost(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** The MAIN/LAUNCHER activity of the manifest. */
    public static Activity launch() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // This has to run before the launcher starts, so routes it opens resolve against this
        // test's Application.
        toThisApp();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** ARouter's state is static: its first init keeps the first test's Application; give it this test's one. */
    public static void toThisApp() {
        try {
            // The field is found by name and must be static; if it is renamed, this throws
            // IllegalStateException.
            java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The intent needs an explicit component: a null intent, or one without a component, throws
     * NullPointerException.
     */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start and resume before it is returned.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper while background threads (network, Room) work, until cond holds or ms pass. */
    public static boolean waitFor(BooleanSupplier cond, long ms) {
        return waitFor(cond, ms, false);
    }

    /** As waitFor; with clock, the looper's clock also moves on as real time passes (timers, polling). */
    public static boolean waitFor(BooleanSupplier cond, long ms, boolean clock) {
        // The deadline is wall-clock time, not the looper's clock.
        long end = System.currentTimeMillis() + ms;
        while (true) {
            // idle() runs only tasks already due, so postDelayed work never fires unless clock
            // moves the looper on by 20 ms each pass.
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            else shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked before the deadline, so even ms = 0 gets one check, and
            // false means time ran out.
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                // The sleep gives background threads real time to finish between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The next Activity the app starts (an Intent), waiting up to ms. */
    public static Intent nextIntent(long ms) {
        return nextIntent(ms, false);
    }

    /** The next screen the app starts; with clock, the looper's clock follows real time meanwhile. */
    public static Intent nextIntent(long ms, boolean clock) {
        // This is a one-slot array so the lambda can store what it found.
        Intent[] got = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so an earlier start nobody
        // consumed comes out first.
        waitFor(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, ms, clock);
        // This is null when nothing was started within ms.
        return got[0];
    }

    public static String screenOf(Intent intent) {
        // A null intent passes through as null so assertions can compare it directly.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The privacy dialog's agree / cancel button on the launcher. */
    public static void privacy(boolean agree) {
        // This clicks whatever dialog was shown last; if no new dialog appeared, that is an
        // earlier one.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(agree ? com.mp.common.R.id.btn_confirm : com.mp.common.R.id.btn_canel).performClick();
    }

    /** First start with consent given: returns the Intent of the screen the launcher goes on to. */
    public static Intent startWithConsent() {
        server();
        launch();
        privacy(true);
        // This only reports the next screen and does not start it; it gives null after 10 s with
        // no start.
        return nextIntent(10000);
    }

    /** Visible texts of a view tree (activity window or dialog). */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // GONE and INVISIBLE views hide their whole subtree.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped; EditText is a TextView, so typed input is included.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
