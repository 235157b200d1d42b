/*
 * Drives the chat screens under Robolectric against the shared test server and the local Room
 * database: text-to-image and image-to-text chats, the history drawer, the search page, paging
 * through many sessions, the PC link page and the debug screen. Each test starts from a home
 * screen, clicks views, follows the activity they start and polls with waitFor for asynchronous
 * database or network results. saveSession seeds sessions before a screen opens, so the drawer and
 * search lists find them on first load. Shared state is reset before every test, while the
 * server's free-question allowance is set once for the class.
 */
package com.mc.session.ui.act.chat;

import static com.mc.session.SessionRun.*;
import static com.zalnorex.chatbot.AppRun.screenOf;
import static com.zalnorex.chatbot.AppRun.server;
import static com.mc.session.ui.act.chat.ChatFlowTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.mc.session.R;
import com.mc.session.bean.ChatHelper;
import com.mc.session.bean.ChatType;
import com.mc.session.SessionRun;
import com.mc.session.ui.DebugActivity;
import com.mc.session.ui.act.PcShowTxtActivity;
import com.mc.session.ui.act.homechat.HomeChatActivity;
import com.mc.session.ui.act.search.SearchActivity;
import com.mc.session.ui.dialog.ChatHistoryDialog;
import com.mc.session.ui.dialog.LargeImageDialog;
import com.mc.session.ui.dialog.SelectPictureDialog;
import com.mc.session.utils.SessionUtil;
import com.mp.common.db.RoomHelper;
import com.mp.common.db.bean.SessionBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.nio.file.Files;

/** Picture chats, the history drawer, search, the PC link page and the debug screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @BeforeClass
    public static void up() {
        // Set once, before any test of the class runs, so the questions asked across all tests
        // stay within the server's free allowance.
        server().setFreeQuestions(1000);
    }

    @Before
    public void fresh() {
        // Runs before every test; the exact row and session counts asserted below (3, 1, 25)
        // assume nothing is left over from an earlier test.
        SessionRun.fresh();
    }

    /**
     * Creates a text session of the GPT35 version type through SessionUtil and stores it with
     * RoomHelper, blocking in SessionRun.room until the callback hands back the new row's id.
     */
    static long saveSession(String title) {
        SessionBean s = SessionUtil.get().createUserTxtSession(title, ChatType.version.GPT35.getType());
        return SessionRun.<Long>room(cb -> RoomHelper.get().saveSession(cb, s));
    }

    @Test
    public void textToImageAnswerOpensLarge() {
        HomeChatActivity home = home();
        click(home.findViewById(R.id.idTxtToImg));
        ChatActivity c = ask(ready(follow()), "一只猫");
        // All three conditions must hold at once: a SUCCESS status, a non-null path, and a path
        // ending in .png; the 15-second limit leaves time for the image answer to be produced and
        // saved.
        assertTrue(waitFor(() -> last(c).getStatus() == ChatHelper.SUCCESS && last(c).getImagePath() != null
                && last(c).getImagePath().endsWith(".png"), 15000));
        // Only the most recent body posted to handle_task counts (index size - 1), so earlier
        // requests in the same run do not affect the check of its answerType.
        assertEquals("3", server.received("/api/v2/handle_task").get(server.received("/api/v2/handle_task").size() - 1).get("answerType"));
        click(row(c, c.messageList.size() - 1, R.id.idMsgImage));
        assertTrue(popupView() instanceof LargeImageDialog);
    }

    @Test
    public void imageToTextSendsThePictureAsTheTaskFile() throws Exception {
        HomeChatActivity home = home();
        click(home.findViewById(R.id.idImgToTxt));
        ChatActivity c = ready(follow());
        View pick = c.findViewById(R.id.id_send_img);
        assertEquals(View.VISIBLE, pick.getVisibility());
        click(pick);
        assertTrue(popupView() instanceof SelectPictureDialog);
        click(popup(), R.id.idPhoto);
        // A tiny temporary .png serves as the picked picture here and is copied again below as the
        // camera's photo.
        File png = File.createTempFile("pic", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The gallery choice must have started an activity for result with ACTION_GET_CONTENT;
        // replying RESULT_OK with the file Uri must then show the pending-picture area idStayCl.
        Intent asked = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(c).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(View.VISIBLE, c.findViewById(R.id.idStayCl).getVisibility());
        ask(c, "这是什么");
        assertTrue(answered(c).getMessage().startsWith("已收到图片"));
        // The latest handle_task body must carry a file entry, which shows the picture went out
        // with the question.
        assertTrue(server.received("/api/v2/handle_task").get(server.received("/api/v2/handle_task").size() - 1).containsKey("file"));

        // the camera writes its photo to the content:// Uri it is handed, in the public DCIM folder
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Roots the public directories at external storage, so the DCIM folder resolved below is
        // one the test can write into.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());   // as on a device
        click(pick);
        click(popup(), R.id.idCamera);
        // The camera intent's EXTRA_OUTPUT must be a content Uri. The test plays the camera's part
        // by copying the photo into DCIM under the Uri's last path segment, then replies RESULT_OK
        // with no data, so the app has to read the picture back through that Uri.
        Intent shot = shadowOf(c).getNextStartedActivityForResult().intent;
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", out.getScheme());
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        Files.copy(png.toPath(), new File(dcim, out.getLastPathSegment()).toPath());
        shadowOf(c).receiveResult(shot, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, c.findViewById(R.id.idStayCl).getVisibility());
        // Counting the rows before asking lets the wait require exactly two new messages: the
        // question and its answer.
        int shown = c.messageList.size();
        ask(c, "拍的是什么");
        assertTrue(waitFor(() -> c.messageList.size() == shown + 2, 5000));
        assertTrue(answered(c).getMessage().startsWith("已收到图片"));
    }

    @Test
    public void historyDrawerGroupsRenamesDeletesOpensAndSearches() {
        long id = saveSession("历史一");
        saveSession("历史二");
        HomeChatActivity home = home();
        click(home.findViewById(R.id.ivHistory));
        assertTrue(popupView() instanceof ChatHistoryDialog);
        RecyclerView rl = popup().findViewById(R.id.rl);
        // Two sessions saved today give three rows, a today heading at position 0 and then the two
        // sessions, so position 2 holds the second session; the wait also requires that row's view
        // holder to be laid out before it is clicked.
        assertTrue(waitFor(() -> rl.getAdapter().getItemCount() == 3 && rl.findViewHolderForAdapterPosition(2) != null, 5000));
        assertEquals("今天", ((TextView) rl.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_session_time)).getText().toString());

        // The rename is confirmed through a title query on the database rather than through the
        // list.
        click(rl.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_session_rename));
        ((EditText) popup().findViewById(R.id.et_input)).setText("改名了");
        click(popup(), R.id.tv_confirm);
        assertTrue(waitFor(() -> !sessions("改名了").isEmpty(), 5000));

        // The drawer is reopened after each action so its list is loaded afresh; deleting the
        // session at row 1 must leave one session in storage.
        click(home.findViewById(R.id.ivHistory));
        RecyclerView rl2 = popup().findViewById(R.id.rl);
        assertTrue(waitFor(() -> rl2.findViewHolderForAdapterPosition(2) != null, 5000));
        click(rl2.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_session_delete));
        click(popup(), R.id.tv_confirm);
        assertTrue(waitFor(() -> sessions("").size() == 1, 5000));

        click(home.findViewById(R.id.ivHistory));
        RecyclerView rl3 = popup().findViewById(R.id.rl);
        assertTrue(waitFor(() -> rl3.findViewHolderForAdapterPosition(1) != null, 5000));
        // Clicking the remaining session opens ChatActivity with that stored session loaded, so
        // its id must be a positive saved id.
        click(rl3.findViewHolderForAdapterPosition(1).itemView);
        ChatActivity opened = follow();
        assertTrue(opened.sBean.getId() > 0);

        click(home.findViewById(R.id.ivHistory));
        click(popup(), R.id.id_new_session);
        // A new session started from the drawer must open ChatActivity with jumpType 4.
        assertEquals(4, ((ChatActivity) follow()).sBean.getJumpType());

        click(home.findViewById(R.id.ivHistory));
        click(popup(), R.id.id_dialog_search);
        // The drawer's search entry must start SearchActivity, seen as the next started screen
        // within 3 seconds.
        assertEquals(SearchActivity.class.getName(), screenOf(next(3000)));
    }

    /**
     * Fires the keyboard's search action after typing, which is the path a user's search key
     * takes.
     */
    static void search(SearchActivity a, String title) {
        EditText box = a.findViewById(R.id.id_search);
        box.setText(title);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsOpensRenamesDeletesAndShowsEmpty() {
        long id = saveSession("学习计划");
        saveSession("旅行清单");
        // One message saved under the first session lets the delete step check that the session's
        // chat rows are removed along with it.
        SessionRun.<String>room(cb -> RoomHelper.get().saveChat(cb, ChatHelper.createTextSendMessage("问", id)));
        click(home().findViewById(R.id.ivHistory));   // the drawer's search entry
        click(popup(), R.id.id_dialog_search);
        SearchActivity a = follow();
        RecyclerView rl = a.findViewById(R.id.rl);
        search(a, "学习");
        // A search for 学习 yields two rows, with the matching session at position 1.
        assertTrue(waitFor(() -> rl.getAdapter().getItemCount() == 2 && rl.findViewHolderForAdapterPosition(1) != null, 5000));
        View item = rl.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("学习计划", ((TextView) item.findViewById(R.id.id_session_name)).getText().toString());

        click(item.findViewById(R.id.item_session_rename));
        ((EditText) popup().findViewById(R.id.et_input)).setText("学习计划二");
        click(popup(), R.id.tv_confirm);
        assertTrue(waitFor(() -> !sessions("学习计划二").isEmpty(), 5000));

        // The list refreshes asynchronously after a rename, so the test waits for row 1 to show
        // the new title before clicking it.
        assertTrue(waitFor(() -> rl.findViewHolderForAdapterPosition(1) != null && "学习计划二".equals(((TextView)
                rl.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_session_name)).getText().toString()), 5000));
        click(rl.findViewHolderForAdapterPosition(1).itemView);
        // Opening a result starts ChatActivity while the search page stays, and its list is used
        // again below.
        assertEquals(ChatActivity.class.getName(), screenOf(next(3000)));

        click(rl.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_session_delete));
        click(popup(), R.id.tv_confirm);
        assertTrue(waitFor(() -> sessions("学习").isEmpty() && chats(id).isEmpty(), 5000));   // its messages go too
        // Once the only match is gone, the adapter must hold a single row whose view type is
        // neither 10 nor 11.
        assertTrue(waitFor(() -> rl.getAdapter().getItemCount() == 1 && rl.getAdapter().getItemViewType(0) != 10 && rl.getAdapter().getItemViewType(0) != 11, 5000));
    }

    /** Loads page after page as the user pulls up (24 sessions: three pages); the count of rows then shown. */
    static int pageAll(SmartRefreshLayout srl, RecyclerView rl) {
        // The first page must arrive before any pull. The loop stops early once autoLoadMore
        // returns false, and each pull waits for the layout to settle back to None before the next
        // one starts.
        assertTrue(waitFor(() -> rl.getAdapter().getItemCount() > 0, 5000));
        for (int page = 1; page <= 3 && srl.autoLoadMore(); page++) {
            assertTrue(waitFor(() -> srl.getState() == RefreshState.None, 5000));
        }
        return rl.getAdapter().getItemCount();
    }

    @Test
    public void historyDrawerAndSearchPageInEverySession() {
        // 24 sessions all created today: 24 session rows + 1 heading = 25 rows once every page has
        // loaded.
        for (int i = 0; i < 24; i++) saveSession("会话" + i);
        HomeChatActivity home = home();
        click(home.findViewById(R.id.ivHistory));
        assertEquals(25, pageAll(popup().findViewById(R.id.srl), popup().findViewById(R.id.rl)));   // one day's heading
        click(popup(), R.id.id_dialog_search);
        SearchActivity a = follow();
        // An empty query must list every session, giving the same 25 rows as the drawer.
        search(a, "");
        assertEquals(25, pageAll(a.findViewById(R.id.srl), a.findViewById(R.id.rl)));
    }

    @Test
    public void pcLinkCopiesEachLineAndDebugScreenOpens() {
        // Each of the three text views must copy the same link. The clipboard is cleared before
        // each click, so every click has to write the link afresh.
        Activity pc = Robolectric.buildActivity(PcShowTxtActivity.class).setup().get();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        for (int id : new int[]{R.id.id_tv, R.id.id_tv2, R.id.id_tv3}) {
            cm.setText("");
            click(pc.findViewById(id));
            assertEquals("http://www.chatapp.example/pc", cm.getPrimaryClip().getItemAt(0).getText().toString());
        }
        // The debug screen only has to build and show its content view.
        assertNotNull(Robolectric.buildActivity(DebugActivity.class).setup().get().findViewById(android.R.id.content));
    }
}
