/*
 * Exercises RoomHelper's session and message storage through its callbacks, reopening the database
 * for each test, and also opens a database written in schema version 1. freshDatabase closes and
 * clears the RoomData singleton by reflection, so the next RoomHelper call opens the database
 * again. result waits for either callback and returns the data or the Throwable, and ok turns a
 * Throwable into a test failure. Sessions and chats are built with fixed times and ids so that
 * list order and paging can be checked against exact values.
 */
package com.mp.common.db;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.rxjava3.EmptyResultSetException;
import org.robolectric.RuntimeEnvironment;

import com.mp.common.Backend;
import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomHelperTest {
    private final RoomHelper db = RoomHelper.get();

    @Before
    public void freshDatabase() throws Exception {
        // RoomData keeps its open instance in the static INSTANCE field. Closing it and setting it
        // to null makes the next call open the database again; in the migration test, that is the
        // file it has just written.
        Field f = RoomData.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        if (f.get(null) != null) ((RoomData) f.get(null)).close();
        f.set(null, null);
    }

    /** Runs a RoomHelper call and waits for its main-thread answer (a Throwable when it failed). */
    @SuppressWarnings("rawtypes")
    private interface Call {
        void run(ICallback cb);
    }

    @SuppressWarnings("unchecked")
    private static Object result(Call call) {
        // out[1] is the done flag and is set by either callback, so a failure ends the wait just
        // as a success does, with out[0] then holding the Throwable.
        Object[] out = {null, false};
        call.run(new ICallback<Object>() {
            public void onSuccess(Object t) { out[0] = t; out[1] = true; }
            public void onFailure(Throwable t) { out[0] = t; out[1] = true; }
        });
        // Fails the test if no callback arrives within Backend.await's time limit.
        assertTrue(Backend.await(() -> (Boolean) out[1]));
        return out[0];
    }

    @SuppressWarnings("unchecked")
    private static <T> T ok(Call call) {
        Object r = result(call);
        if (r instanceof Throwable) throw new AssertionError(r);
        return (T) r;
    }

    private static SessionBean session(String title, long time) {
        SessionBean s = new SessionBean();
        s.setTitle(title);
        s.setCreationTime(new Date(time));
        s.setUpdateTime(new Date(time));
        return s;
    }

    private static ChatBean chat(long sid, long cid, String text) {
        ChatBean c = new ChatBean();
        c.setSid(sid);
        c.setCid(cid);
        c.setType(1);
        // Even cids get direct 1 and odd cids get direct 2, and the creation time equals the cid,
        // so a larger cid means a newer message.
        c.setDirect(cid % 2 == 0 ? 1 : 2);
        c.setStatus(1);
        c.setMessage(text);
        c.setCreationTime(new Date(cid));
        return c;
    }

    @Test
    public void sessionsAreListedNewestFirstSearchedRenamedAndDeletedWithTheirMessages() {
        long id = 0;
        for (int i = 1; i <= 12; i++) {
            // Every third i (3, 6, 9, 12) is titled 旅行 and the rest 学习, with times rising with i;
            // so 旅行12 is the newest, and 4 titles match 旅行.
            SessionBean s = session((i % 3 == 0 ? "旅行" : "学习") + i, i * 1000L);
            id = ok(cb -> db.saveSession(cb, s));
        }
        List<SessionBean> page0 = ok(cb -> db.getSessionList(10, 0, cb));
        assertEquals(10, page0.size());
        assertEquals("旅行12", page0.get(0).getTitle());
        // Offset 10 with limit 10 leaves the last 2 of the 12 sessions.
        assertEquals(2, ((List<?>) ok(cb -> db.getSessionList(10, 10, cb))).size());
        assertEquals(4, ((List<?>) ok(cb -> db.getSessionList("旅行", 10, 0, cb))).size());

        long first = page0.get(9).getId(); // "旅行3"
        ok(cb -> db.updateTitle(cb, first, "改名"));
        // An update time of 99000, later than every other session's, moves this session to the top
        // of the list, where the next read finds it.
        ok(cb -> db.updateDescribe(cb, first, "最后的回答", new Date(99000)));
        SessionBean top = ((List<SessionBean>) (Object) ok(cb -> db.getSessionList(10, 0, cb))).get(0);
        assertEquals("改名", top.getTitle());
        assertEquals("最后的回答", top.getDescribe());
        assertEquals(3.5, top.getVersion(), 0); // column default

        // id holds the session saved last (i = 12), copied into an effectively final local so the
        // lambdas can use it.
        long sid = id;
        ok(cb -> db.saveChat(cb, chat(sid, 1, "问"), chat(sid, 2, "答")));
        // cleanChat answers with a message string rather than a count.
        assertEquals("清除聊天记录成功", ok(cb -> db.cleanChat(sid, cb)));
        SessionBean last = new SessionBean();
        last.setId(sid);
        ok(cb -> db.deleteSession(cb, last));
        assertTrue(((List<?>) ok(cb -> db.getChatList(sid, 10, 0, cb))).isEmpty());
        // A missing row arrives through onFailure as Room's EmptyResultSetException, which result
        // returns instead of failing the test.
        assertTrue(result(cb -> db.getSession(sid, cb)) instanceof EmptyResultSetException);
    }

    @Test
    public void messagesAreSavedUpdatedPagedAndFound() {
        for (long cid = 1; cid <= 12; cid++) {
            ChatBean c = chat(7, cid, "消息" + cid);
            ok(cb -> db.saveChat(cb, c));
        }
        ChatBean five = ok(cb -> db.getChat(5, cb));
        five.setMessage("改过");
        five.setStatus(2);
        // The fetched row is changed and written back with updateChat; a later read of the same
        // row must show the new message.
        ok(cb -> db.updateChat(cb, five));

        List<ChatBean> page0 = ok(cb -> db.getChatList(7, 10, 0, cb));
        assertEquals(10, page0.size());
        assertEquals(12, page0.get(0).getCid()); // newest first; the screen reverses each page
        // Offset 10 leaves only cids 2 and 1.
        List<ChatBean> page1 = ok(cb -> db.getChatList(7, 10, 10, cb));
        assertEquals(2, page1.size());
        assertEquals("改过", ((ChatBean) ok(cb -> db.getChat(5, cb))).getMessage());
        assertEquals(3, ((ChatBean) ok(cb -> db.findFirstMessage(7, cb))).getCid()); // second answer
        assertTrue(result(cb -> db.getChat(99, cb)) instanceof EmptyResultSetException);
    }

    @Test
    public void databaseOfSchemaVersionOneOpensThroughTheMigrations() {
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getDatabasePath(RoomData.DB_NAME).getParentFile().mkdirs();
        // Builds the version-1 tables by hand under the name Room uses, with one session and one
        // message, then sets the version to 1 so Room has to run every migration on the next open.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath(RoomData.DB_NAME), null);
        old.execSQL("CREATE TABLE `chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `direct` INTEGER NOT NULL, `status` INTEGER NOT NULL, `message` TEXT, `image_path` TEXT, `voice_time_length` INTEGER NOT NULL, `voice_path` TEXT, `is_listened` INTEGER NOT NULL, `video_file_path` TEXT, `video_thumb_path` TEXT, `video_time_length` INTEGER NOT NULL, `video_file_size` INTEGER NOT NULL, `creation_time` INTEGER)");
        old.execSQL("CREATE UNIQUE INDEX `index_chat_cid` ON `chat` (`cid`)");
        old.execSQL("CREATE TABLE `session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `creation_time` INTEGER, `update_time` INTEGER)");
        old.execSQL("CREATE TABLE `USER_INFOR` (`_id` INTEGER NOT NULL, `NAME` TEXT, `NICKNAME` TEXT, `AVATAR` TEXT, `SEX` INTEGER NOT NULL, `VIP_LEVEL` INTEGER NOT NULL, `VIP_START` TEXT, `VIP_END` TEXT, `TOKEN` TEXT, `USER_NO` TEXT, `VIP_TIMES_USED` INTEGER NOT NULL, `VIP_TIMES` INTEGER NOT NULL, `H5_PAY_URL` TEXT, PRIMARY KEY(`_id`))");
        old.execSQL("INSERT INTO session (id, title, creation_time, update_time) VALUES (1, '旧会话', 1000, 2000)");
        old.execSQL("INSERT INTO chat (cid, sid, type, direct, status, message, voice_time_length, is_listened, video_time_length, video_file_size, creation_time) VALUES (11, 1, 1, 1, 1, '旧消息', 0, 0, 0, 0, 1000)");
        old.setVersion(1);
        old.close();

        List<SessionBean> sessions = ok(cb -> db.getSessionList(10, 0, cb));
        assertEquals(1, sessions.size());
        assertEquals("旧会话", sessions.get(0).getTitle());
        assertEquals(0, sessions.get(0).getVoice()); // column added by 8→9
        ChatBean c = ok(cb -> db.getChat(11, cb));
        assertEquals("旧消息", c.getMessage());
        // Rows that predate the migrations read back the new local path as an empty string.
        assertEquals("", c.getLocalPath());
    }
}
