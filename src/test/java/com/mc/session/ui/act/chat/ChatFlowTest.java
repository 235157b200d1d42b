/*
 * Runs the home chat and conversation screens as the app launches them, against the test server,
 * whose free-question allowance is raised once per class. Before each test, SessionRun.fresh
 * points launches at this test's Application and clears the Room tables. home starts the app
 * through consent and login and waits for the two common questions. newChat reaches a new
 * conversation through the history drawer, and ask, answered and row type a question, wait for its
 * reply and reach a message row. The tests cover the welcome texts and labels, saving and
 * reopening conversations, paging in older messages, the bubble menu, renaming and deleting,
 * server error codes, the typing animation and the update offer.
 */
package com.mc.session.ui.act.chat;

import static com.mc.session.SessionRun.*;
import static com.zalnorex.chatbot.AppRun.screenOf;
import static com.zalnorex.chatbot.AppRun.server;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.donkingliang.labels.LabelsView;
import com.mc.session.R;
import com.mc.session.SessionRun;
import com.mc.session.bean.ChatHelper;
import com.mc.session.bean.ChatType;
import com.mc.session.ui.act.homechat.HomeChatActivity;
import com.mc.session.ui.dialog.MessageMoreDialog;
import com.mc.session.ui.dialog.ReissueDialog;
import com.mp.common.biz.UserBiz;
import com.zalnorex.chatbot.AppRun;
import com.mp.common.db.RoomHelper;
import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.dialog.BuyVip35Dialog;
import com.mp.common.dialog.LockDeviceDialog;
import com.mp.common.dialog.UpdateApkDialog;
import com.mc.session.utils.SessionUtil;
import com.mc.session.utils.TiaoZiUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** Home chat and the conversation, as the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatFlowTest {

    @BeforeClass
    public static void up() {
        // The large allowance keeps ordinary tests from hitting the limit;
        // serverCodesOpenBuyLockAndLogin lowers it to 0 and restores 1000 in a finally block.
        server().setFreeQuestions(1000);
    }

    @Before
    public void fresh() {
        SessionRun.fresh();
    }

    static HomeChatActivity home() {
        // startWithConsent goes through the launcher, the consent step and login, and the screen
        // it starts is the home chat.
        HomeChatActivity a = (HomeChatActivity) AppRun.start(AppRun.startWithConsent());   // launcher, consent, login
        RecyclerView rl = a.findViewById(R.id.rl);
        // Home is ready once both common questions are loaded and the second one's holder is laid
        // out, so callers can read and click rows without a null holder.
        assertTrue(waitFor(() -> rl.getAdapter().getItemCount() == 2 && rl.findViewHolderForAdapterPosition(1) != null, 5000));
        return a;
    }

    static ChatBean last(ChatActivity c) {
        // Needs a non-empty list; the last entry is the newest message.
        return c.messageList.get(c.messageList.size() - 1);
    }

    /** Waits until the last message is a finished reply. */
    static ChatBean answered(ChatActivity c) {
        // A reply counts as finished only when there is more than the first entry and the last one
        // is received, successful and non-empty; 15 seconds leaves time for the typing animation.
        assertTrue(waitFor(() -> c.messageList.size() > 1 && last(c).getDirect() == ChatHelper.RECEIVE
                && last(c).getStatus() == ChatHelper.SUCCESS && !last(c).getMessage().isEmpty(), 15000));
        return last(c);
    }

    static ChatActivity ask(ChatActivity c, String q) {
        ((EditText) c.findViewById(R.id.id_et_content)).setText(q);
        click(c.findViewById(R.id.id_iv_send));
        return c;
    }

    static View row(ChatActivity c, int pos, int id) {
        RecyclerView rv = c.findViewById(R.id.id_rv_chat);
        // Waits up to three seconds for the row's holder and reads it afterwards in any case.
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null, 3000);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    static int tasks() {
        // The number of handle_task requests the server has received so far; tests compare it
        // before and after an action to count sends.
        return server.received("/api/v2/handle_task").size();
    }

    @Test
    public void homeShowsServerTextsAndOpensChats() {
        HomeChatActivity a = home();
        TextView welcome = a.findViewById(R.id.tv_chatcontent);
        assertTrue(waitFor(() -> welcome.getText().toString().startsWith("欢迎使用 GPT-3.5"), 5000));
        LabelsView labels = a.findViewById(R.id.labels);
        assertTrue(waitFor(() -> labels.getChildCount() == 4, 5000));
        assertEquals("写作", ((TextView) labels.getChildAt(0)).getText().toString());
        RecyclerView rl = a.findViewById(R.id.rl);
        View q = rl.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("你能做什么？", ((TextView) q.findViewById(R.id.id_item_content_tv)).getText().toString());

        // A common question opens a chat whose answer comes stored with it; entry 1, after the
        // first entry, is the question itself.
        click(q);   // a common question opens with its stored answer, typed out locally
        ChatActivity c = follow();
        assertEquals("我可以回答问题、写作、翻译和总结。", answered(c).getMessage());
        assertEquals("你能做什么？", c.messageList.get(1).getMessage());

        // The user icon on home starts the mine screen, which is checked by class name.
        click(a.findViewById(R.id.ivUser));
        assertEquals("com.mc.mine.ui.act.my.MyActivity", screenOf(next(3000)));
    }

    @Test
    public void typedQuestionIsSavedAnsweredTypedOutAndKept() {
        HomeChatActivity a = home();
        ((EditText) a.findViewById(R.id.id_et_content)).setText("今天天气");
        click(a.findViewById(R.id.id_iv_send));
        ChatActivity c = follow();
        // Sending from home first saves a session with a Room id and the question as its title.
        assertTrue(c.sBean.getId() > 0);
        assertEquals("今天天气", c.sBean.getTitle());
        ChatBean reply = answered(c);
        assertTrue(reply.getMessage(), reply.getMessage().startsWith("关于「今天天气」"));
        // The last handle_write request carries the session's creation time in milliseconds as
        // talkId.
        Map<String, String> write = server.received("/api/v2/handle_write").get(server.received("/api/v2/handle_write").size() - 1);
        assertEquals(String.valueOf(c.sBean.getCreationTime().getTime()), write.get("talkId"));
        // Room holds both the question and the reply, and the entry getChatList returns first must
        // be the successful reply with the shown text.
        assertTrue(waitFor(() -> {
            List<ChatBean> saved = chats(c.sBean.getId());
            return saved.size() == 2 && saved.get(0).getStatus() == ChatHelper.SUCCESS && reply.getMessage().equals(saved.get(0).getMessage());
        }, 5000));

        // recommended questions come as chips and send their text
        LabelsView chips = (LabelsView) row(c, 2, R.id.labels);
        assertTrue(waitFor(() -> chips.getChildCount() == 2, 3000));
        int before = tasks();
        click(chips.getChildAt(0));
        assertTrue(waitFor(() -> tasks() == before + 1, 5000));
        assertEquals("再详细说说「今天天气」", server.received("/api/v2/handle_task").get(before).get("question"));
        answered(c);

        // reopened from history, the conversation pages in from Room
        SessionBean again = c.sBean;
        // Reopening with the history jump type loads the saved messages from Room, four here: two
        // questions and their replies.
        again.setJumpType(ChatType.jump.HISTORYORSEARCHIN.getType());
        ChatActivity.startActivity(again);
        ChatActivity h = follow();
        assertTrue(waitFor(() -> h.messageList.size() == 4, 5000));
    }

    @Test
    public void olderMessagesPageInOnPullDown() {
        // Twelve messages are saved with rising times and cids 1000 to 1011. Opening from history
        // shows the newest 10, starting with 第2条, and a pull-down loads the other two, so that 第0条
        // comes first.
        SessionBean s = SessionUtil.get().createUserTxtSession("旧会话", ChatType.version.GPT35.getType());
        s.setId(SessionRun.<Long>room(cb -> RoomHelper.get().saveSession(cb, s)));
        for (int i = 0; i < 12; i++) {
            ChatBean m = ChatHelper.createTextSendMessage("第" + i + "条", s.getId());
            m.setCid(1000 + i);
            m.setCreationTime(new java.util.Date(1000L * (i + 1)));
            SessionRun.<String>room(cb -> RoomHelper.get().saveChat(cb, m));
        }
        s.setJumpType(ChatType.jump.HISTORYORSEARCHIN.getType());
        ChatActivity.startActivity(s);
        ChatActivity c = follow();
        assertTrue(waitFor(() -> c.messageList.size() == 10, 5000));
        assertEquals("第2条", c.messageList.get(0).getMessage());
        ((SmartRefreshLayout) c.findViewById(R.id.srl)).autoRefresh();
        assertTrue(waitFor(() -> c.messageList.size() == 12, 5000));
        assertEquals("第0条", c.messageList.get(0).getMessage());
    }

    /** A new conversation as the app opens one: after the start, from the history drawer. */
    static ChatActivity newChat() {
        click(home().findViewById(R.id.ivHistory));
        click(popup(), R.id.id_new_session);
        return ready(follow());
    }

    /** Logged in and the (empty) history shown as the welcome text, before the user types. */
    static ChatActivity ready(ChatActivity c) {
        // A new conversation is ready when a token exists and the welcome entry is the only
        // message.
        assertTrue(waitFor(() -> !TextUtils.isEmpty(UserBiz.get().getToken()) && c.messageList.size() == 1, 10000));
        return c;
    }

    @Test
    public void bubbleMenuCopiesRetriesAndResendsWithAStyle() {
        ChatActivity c = ask(newChat(), "写一首诗");
        answered(c);
        int pos = c.messageList.size() - 1;
        // Counting the shown dialogs proves that one click on the question bubble opens exactly
        // one menu.
        int shown = ShadowDialog.getShownDialogs().size();
        click(row(c, pos - 1, R.id.bubble));   // the question's bubble opens the menu once
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(popupView() instanceof MessageMoreDialog);
        click(popup(), R.id.id_copy_chat);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the question's text on the clipboard.
        assertEquals("写一首诗", cm.getPrimaryClip().getItemAt(0).getText().toString());

        int before = tasks();
        // Retry from the reply's menu sends the same question again as one more task.
        click(row(c, pos, R.id.tv_chatcontent));
        click(popup(), R.id.id_retry);
        assertTrue(waitFor(() -> tasks() == before + 1, 5000));
        assertEquals("写一首诗", server.received("/api/v2/handle_task").get(before).get("question"));
        answered(c);

        click(row(c, pos, R.id.tv_chatcontent));
        click(popup(), R.id.id_edit);
        assertTrue(popupView() instanceof ReissueDialog);
        // Edit opens the reissue dialog, which loads three styles from get_ch_question_style.
        // Picking the first sends a task with the style's text as question, its name as title and
        // the first question as oldQuestion.
        LabelsView styles = popup().findViewById(R.id.labels);
        assertTrue(waitFor(() -> styles.getChildCount() == 3, 3000));
        assertFalse(server.received("/api/v2/get_ch_question_style").isEmpty());
        click(styles.getChildAt(0));
        assertTrue(waitFor(() -> tasks() == before + 2, 5000));
        Map<String, String> task = server.received("/api/v2/handle_task").get(before + 1);
        assertEquals("请用更简洁的方式回答", task.get("question"));
        assertEquals("更简洁", task.get("title"));
        assertEquals("写一首诗", task.get("oldQuestion"));
        answered(c);

        // a new question with another version needs VIP: the buy dialog for a user without it
        click(row(c, c.messageList.size() - 1, R.id.tv_chatcontent));
        click(popup(), R.id.id_edit);
        ((EditText) popup().findViewById(R.id.et_input)).setText("换个问法");
        // Sending a new question from the edit dialog opens the VIP buy dialog for this user
        // instead of a task.
        click(popup(), R.id.tv_sure);
        assertTrue(popupView() instanceof BuyVip35Dialog);
    }

    @Test
    public void renameAndDeleteTheSession() {
        ChatActivity c = ask(newChat(), "会话一");
        answered(c);
        // The info menu renames the session in Room, and a lookup by the new title confirms the
        // save.
        click(c.findViewById(R.id.ivInfo));
        click(popup(), R.id.id_rename_chat);
        ((EditText) popup().findViewById(R.id.et_input)).setText("新名字");
        click(popup(), R.id.tv_confirm);
        // The id is read before deleting, since the checks after deletion still need it.
        long id = c.sBean.getId();
        assertTrue(waitFor(() -> !sessions("新名字").isEmpty(), 5000));

        click(c.findViewById(R.id.ivInfo));
        click(popup(), R.id.id_delete_chat);
        click(popup(), R.id.tv_confirm);
        // Deleting finishes the chat screen, and the session and its messages are then removed
        // from Room.
        assertTrue(c.isFinishing());
        assertTrue(waitFor(() -> chats(id).isEmpty()
                && sessions("新名字").isEmpty(), 5000));
    }

    @Test
    public void serverCodesOpenBuyLockAndLogin() {
        ChatActivity c = newChat();
        int before = tasks();
        click(c.findViewById(R.id.id_iv_send));   // empty input is not sent
        assertTrue(waitFor(() -> "输入关键词提问".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(before, tasks());

        // failNext affects only the next handle_task answer; code 12005 brings up the lock dialog.
        server.failNext("/api/v2/handle_task", "12005", "设备已锁定");
        ask(c, "第一问");
        assertTrue(waitFor(() -> popupView() instanceof LockDeviceDialog, 5000));
        popup().dismiss();

        // With no free questions left, the send opens the buy dialog and marks the reply with
        // status 2; finally restores the allowance so later tests are unaffected.
        server.setFreeQuestions(0);
        try {
            ask(c, "第二问");
            assertTrue(waitFor(() -> popupView() instanceof BuyVip35Dialog, 5000));
            assertEquals(2, last(c).getStatus());
            popup().dismiss();
        } finally {
            server.setFreeQuestions(1000);
        }

        // an expired token: a new temporary login, then what stands in the input is sent again
        int logins = server.received("/api/v1/temp_login").size();
        // Index of the reply to the next question: the question is appended at the current size
        // and its reply at size + 1.
        int failed = c.messageList.size() + 1;
        // Code 10001 makes the app log in temporarily again and resend what is in the input, so
        // the test puts the question back into the input after ask.
        server.failNext("/api/v2/handle_task", "10001", "登录已过期");
        ask(c, "第三问");
        ((EditText) c.findViewById(R.id.id_et_content)).setText("第三问");
        assertTrue(waitFor(() -> server.received("/api/v1/temp_login").size() == logins + 1, 5000));
        assertTrue(answered(c).getMessage().startsWith("关于「第三问」"));
        assertEquals(2, c.messageList.get(failed).getStatus());   // the failed try's reply no longer waits
    }

    @Test
    public void typingAnimationsKeepToTheirOwnViewAndTakeTextAddedAfterTheyStop() {
        // stopReplying is a static flag on ChatActivity; it is set false so these animations type
        // their text.
        ChatActivity.stopReplying = false;
        TextView one = new TextView(RuntimeEnvironment.getApplication());
        TextView two = new TextView(RuntimeEnvironment.getApplication());
        // Two animations with 5 ms steps run at once, and each must end with its own text in its
        // own view.
        TiaoZiUtil first = new TiaoZiUtil(one, "第一个回答", 5L);
        AtomicBoolean stopped = new AtomicBoolean();
        first.setTextAnimationListener(new TiaoZiUtil.OnTextPrintListener() {
            @Override
            public void loading() {
            }

            @Override
            public void loadingCompleted(String text) {
                stopped.set(true);
            }
        });
        new TiaoZiUtil(two, "第二个", 5L);
        assertTrue(waitFor(() -> stopped.get() && "第一个回答".equals(one.getText().toString())
                && "第二个".equals(two.getText().toString()), 5000));
        // Adding an empty string leaves the finished text unchanged for the whole 300 ms, while
        // adding text types it onto the end.
        first.addStr("");   // nothing new: the finished text stays as it is
        assertFalse(waitFor(() -> !"第一个回答".equals(one.getText().toString()), 300));
        first.addStr("完");
        assertTrue(waitFor(() -> "第一个回答完".equals(one.getText().toString()), 5000));
    }

    @Test
    public void updateOfferShowsOnHome() {
        // The server offers version 9.9.9 with a note, which home shows as the update dialog;
        // finally clears the offer again.
        server.setUpdate(9999, "9.9.9", 0, 0, "新版本上线");
        try {
            home();
            assertTrue(waitFor(() -> popupView() instanceof UpdateApkDialog, 5000));
        } finally {
            server.setUpdate(0, "", 0, 0, "");
        }
    }
}
