package com.mp.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/** The stand-in server shared by the tests of this sandbox (the app tests' one when present). */
public final class Backend {
    public static BackendServer server;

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

    /** Runs the main looper until cond holds (background work reports there). */
    public static boolean await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return true;
    }

    /** Calls the net callback and waits: the data, or fails with the ApiException's code. */
    @SuppressWarnings("rawtypes")
    public interface Call {
        void run(ICallback cb);
    }

    @SuppressWarnings("unchecked")
    public static <T> T call(Call call) {
        Object[] out = new Object[1];
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        call.run(new ICallback<Object>() {
            @Override
            public void onSuccess(Object t) {
                out[0] = t;
                done.set(true);
            }

            @Override
            public void onFailure(ApiException e) {
                out[0] = e;
                done.set(true);
            }
        });
        if (!await(done::get)) throw new AssertionError("no answer");
        if (out[0] instanceof ApiException) throw new AssertionError("failed " + ((ApiException) out[0]).getCode());
        return (T) out[0];
    }
}
