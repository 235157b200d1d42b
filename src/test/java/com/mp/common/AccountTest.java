/*
 * Tests UserBiz's account flow against the shared test server, with each network call made
 * blocking by Backend.call. A login must keep the token, put a Bearer Authorization header on
 * HttpConfig and survive a reload from storage. A bought VIP order only counts once the server
 * marks it paid, and both logout and logoff must clear the user.
 */
package com.mp.common;

import static com.mp.common.Backend.call;
import static org.junit.Assert.*;

import com.mb.net.HttpConfig;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.User;
import com.mp.common.biz.UserBiz;
import com.mp.common.net.user.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void up() {
        // Starts or reuses the shared server before any test of the class.
        Backend.server();
    }

    @Test
    public void temporaryLoginKeepsUserAndTokenForLaterRequests() {
        // A login with a null first argument must give a logged-in user of login type 0 who is not
        // VIP.
        User user = call(cb -> UserBiz.get().login(null, cb));
        UserBiz biz = UserBiz.get();
        assertTrue(biz.isLogin());
        assertEquals(user.getToken(), biz.getToken());
        assertEquals(0, biz.getLoginType());
        assertFalse(biz.isVip());
        assertEquals("Bearer " + biz.getToken(), HttpConfig.get().getHeaders().get("Authorization"));

        UserBiz.reload(); // as at the next start: read back from KV
        assertEquals(user.getUid(), UserBiz.get().getUserId());
        User me = call(cb -> UserBiz.get().refresh(null, cb)); // /me answers only with the token
        assertEquals(user.getUid(), me.getUid());
    }

    @Test
    public void refreshShowsVipOnlyAfterTheOrderIsPaid() {
        call(cb -> UserBiz.get().login(null, cb));
        // Buying creates an order but does not by itself make the user VIP; only markOrderPaid on
        // the server followed by another refresh does.
        BuyVipBena order = call(cb -> new UserManager().buyVip(3.5, 0, 1, 1, 2, 0, null, cb));
        call(cb -> UserBiz.get().refresh(null, cb));
        assertFalse(UserBiz.get().isVip());

        assertTrue(Backend.server().markOrderPaid(order.getOrderNo()));
        call(cb -> UserBiz.get().refresh(null, cb));
        assertTrue(UserBiz.get().isVip());
    }

    @Test
    public void logoutAndLogoffClearTheUser() {
        call(cb -> UserBiz.get().login(null, cb));
        call(cb -> UserBiz.get().logout(null, cb));
        assertFalse(UserBiz.get().isLogin());
        // Logout also drops the Authorization header, so later requests carry no old token.
        assertNull(HttpConfig.get().getHeaders().get("Authorization"));

        call(cb -> UserBiz.get().login(null, cb));
        call(cb -> UserBiz.get().logoff(null, cb));
        assertFalse(UserBiz.get().isLogin());
        // After logoff the user id falls back to 0.
        assertEquals(0, UserBiz.get().getUserId());
    }
}
