/*
 * Screen-side callbacks for login: opening the phone-binding or device-unbinding page, and showing
 * the message after a login or a code send succeeds.
 */
package com.mc.mine.ui.act.login;

import com.mp.common.base.BaseView;

public interface ILoginView extends BaseView {

    /**
     * @desc 绑定手机
     */
    void bindPhone();

    /**
     * @desc 解绑设备
     */
    void unbindDevice();

    /**
     * @desc 登录成功
     */
    void loginSuccess(String message);

    void sendCode(String message);
}
