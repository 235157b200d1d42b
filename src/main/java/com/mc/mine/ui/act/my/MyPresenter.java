/*
 * Connects IMyView to the model: each public method makes one model request, passing the attached
 * view as the lifecycle owner, then forwards success to the matching view method and any
 * ApiException to the view's onFailure. It holds no state besides its MyModelImpl, so nothing is
 * cached and each call makes a fresh request.
 */
package com.mc.mine.ui.act.my;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.MenuUseBean;
import com.mp.common.base.BasePresenter;
import com.mp.common.bean.User;

import java.util.List;

public class MyPresenter extends BasePresenter<IMyView> {

    private final IMyModel iModel = new MyModelImpl();

    public void bindEmail(String email) {
        // getView() is called again when the response arrives rather than captured up front, and
        // the returned User is not passed on; the view rereads the user from UserBiz.
        iModel.bindEmail(email, getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                getView().bindEmail();
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    public void unbindEmail() {
        iModel.unbindEmail(getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                getView().unbindEmail();
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    public void refreshUser() {
        iModel.refreshUser(getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                getView().refreshUser(user);
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    public void menuUse() {
        iModel.menuUse(getView(), new ICallback<List<MenuUseBean>>() {
            @Override
            public void onSuccess(List<MenuUseBean> model) {
                getView().menuUse(model);
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }
}
