/*
 * Checks the small confirm and cancel popups, the two-button dialog's texts, the privacy dialog's
 * links and the email-binding dialog, each shown through XPopup on a fresh Robolectric activity. A
 * shared OnDialogClickListener appends "confirm" or "cancel" to heard, so one test can assert the
 * exact order of every callback. The server is started once before the first activity, and ARouter
 * is rebound to the current Application before each test so that routed screens such as the web
 * page open.
 */
package com.mp.common.dialog;

import com.zalnorex.chatbot.AppRun;

import static com.zalnorex.chatbot.AppRun.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mp.common.R;
import com.mp.common.biz.UserBiz;
import com.mp.common.ui.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class SimpleDialogsTest {
    private AppCompatActivity host;
    /**
     * JUnit makes a new instance for each test, so heard starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();
    private final OnDialogClickListener listener = new OnDialogClickListener() {
        @Override
        public void onConfirm() {
            heard.add("confirm");
        }

        @Override
        public void onCancel() {
            heard.add("cancel");
        }
    };

    @BeforeClass
    public static void up() {
        server();
    }

    @Before
    public void host() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppRun.toThisApp();
    }

    @Test
    public void confirmAndCancelReachTheListenerAndClose() {
        // There are five factories, each called once per button (confirm, then cancel). Each
        // button therefore gets a fresh dialog instance.
        List<Function<OnDialogClickListener, BasePopupView>> dialogs = List.of(
                l -> new PrivacyDialog(host, l), l -> new LockDeviceDialog(host, l),
                l -> new SimpleTwoButtonDialog(host, "退出登录", "确定要退出登录吗？", l),
                l -> new AgreeLoginDialog(host, l), l -> new AgreeBuyVipDialog(host, l));
        for (Function<OnDialogClickListener, BasePopupView> make : dialogs) {
            for (int button : new int[]{R.id.btn_confirm, R.id.btn_canel}) {
                BasePopupView d = show(make.apply(listener));
                d.findViewById(button).performClick();
                // Either button must close the dialog as well as notify the listener.
                assertFalse(d.isShow());
            }
        }
        // This dialog's single button reports confirm, which adds the eleventh entry: 5 dialogs ×
        // 2 buttons = 10, plus 1.
        BasePopupView moveUp = show(new BuyVipMoveUpDialog(host, listener));
        moveUp.findViewById(R.id.id_tv_btn).performClick();
        assertFalse(moveUp.isShow());
        assertEquals(List.of("confirm", "cancel", "confirm", "cancel", "confirm", "cancel", "confirm", "cancel",
                "confirm", "cancel", "confirm"), heard);
    }

    @Test
    public void twoButtonDialogShowsItsTextsAndHidesAnEmptyTitle() {
        // An empty title must hide the title view; texts only collects visible views, so the title
        // is left out.
        BasePopupView d = show(new SimpleTwoButtonDialog(host, "", "确定要注销账号吗？", listener));
        assertEquals(View.GONE, d.findViewById(R.id.id_tv_title).getVisibility());
        assertTrue(texts(d).contains("确定要注销账号吗？"));
    }

    @Test
    public void privacyDialogNamesTheAppAndItsLinksOpenTheWebPage() {
        BasePopupView d = show(new PrivacyDialog(host, listener));
        assertTrue(texts(d).contains("欢迎使用" + host.getString(R.string.appName)));
        TextView tv = d.findViewById(R.id.id_tv2);
        // The second text view carries clickable spans. Exactly two links are expected, and the
        // second one is used.
        ClickableSpan[] links = ((Spanned) tv.getText()).getSpans(0, tv.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Clicking the second span must start WebViewActivity with the title and url extras
        // checked below.
        links[1].onClick(tv);
        Intent web = nextIntent(3000);
        assertEquals(WebViewActivity.class.getName(), screenOf(web));
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals("https://agreement.example/gpt_majia_privacy_agreement.html", web.getStringExtra("url"));
    }

    @Test
    public void boundEmailIsStoredOnTheServerAndShownOnTheUser() {
        // Logs in first so that the bound email can be read back from UserBiz.
        BuyVipDialogsTest.call(cb -> UserBiz.get().login(host, cb));
        String[] entered = {null};
        BasePopupView d = show(new BindEmailDialog(host, email -> {
            entered[0] = email;
            // The callback is null, so the result is seen only through UserBiz.getEmail below.
            UserBiz.get().bindEmail(email, host, null);
        }));
        EditText et = d.findViewById(R.id.et_email);
        et.setText("not-an-email");
        d.findViewById(R.id.tv_confirm).performClick();
        // Idles the looper once so the toast posted by the click is recorded before it is read.
        waitFor(() -> true, 0);
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        // Invalid input never reaches the callback.
        assertNull(entered[0]);
        // The surrounding spaces must be trimmed before the callback, since the server has to
        // receive the bare address.
        et.setText(" ada@example.com ");
        d.findViewById(R.id.tv_confirm).performClick();
        // A valid email closes the dialog at once; the server round trip is awaited below.
        assertFalse(d.isShow());
        assertTrue(waitFor(() -> "ada@example.com".equals(UserBiz.get().getEmail()), 5000));
        assertEquals("ada@example.com", BuyVipDialogsTest.last("/api/v1/bind_email").get("email"));
    }

    private BasePopupView show(BasePopupView popup) {
        return new XPopup.Builder(host).asCustom(popup).show();
    }
}
