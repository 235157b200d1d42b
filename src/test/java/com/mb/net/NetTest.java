/*
 * Runs the network module against a real HttpServer on a loopback port. setUp starts the server
 * first, then registers DeviceID, then configures HttpConfig with the server's address, an
 * androidid header and an old bearer token; later steps depend on that order. send and request
 * issue calls through RequestModel bound to a LifecycleOwner, and await pumps the Robolectric main
 * looper until a callback has set a result. The server records the Authorization and androidid
 * headers of each request so tests can check what the client sent. It routes a few paths to canned
 * JSON, a delayed reply, an error code, a binary file or a 404.
 */
package com.mb.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.mb.deviceid.DeviceID;
import com.mb.net.download.DownloadRequest;
import com.mb.net.download.OnDownloadListener;
import com.mb.net.net.di.RequestModel;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mb.net.net.response.IResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** HTTP 客户端（RequestModel + RequetInterceptor）、文件下载和设备 id，对着本机的 HTTP 服务 */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

    /**
     * Minimal IResponse that Gson fills from the server's code/message/data JSON. Success means
     * the code is exactly the string "200", so the /locked body's "12005" counts as a failure even
     * over HTTP 200.
     */
    static class Resp<T> implements IResponse<T> {
        String code;
        String message;
        T data;

        public T getData() { return data; }
        public boolean isSuccess() { return "200".equals(code); }
        public String getMessage() { return message; }
        public String getCode() { return code; }
    }

    interface Api {
        @GET
        Observable<Resp<Map<String, String>>> get(@Url String url);
    }

    private HttpServer server;
    private String base;
    /**
     * Copy-on-write lists, because the server's handler thread appends while the test thread
     * reads. Index n is the nth request received, and holds null where the header was absent.
     */
    private final List<String> authSeen = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final List<String> androidIdSeen = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Served for /app.apk. The handler reads the array at request time, so the download test can
     * fill it after setUp.
     */
    private final byte[] file = new byte[50_000];

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler for every path. It records both headers before routing, so authSeen also
        // grows for slow replies and 404s.
        server.createContext("/", ex -> {
            authSeen.add(ex.getRequestHeaders().getFirst("Authorization"));
            androidIdSeen.add(ex.getRequestHeaders().getFirst("androidid"));
            String path = ex.getRequestURI().getPath();
            byte[] body;
            int status = 200;
            if (path.equals("/user")) {
                // The success test expects the client to store the token sent in this response
                // header.
                ex.getResponseHeaders().add("Authorization", "Bearer new-token");
                body = "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"name\":\"小明\"}}".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/slow")) {
                // The 300 ms delay leaves the test time to destroy the owner before the reply
                // arrives.
                try { Thread.sleep(300); } catch (InterruptedException ignored) { }
                body = "{\"code\":\"200\",\"message\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/empty")) {
                body = "{\"code\":\"200\",\"message\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/locked")) {
                body = "{\"code\":\"12005\",\"message\":\"设备已锁定\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/app.apk")) {
                body = file;
            } else {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Must come before DeviceID.register and HttpConfig, so that DeviceID.getAndroidId() below
        // yields the value the server later sees as the androidid header.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        DeviceID.register(RuntimeEnvironment.getApplication());
        // Retrofit needs the trailing slash on the base URL. Both headers go on requests until a
        // response header replaces Authorization, as the first test checks.
        HttpConfig.with().setBaseUrl(base + "/").addHeader("androidid", DeviceID.getAndroidId())
                .addHeader("Authorization", "Bearer old-token").create();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls for up to 10 seconds, idling the paused main looper each pass so callbacks posted to
     * the main thread can run. The final assert fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static class Owner implements LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so the test thread may change the state
         * directly.
         */
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        Owner() { registry.setCurrentState(Lifecycle.State.RESUMED); }

        @NonNull public Lifecycle getLifecycle() { return registry; }
    }

    /**
     * Starts a request without waiting. The holder stays null until a callback runs. A successful
     * null payload becomes the marker "no data", so it differs from no callback at all.
     */
    private AtomicReference<Object> send(String url, LifecycleOwner owner) {
        AtomicReference<Object> result = new AtomicReference<>();
        Api api = RequestModel.get().getRetrofit().create(Api.class);
        RequestModel.request(api.get(url), owner, new ICallback<Map<String, String>>() {
            public void onSuccess(Map<String, String> data) { result.set(data != null ? data : "no data"); }
            public void onFailure(ApiException e) { result.set(e); }
        });
        return result;
    }

    /**
     * Sends with a fresh RESUMED owner and blocks until either callback has set the result.
     */
    private AtomicReference<Object> request(String url) throws InterruptedException {
        AtomicReference<Object> result = send(url, new Owner());
        await(() -> result.get() != null);
        return result;
    }

    /**
     * Traces the token flow: request 1 sends the old token and receives a new one, and request 2
     * must send the new one. Then it checks the cut-off after the owner is destroyed, and a null
     * payload.
     */
    @Test
    public void successReachesOnSuccessWithHeadersAndNewTokenIsKept() throws Exception {
        Object data = request(base + "/user").get();
        assertEquals("小明", ((Map<?, ?>) data).get("name"));
        assertEquals("Bearer old-token", authSeen.get(0));
        assertEquals("a1b2c3d4", androidIdSeen.get(0));
        // HttpConfig's stored header now holds the token that the /user response sent back.
        assertEquals("Bearer new-token", HttpConfig.get().getHeaders().get("Authorization"));
        request(base + "/user");
        assertEquals("Bearer new-token", authSeen.get(1));

        // owner 销毁后不再回调
        Owner owner = new Owner();
        // This is the third request overall, after the two /user calls, hence the wait for
        // authSeen to reach size 3.
        AtomicReference<Object> late = send(base + "/slow", owner);
        await(() -> authSeen.size() == 3); // the server has the request; its answer comes 300 ms later
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        // 600 ms is twice the server's delay, so the reply has had time to arrive before the
        // looper is drained.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(late.get());

        // 成功但 data 为 null：回调收到 null
        assertEquals("no data", request(base + "/empty").get());
    }

    @Test
    public void serverErrorAndFailedConnectionReachOnFailure() throws Exception {
        // HTTP 200 with a non-200 body code reaches onFailure, carrying the server's own code and
        // message.
        ApiException locked = (ApiException) request(base + "/locked").get();
        assertEquals("12005", locked.getCode());
        assertEquals("设备已锁定", locked.getErrorMsg());

        // Binds a free port and closes it at once, leaving a port where the connection is refused.
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        ApiException down = (ApiException) request("http://127.0.0.1:" + closedPort + "/user").get();
        // A refused connection maps to the NETWORK_ERROR code and its fixed message.
        assertEquals(ApiException.NETWORK_ERROR, down.getCode());
        assertEquals("网络连接失败,请检查网络", down.getErrorMsg());

        ApiException missing = (ApiException) request(base + "/nothing").get();
        // A plain HTTP error status surfaces as its status code, here 404.
        assertEquals("404", missing.getCode());
    }

    @Test
    public void downloadWritesFileAndReportsProgressOrFailure() throws Exception {
        // Fills the array with i mod 256 as bytes; for example, index 300 holds 44. A reordered or
        // truncated copy then fails the byte comparison.
        for (int i = 0; i < file.length; i++) file[i] = (byte) i;
        // The apk subdirectory is not created here, so the final comparison also needs the
        // download to create it.
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apk/app.apk");
        List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
        OnDownloadListener listener = new OnDownloadListener() {
            public void onDownloadProgressChange(File f, int progress) { events.add("progress " + progress); }
            public void onDownloadSuccess(File f) { events.add("success"); }
            public void onDownloadFail(File f, Throwable t) { events.add("fail " + t.getMessage()); }
            public void onDownloadEnd(File f) { events.add("end"); }
        };
        // start() runs in the background, and await waits for the end event.
        new DownloadRequest().url(base + "/app.apk").file(target).listener(listener).start();
        await(() -> events.contains("end"));
        assertTrue(events.contains("progress 100"));
        // Success must be the last event before end.
        assertEquals("success", events.get(events.size() - 2));
        assertTrue(java.util.Arrays.equals(file, Files.readAllBytes(target.toPath())));

        events.clear();
        File missing = new File(target.getParentFile(), "missing.apk");
        new DownloadRequest().url(base + "/missing.apk").file(missing).listener(listener).start();
        await(() -> events.contains("end"));
        // The failure must be the first event, with no progress before it. The assertion message
        // shows that event.
        assertTrue(events.get(0), events.get(0).startsWith("fail HTTP 404"));
        // A failed download must leave no file behind.
        assertTrue(!missing.exists());
    }
}
