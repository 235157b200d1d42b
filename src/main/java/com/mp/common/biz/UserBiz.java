/*
 * Keeps the single current User in memory, loads it from the key-value store on creation, and
 * writes it back as JSON on every change. Each login, refresh or VIP transfer goes through saving,
 * which stores the returned user before the caller's callback runs; logout and logoff clear it
 * with save(null). After every load or save, applyToken pushes the user id to the tracker and sets
 * or removes the Bearer header on HttpConfig. String getters return "" rather than null, and flag
 * getters return false, except isPhoneLogin.
 */
package com.mp.common.biz;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.HttpConfig;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.bean.User;
import com.mp.common.net.user.UserManager;
import com.mp.common.utils.GSON;
import com.mp.common.utils.KVUtils;

/**
 * 当前用户：保存在 KV（USER_INFO），令牌放进请求头 Authorization
 */
public class UserBiz {

    /**
     * An empty stored string means no user, both after save(null) and on a fresh install.
     */
    private static final String KEY_USER = "USER_INFO";
    /** 登录方式：1 手机号 2 微信 */
    private static final int LOGIN_PHONE = 1;
    private static final int LOGIN_WX = 2;

    /**
     * volatile so the double-checked read in get sees a fully built instance; reload replaces it
     * under the same class lock.
     */
    private static volatile UserBiz instance;
    /**
     * null means no saved user, which every getter below maps to "", 0 or false.
     */
    private User mUser;

    private UserBiz() {
        // Defaults to "", so the isEmpty check leaves mUser null when nothing was saved.
        String json = KVUtils.get().getString(KEY_USER, "");
        if (!TextUtils.isEmpty(json)) {
            mUser = GSON.fromJson(json, User.class);
        }
        // Runs even with no user, which removes any Authorization header and sets tracker user id
        // 0.
        applyToken();
    }

    public static UserBiz get() {
        // The unlocked check avoids taking the lock once an instance exists; the second check
        // stops two threads both constructing one.
        if (instance == null) {
            synchronized (UserBiz.class) {
                if (instance == null) instance = new UserBiz();
            }
        }
        return instance;
    }

    /** 重新从 KV 读取（应用启动时） */
    public static void reload() {
        // Always builds a new instance that rereads the store, replacing any existing one.
        // BaseApplication calls it after initHttp so the header can be applied.
        synchronized (UserBiz.class) {
            instance = new UserBiz();
        }
    }

    /**
     * A new UserManager per call; nothing is cached between requests.
     */
    private UserManager api() {
        return new UserManager();
    }

    private void save(User user) {
        mUser = user;
        // Stored as "" rather than removed, which the constructor's isEmpty check reads as no user
        // on the next start.
        if (user == null) {
            KVUtils.get().putString(KEY_USER, "");
        } else {
            KVUtils.get().putString(KEY_USER, GSON.toJson(user));
        }
        // mUser is assigned first, so the header and tracker id reflect the new user.
        applyToken();
    }

    private void applyToken() {
        // Set before the HttpConfig check, so the tracker id is updated even when the HTTP client
        // is not configured yet.
        com.mb.tracker.Config.get().setUserId(getUserId());
        HttpConfig config;
        try {
            // Before the HTTP config exists this throws IllegalStateException and only the header
            // step is skipped; the next save or new instance applies it.
            config = HttpConfig.get();
        } catch (IllegalStateException e) {
            return;
        }
        // A token "abc" produces the header "Bearer abc"; an empty token removes the header.
        if (TextUtils.isEmpty(getToken())) {
            config.removeHeader("Authorization");
        } else {
            config.addHeader("Authorization", "Bearer " + getToken());
        }
    }

    /** 保存用户后再回调 */
    private ICallback<User> saving(ICallback<User> cb) {
        // A success with a null user clears the stored user, since save treats null as logout. The
        // caller's callback may be null.
        return new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                save(user);
                if (cb != null) cb.onSuccess(user);
            }

            @Override
            public void onFailure(ApiException e) {
                // Failure leaves the stored user and header unchanged.
                if (cb != null) cb.onFailure(e);
            }
        };
    }

    /** 临时（设备）登录 */
    public void login(LifecycleOwner owner, ICallback<User> cb) {
        // Temporary device login; the returned user is saved before cb runs.
        api().temporaryLogin(owner, saving(cb));
    }

    public void phoneLogin(String phone, String code, LifecycleOwner owner, ICallback<User> cb) {
        // Sends LOGIN_PHONE (1) as the login type along with the phone number and code.
        api().phoneLogin(LOGIN_PHONE, phone, code, owner, saving(cb));
    }

    public void wxLogin(String code, LifecycleOwner owner, ICallback<User> cb) {
        // Sends LOGIN_WX (2) as the login type with the WeChat auth code.
        api().wxLogin(LOGIN_WX, code, owner, saving(cb));
    }

    public void refresh(LifecycleOwner owner, ICallback<User> cb) {
        // Fetches the current user again and replaces the stored one on success.
        api().getMe(owner, saving(cb));
    }

    public void userVipTransfer(int oldUid, String loginType, LifecycleOwner owner, ICallback<User> cb) {
        api().userVipTransfer(oldUid, loginType, owner, saving(cb));
    }

    /** 退出登录：无论接口结果如何，本地用户都清除 */
    public void logout(LifecycleOwner owner, ICallback<User> cb) {
        // Both branches clear the local user, so the app is logged out locally even when the
        // request fails; success hands null to cb.
        api().logout(owner, new ICallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                save(null);
                if (cb != null) cb.onSuccess(null);
            }

            @Override
            public void onFailure(ApiException e) {
                save(null);
                if (cb != null) cb.onFailure(e);
            }
        });
    }

    /** 注销账号：成功后清除本地用户 */
    public void logoff(LifecycleOwner owner, ICallback<User> cb) {
        // Unlike logout, a failed logoff keeps the local user.
        api().logoff(owner, new ICallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                save(null);
                if (cb != null) cb.onSuccess(null);
            }

            @Override
            public void onFailure(ApiException e) {
                if (cb != null) cb.onFailure(e);
            }
        });
    }

    /** 成功后刷新用户，把刷新后的用户交给回调 */
    private ICallback<Object> refreshing(LifecycleOwner owner, ICallback<User> cb) {
        // On success this calls refresh, so cb receives the freshly fetched and saved User rather
        // than the bind result. A failure of either the bind call or the refresh reaches
        // cb.onFailure.
        return new ICallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                refresh(owner, cb);
            }

            @Override
            public void onFailure(ApiException e) {
                if (cb != null) cb.onFailure(e);
            }
        };
    }

    /** 绑定邮箱，成功后刷新用户 */
    public void bindEmail(String email, LifecycleOwner owner, ICallback<User> cb) {
        // Two requests in sequence: bind, then getMe.
        api().bindEmail(email, owner, refreshing(owner, cb));
    }

    public void unbindEmail(LifecycleOwner owner, ICallback<User> cb) {
        api().unbindEmail(owner, refreshing(owner, cb));
    }

    /**
     * Maps null to "" so the getters below never return null.
     */
    private static String str(String s) {
        return s == null ? "" : s;
    }

    public String getToken() {
        return mUser == null ? "" : str(mUser.getToken());
    }

    public long getUserId() {
        return mUser == null ? 0 : mUser.getUid();
    }

    public String getName() {
        return mUser == null ? "" : str(mUser.getName());
    }

    public String getPhone() {
        return mUser == null ? "" : str(mUser.getPhone());
    }

    public String getEmail() {
        return mUser == null ? "" : str(mUser.getEmail());
    }

    public String getVipEnd() {
        return mUser == null ? "" : str(mUser.getVipEnd());
    }

    public String getVipName() {
        return mUser == null ? "" : str(mUser.getVipName());
    }

    public String getVipRemainDay() {
        return mUser == null ? "" : str(mUser.getVipRemainDay());
    }

    public String getGpt4VipRemainDay() {
        return mUser == null ? "" : str(mUser.getGpt4VipRemainDay());
    }

    public String getOpenVipContent() {
        return mUser == null ? "" : str(mUser.getOpenVipContent());
    }

    public String getOpenVipFourContent() {
        return mUser == null ? "" : str(mUser.getOpenVipFourContent());
    }

    public String getOpenVipModuleContent() {
        return mUser == null ? "" : str(mUser.getOpenVipModuleContent());
    }

    public String getUserJSON() {
        return mUser == null ? "" : GSON.toJson(mUser);
    }

    /** 0 临时（设备）账号，1 手机号，2 微信 */
    public int getLoginType() {
        // Returns 0 with no user, the same value documented for a temporary account.
        return mUser == null ? 0 : mUser.getLoginType();
    }

    /**
     * Depends only on a non-empty token, so a temporary device login with a token also counts as
     * logged in.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /** 服务端要求先用手机号登录（没有用户时也需要登录） */
    public boolean isPhoneLogin() {
        // With a user present, any value other than 1 returns false.
        return mUser == null || mUser.getIsPhoneLogin() == 1;
    }

    /**
     * Only the value 1 counts; 0, any other value, or no user all give false.
     */
    public boolean isVip() {
        return mUser != null && mUser.getIsVip() == 1;
    }

    public boolean getGpt4IsUnlock() {
        return mUser != null && mUser.getGpt4IsUnlock() == 1;
    }

    public boolean isUnlockVoice() {
        return mUser != null && mUser.getIsUnlockVoice() == 1;
    }

    public boolean isVipDialog() {
        return mUser != null && mUser.getIsVipDialog() == 1;
    }
}
