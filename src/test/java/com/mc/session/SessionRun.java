package com.mc.session;


import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.mp.common.db.ICallback;
import com.zalnorex.chatbot.AppRun;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The chat screens as the app reaches them (ARouter intents from the app's App), against AppRun's stand-in. */
public final class SessionRun {

    /** Per test: ARouter starts screens from this test's Application, and the database is empty. */
    public static void fresh() {
        AppRun.server();
        AppRun.toThisApp();
        // Room refuses to clear tables on the main thread, so a worker does it. join makes the
        // test start only with empty tables.
        Thread t = new Thread(() -> com.mp.common.db.RoomData.get().clearAllTables());
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            // An interrupt during the wait is rethrown unchecked, so fresh() keeps no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /** AppRun.waitFor with the looper clock following real time (the chat's 350/500 ms timers and typing). */
    public static boolean waitFor(BooleanSupplier cond, long ms) {
        return AppRun.waitFor(cond, ms, true);
    }

    /** The next screen the app starts (an Intent), the looper clock running (the drawer posts with a delay). */
    public static Intent next(long ms) {
        return AppRun.nextIntent(ms, true);
    }

    /** Opens the next screen the app starts; fails when none is started. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow() {
        Intent i = next(5000);
        if (i == null) throw new AssertionError("no screen was started");
        return (A) AppRun.start(i);
    }

    /** The popup shown last (XPopup shows each in a Dialog). */
    public static Dialog popup() {
        return ShadowDialog.getLatestDialog();
    }

    /** The XPopup view shown last, or null when none is showing. */
    public static View popupView() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown or the last one was dismissed. Otherwise the popup
        // view is the first child of the dialog's content.
        return d == null || !d.isShowing() ? null : ((android.view.ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static void click(Dialog d, int id) {
        click(d.findViewById(id));
    }

    public static void click(View v) {
        v.performClick();
        // A zero-wait pass after the click gives the tasks it posted a chance to run before the
        // caller checks.
        AppRun.waitFor(() -> true, 0);
    }

    public static java.util.List<com.mp.common.db.bean.SessionBean> sessions(String title) {
        // Only the first ten sessions are returned (offset 0).
        return SessionRun.<java.util.List<com.mp.common.db.bean.SessionBean>>room(cb -> com.mp.common.db.RoomHelper.get().getSessionList(title, 10, 0, cb));
    }

    public static java.util.List<com.mp.common.db.bean.ChatBean> chats(long sid) {
        return SessionRun.<java.util.List<com.mp.common.db.bean.ChatBean>>room(cb -> com.mp.common.db.RoomHelper.get().getChatList(sid, 10, 0, cb));
    }

    /** A Room call (RoomHelper), waited for. */
    public static <T> T room(Consumer<ICallback<T>> call) {
        Object[] out = new Object[1];
        boolean[] done = new boolean[1];
        call.accept(new ICallback<T>() {
            @Override
            public void onSuccess(T t) {
                out[0] = t;
                done[0] = true;
            }

            @Override
            public void onFailure(Throwable e) {
                done[0] = true;
            }
        });
        // The wait's result is ignored, so a failure or a five-second timeout both return null.
        waitFor(() -> done[0], 5000);
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }
}
