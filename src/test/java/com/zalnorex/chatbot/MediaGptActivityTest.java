/*
 * Drives the voice chat screen end to end under Robolectric. Each test starts the app with consent
 * and the splash off, and reaches a conversation by sending a typed question. Where voice is
 * needed, a test buys the annual plan through UserManager, marks the order paid on the test server
 * and refreshes the user. Recognition is scripted with NativeNui.setNextSentence before a tap on
 * start. Results are checked through the screen's binding, the requests the server received, and
 * the Room sessions and chats that load reads back.
 */
package com.zalnorex.chatbot;

import static com.zalnorex.chatbot.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.idst.nui.NativeNui;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.session.bean.QuestionResultBean;
import com.mc.session.ui.dialog.VoiceSelectorPop;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.User;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.db.RoomHelper;
import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.dialog.BuyVipVoiceDialog;
import com.mp.common.net.user.UserManager;
import com.zalnorex.chatbot.ui.mediaGpt.MediaGptActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/** Voice chat, opened from the conversation's voice button after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MediaGptActivityTest {
    private static final String MEDIA = "com.zalnorex.chatbot.ui.mediaGpt.MediaGptActivity";

    @BeforeClass
    public static void up() {
        server();
    }

    @Before
    public void noSplash() {
        // Set before each test because the server is shared across the class; with showSplashAD at
        // 1 the start would route to the ad splash instead of the home chat.
        server.setConfig("showSplashAD", 0);
    }

    /** App start, then a question typed on the home chat opens the conversation. */
    private Activity conversation() {
        Activity home = start(startWithConsent());
        ((EditText) home.findViewById(com.mc.session.R.id.id_et_content)).setText("你好");
        home.findViewById(com.mc.session.R.id.id_iv_send).performClick();
        // The send click yields the intent for the conversation, and starting it gives the
        // Activity the voice tests work on.
        return start(nextIntent(10000));
    }

    /** The test's own purchase of the annual plan (which unlocks voice) and its payment on the stand-in. */
    private void buyAnnualPlan(Activity owner) {
        // One flag per asynchronous step: index 0 for the purchase and index 1 for the refresh;
        // each callback sets its own slot, and waitFor polls it.
        boolean[] done = new boolean[2];
        new UserManager().buyVip(3.5, 0, 1, 3, 2, 0, (androidx.lifecycle.LifecycleOwner) owner, callback(done, 0));
        assertTrue(waitFor(() -> done[0], 10000));
        // The order is paid on the server between purchase and refresh, so the refresh sees the
        // paid plan and isUnlockVoice turns true.
        assertTrue(server.markOrderPaid(server.lastOrderNo()));
        UserBiz.get().refresh((androidx.lifecycle.LifecycleOwner) owner, callback(done, 1));
        assertTrue(waitFor(() -> done[1], 10000));
        assertTrue(UserBiz.get().isUnlockVoice());
    }

    private static <T> ICallback<T> callback(boolean[] done, int i) {
        return new ICallback<T>() {
            @Override
            public void onSuccess(T t) {
                done[i] = true;
            }

            @Override
            public void onFailure(ApiException e) {
                // A failure ends the test at once with the server's message instead of leaving the
                // flag unset until waitFor times out.
                fail(e.getErrorMsg());
            }
        };
    }

    private static View popup() {
        // The popup's own view is the first child of the latest dialog's content frame, which is
        // what the instanceof checks below inspect.
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Turns a callback-style RoomHelper query into a blocking call: the result or the error lands
     * in one slot, and waitFor gives it up to 5 s. A query that succeeds with null looks like no
     * answer, so the full 5 s pass and null is returned.
     */
    private static <T> T load(java.util.function.Consumer<com.mp.common.db.ICallback<T>> query) {
        Object[] got = new Object[1];
        query.accept(new com.mp.common.db.ICallback<T>() {
            @Override
            public void onSuccess(T t) {
                got[0] = t;
            }

            @Override
            public void onFailure(Throwable e) {
                got[0] = e;
            }
        });
        waitFor(() -> got[0] != null, 5000);
        // The cast is unchecked, so an error stored by onFailure only shows up as a
        // ClassCastException where the caller uses the value as T.
        @SuppressWarnings("unchecked") T t = (T) got[0];
        return t;
    }

    /** The voice screen, opened from the conversation by a user with the voice plan. */
    private MediaGptActivity voiceScreen() {
        Activity chat = conversation();
        buyAnnualPlan(chat);
        // With voice unlocked this button opens the voice screen; without it, the last test shows
        // it offers the plan dialog instead.
        chat.findViewById(com.mc.session.R.id.id_send_record).performClick();
        Intent intent = nextIntent(2000);
        assertEquals(MEDIA, screenOf(intent));
        MediaGptActivity gpt = (MediaGptActivity) start(intent);
        // The screen counts as ready once the status label reads Wake-up and Input; the tests tap
        // start only after that.
        assertTrue(waitFor(() -> "Wake-up and Input".contentEquals(gpt.binding.tvVoiceType.getText()), 10000, true));
        return gpt;
    }

    /** The screen's own player, to count the clips it plays to their end. */
    private static ExoPlayer player(MediaGptActivity gpt) throws ReflectiveOperationException {
        // Reads the backing field of a Kotlin lazy property by reflection and takes its value,
        // which creates the player if the screen has not yet done so.
        java.lang.reflect.Field f = MediaGptActivity.class.getDeclaredField("mPlayer$delegate");
        f.setAccessible(true);
        return (ExoPlayer) ((kotlin.Lazy<?>) f.get(gpt)).getValue();
    }

    @Test
    public void voiceQuestionIsAnsweredSpokenAndSaved() {
        MediaGptActivity gpt = voiceScreen();

        // The sentence must be set before the tap, because NativeNui takes it on the first audio
        // frame after startDialog and recognises nothing if none is set.
        NativeNui.setNextSentence("今天天气怎么样");
        gpt.binding.llStart.performClick();
        // Waiting 300 ms lets a few 100 ms audio frames run on the main looper, so the sentence is
        // heard before finish is tapped.
        waitFor(() -> false, 300, true);
        assertEquals("Speech Recognition", gpt.binding.tvVoiceType.getText().toString());
        gpt.binding.llFinish.performClick();
        assertTrue(waitFor(() -> !server.received("/api/v2/handle_task").isEmpty()
                && "今天天气怎么样".equals(last(server.received("/api/v2/handle_task")).get("question")), 10000, true));
        assertTrue(waitFor(() -> "Speech Output".contentEquals(gpt.binding.tvVoiceType.getText()), 10000, true));

        // The session title is the recognised question, and its id then keys the chat list, which
        // must reach at least two rows.
        List<SessionBean> sessions = load(cb -> RoomHelper.get().getVoiceSessionList(10, 0, cb));
        assertEquals("今天天气怎么样", sessions.get(0).getTitle());
        long sid = sessions.get(0).getId();
        assertTrue(waitFor(() -> MediaGptActivityTest.<List<ChatBean>>load(
                cb -> RoomHelper.get().getChatList(sid, 10, 0, cb)).size() >= 2, 10000, true));
        assertFalse(server.received("/api/v2/handle_write").isEmpty());
    }

    @Test
    public void aTurnThatYieldsNothingOrFailsLeavesTheScreenReadyToTalk() {
        MediaGptActivity gpt = voiceScreen();
        // An empty string is still not null, so NativeNui does hear a sentence, but it ends with
        // an empty result; the finish button must then hide.
        NativeNui.setNextSentence("");
        gpt.binding.llStart.performClick();
        waitFor(() -> false, 300, true);
        gpt.binding.llFinish.performClick();
        assertTrue(waitFor(() -> gpt.binding.llFinish.getVisibility() == View.GONE, 5000, true));
        // Moving the recording start back 60,000 ms makes the screen behave as if a minute had
        // passed; after 300 ms the voice panel must be visible again.
        gpt.setVoiceStartTime(gpt.getVoiceStartTime() - 60_000);   // a minute on since the recording began
        waitFor(() -> false, 300, true);
        assertEquals(View.VISIBLE, gpt.binding.flVoice.getVisibility());

        // The next handle_task answers with code 500, so this second turn must end with connect
        // failed in the status label.
        server.failNext("/api/v2/handle_task", "500", "服务繁忙");
        NativeNui.setNextSentence("今天天气怎么样");
        gpt.binding.llStart.performClick();
        waitFor(() -> false, 300, true);
        gpt.binding.llFinish.performClick();
        assertTrue(waitFor(() -> "connect failed".contentEquals(gpt.binding.tvVoiceType.getText()), 10000, true));
    }

    @Test
    public void pollAnswersQueueTheirClipsBehindTheOneStillLoading() throws ReflectiveOperationException {
        MediaGptActivity gpt = voiceScreen();
        // Held in an array so the listener can change it; each STATE_ENDED counts one clip played
        // to its end.
        int[] ended = {0};
        player(gpt).addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) ended[0]++;
            }
        });
        String a = server.baseUrl() + "files/tts/a.wav", b = server.baseUrl() + "files/tts/b.wav";
        gpt.writeLoading(poll(a));
        // The second poll repeats a together with b; exactly two ends show that a is not played
        // twice and that b queues behind it.
        gpt.writeCompleted(poll(a, b));   // the last poll comes while the first clip still buffers
        assertTrue(waitFor(() -> ended[0] == 2, 10000, true));
        // b has already played, so this poll must add nothing and the count stays at 2.
        gpt.writeCompleted(poll(b));      // a list with no new clip, and nothing left to play: no crash
        assertEquals(2, ended[0]);
    }

    private static QuestionResultBean poll(String... ttsUrls) {
        // Builds the bean as a server reply would be parsed: a map {"tts_url": [...]} written with
        // Gson and read back as QuestionResultBean.
        return GsonUtils.fromJson(GsonUtils.toJson(Collections.singletonMap("tts_url", ttsUrls)), QuestionResultBean.class);
    }

    @Test
    public void withoutVoiceUnlockTheVoiceButtonOffersTheVoicePlan() {
        Activity chat = conversation();
        chat.findViewById(com.mc.session.R.id.id_send_record).performClick();
        waitFor(() -> false, 200);
        assertTrue(popup() instanceof BuyVipVoiceDialog);
        // A short nextIntent shows that the voice screen was not opened alongside the dialog.
        assertNotEquals(MEDIA, screenOf(nextIntent(100)));
    }

    @Test
    public void voiceTypeOneReadsTheTextAloudAndSettingsOpen() {
        start(startWithConsent());
        // Voice type 1 with a text opens the voice screen directly, with no conversation or plan
        // purchase; the text goes to the tts endpoint.
        PageHelper.showMediaGptActivity(1, "把这段话读出来");
        MediaGptActivity gpt = (MediaGptActivity) start(nextIntent(2000));
        assertTrue(waitFor(() -> "Speech Output".contentEquals(gpt.binding.tvVoiceType.getText()), 10000, true));
        assertEquals("把这段话读出来", last(server.received("/api/v2/tts")).get("text"));
        gpt.binding.ivSetting.performClick();
        assertTrue(popup() instanceof VoiceSelectorPop);
    }

    private static <T> T last(List<T> list) {
        // On an empty list this throws IndexOutOfBoundsException, which fails the calling test.
        return list.get(list.size() - 1);
    }
}
