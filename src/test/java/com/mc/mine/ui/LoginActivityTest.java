/*
 * Drives the login screen under Robolectric against the test backend that MineRun's server()
 * starts once per class. Each test opens the screen and requests an SMS code for a new phone
 * number through sendCode, then submits a code through enterCode. One test walks the input checks,
 * a wrong code and the terms dialog before a successful login. The other has the backend answer
 * the login with a device-locked code and follows the lock dialog to the unbind screen. Field a
 * holds the screen that sendCode opens, so enterCode may only run after it.
 */
package com.mc.mine.ui;

import static com.mc.mine.MineRun.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.mc.mine.MeDebugApplication;
import com.mc.mine.R;
import com.mc.mine.ui.act.login.LoginActivity;
import com.mp.common.biz.UserBiz;
import com.mp.common.dialog.AgreeLoginDialog;
import com.mp.common.dialog.LockDeviceDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MeDebugApplication.class)
public class LoginActivityTest {
    private LoginActivity a;

    @BeforeClass
    public static void up() {
        server();
    }

    /**
     * Opens a new login screen and stores it in a, so every test calls this first; the returned
     * number is the key later passed to server.lastSmsCode to read back the code the backend sent.
     */
    private String sendCode() {
        a = open(LoginActivity::startActivity);
        String phone = newPhone();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        a.findViewById(R.id.sent_code).performClick();
        assertTrue(toasted("发送成功"));
        return phone;
    }

    /**
     * Sets the code and the terms checkbox before clicking login: an unchecked box leads to the
     * terms dialog, a checked one sends the request at once.
     */
    private void enterCode(String code, boolean agreed) {
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        ((CheckBox) a.findViewById(R.id.id_login_check)).setChecked(agreed);
        a.findViewById(R.id.phone_login).performClick();
    }

    @Test
    public void badInputIsRefusedAndTheSentCodeLogsInAfterTheTerms() {
        String phone = sendCode();
        TextView send = a.findViewById(R.id.sent_code);
        // Right after a successful send, the button shows a 60-second countdown, is disabled and
        // turns green, while login stays disabled because no code has been entered.
        assertEquals("60s", send.getText().toString());
        assertFalse(send.isEnabled());
        assertEquals(Color.parseColor("#00C475"), send.getCurrentTextColor());
        assertFalse(a.findViewById(R.id.phone_login).isEnabled());
        // performClick calls the click listener even on a disabled view, so the empty-code prompt
        // is still reached.
        a.findViewById(R.id.phone_login).performClick();
        assertEquals("请输入验证码", toast());
        ((EditText) a.findViewById(R.id.et_phone)).setText("1234567");
        // A seven-digit number turns the send button grey, and login then rejects the number
        // before it looks at the code.
        assertEquals(Color.parseColor("#54575C"), send.getCurrentTextColor());
        enterCode("1234", true);
        assertEquals("请输入正确的手机号", toast());
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        // A code the backend did not send is refused and leaves the user logged out.
        enterCode("0000000", true);
        assertTrue(toasted("验证码错误"));
        assertFalse(UserBiz.get().isLogin());

        enterCode(server.lastSmsCode(phone), false);
        BasePopupView agree = popup();
        assertTrue(agree instanceof AgreeLoginDialog);
        agree.findViewById(com.mp.common.R.id.btn_confirm).performClick();
        assertTrue(((CheckBox) a.findViewById(R.id.id_login_check)).isChecked());
        // Confirming the terms ticks the checkbox and continues the login; the screen finishing
        // marks success, and login type 1 with the entered phone is what gets stored.
        assertTrue(waitFor(a::isFinishing, 5000));
        assertEquals("登录成功", toast());
        assertEquals(1, UserBiz.get().getLoginType());
        assertEquals(phone, UserBiz.get().getPhone());
    }

    @Test
    public void deviceLockedAnswerShowsTheLockDialogThatOpensUnbind() {
        String phone = sendCode();
        // Only the next login call fails with the device-locked code, so even the right code
        // produces no login, only the lock dialog and the server's message as a toast.
        server.failNext("/api/v1/login", BackendServer.DEVICE_LOCKED, "当前设备已被锁定，请先解绑设备");
        enterCode(server.lastSmsCode(phone), true);
        assertTrue(waitFor(() -> popup() instanceof LockDeviceDialog, 5000));
        assertEquals("当前设备已被锁定，请先解绑设备", toast());
        assertFalse(UserBiz.get().isLogin());
        popup().findViewById(com.mp.common.R.id.btn_confirm).performClick();
        // Confirming the lock dialog starts the unbind-device screen, which is checked by its
        // class name.
        assertEquals("com.mc.mine.ui.act.unbinddev.UnbindDeviceActivity", screen(next(5000)));
    }
}
