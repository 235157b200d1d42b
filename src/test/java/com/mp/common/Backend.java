package com.mp.common;



import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import com.zalnorex.chatbot.AppRun;

import standin.BackendServer;

/** The stand-in server shared by the tests of this sandbox (the app tests' one when present). */
public final class Backend {
    public static BackendServer server;

    public static BackendServer server() {
        // Also sets the static field, so server and server() always refer to the same one.
        return server = AppRun.server();
    }

    /** Runs the main looper until cond holds (background work reports there). */
    public static boolean await(BooleanSupplier cond) {
        return AppRun.waitFor(cond, 10000);
    }

    /** Calls the net callback and waits: the data, or fails with the ApiException's code. */
    @SuppressWarnings("rawtypes")
    public interface Call {
        void run(ICallback cb);
    }

    @SuppressWarnings("unchecked")
    public static <T> T call(Call call) {
        // The callback runs on the main looper. The array slot and flag carry its answer back.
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
        // Ten seconds without either callback fails the test.
        if (!await(done::get)) throw new AssertionError("no answer");
        // A failure becomes an AssertionError with its code, so call only suits requests expected
        // to succeed.
        if (out[0] instanceof ApiException) throw new AssertionError("failed " + ((ApiException) out[0]).getCode());
        return (T) out[0];
    }
}
