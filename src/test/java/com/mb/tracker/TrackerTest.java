/*
 * Drives the tracker end to end against a local HttpServer whose reply status the test switches.
 * Events from an activity's lifecycle and a button click are stored in Room and uploaded as JSON
 * after the configured delay. They are kept while the server answers 500 and removed once it
 * answers 200. Time moves forward by idling the Robolectric main looper, and row counts are read
 * through Dispatcher.
 */
package com.mb.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.mb.tracker.db.TrackerDatabase;
import com.mb.tracker.http.Dispatcher;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** 埋点：事件存入 Room，按间隔以 JSON 上传，200 时删除，失败时保留 */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    /**
     * Runs the DAO query on Dispatcher's executor instead of the test thread, and waits at most 5
     * seconds for the row count.
     */
    private static int count() throws Exception {
        FutureTask<Integer> task = new FutureTask<>(() -> TrackerDatabase.get().getTrackerDao().query().size());
        Dispatcher.get().execute(task);
        return task.get(5, TimeUnit.SECONDS);
    }

    /**
     * Polls for up to 10 s, draining the main looper each pass so posted work runs, and fails the
     * test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void eventsAreUploadedAsJsonAndDeletedOnlyOn200() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        // Starts at 500 so the first upload fails, and the stored rows must survive it.
        AtomicInteger status = new AtomicInteger(500);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/track", ex -> {
            bodies.add(ex.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // -1 sends the status with no response body.
            ex.sendResponseHeaders(status.get(), -1);
            ex.close();
        });
        server.start();
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("androidid", "a1b2c3d4");
            // Given as the string "151"; the upload JSON is expected to carry it as the number
            // 151.
            headers.put("versionCode", "151");
            App.init(RuntimeEnvironment.getApplication());
            // The 5-second delay matches the idleFor(5 s) calls below, each of which should
            // trigger an upload.
            Config.get().setUploadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/track")
                    .setDelaySeconds(5).setHeaders(headers).setAppName("chatbot");
            Tracker.get().start();

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Button button = new Button(activity);
            activity.setContentView(button);
            button.setOnClickListener(v -> Tracker.get().addClickEvent(v, "点击按钮", "data"));
            button.performClick();
            int stored = count();
            // Creation, start and resume of the activity, plus the click, give at least four
            // events; others may add more, hence >=.
            assertTrue("created/started/resumed + click: " + stored, stored >= 4);

            // Advancing the main looper's clock by the delay triggers the first upload.
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
            await(() -> bodies.size() >= 1);
            String json = bodies.get(0);
            assertTrue(json, json.startsWith("application/json"));
            assertTrue(json, json.contains("\"androidID\":\"a1b2c3d4\"") && json.contains("\"versionCode\":151"));
            assertTrue(json, json.contains("\"eventDesc\":\"点击按钮\"") && json.contains("FragmentActivity"));
            // Gives any handling of the 500 reply time to finish before the count is compared.
            Thread.sleep(200);
            assertEquals(stored, count());

            // From now on the server accepts uploads, which should empty the table.
            status.set(200);
            int before = bodies.size();
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
            await(() -> bodies.size() > before);
            // Deletion follows the reply, so the count is polled for up to 5 s rather than checked
            // once.
            long end = System.currentTimeMillis() + 5000;
            while (count() != 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertEquals(0, count());
        } finally {
            server.stop(0);
        }
    }
}
