/*
 * Connects the home chat view to HomeChatModelImpl. Each public method starts one asynchronous
 * request and, when the callback fires, pushes the result to the matching IHomeChatView method.
 * The view obtained from getView() also serves as the LifecycleOwner for the network calls.
 */
package com.mc.session.ui.act.homechat;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.session.bean.CommonQuestionBean;
import com.mc.session.bean.TagBean;
import com.mp.common.base.BasePresenter;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.db.bean.SessionBean;

import java.util.ArrayList;
import java.util.List;

public class HomeChatPresenter extends BasePresenter<IHomeChatView> {

    private final IHomeChatModel iModel;

    public HomeChatPresenter() {
        iModel = new HomeChatModelImpl();
    }

    /**
     * 获取常见问题
     */
    public void getCommonQuestion() {
        iModel.getCommonQuestion(getView(), new ICallback<List<CommonQuestionBean>>() {
            @Override
            public void onSuccess(List<CommonQuestionBean> t) {
                getView().getCommonQuestion(t);
            }

            @Override
            public void onFailure(ApiException err) {
                // A failed request still reaches the view, as an empty list, so the view gets
                // exactly one getCommonQuestion call whether the request succeeds or fails.
                getView().getCommonQuestion(new ArrayList<CommonQuestionBean>());
            }
        });
    }

    public void getWangUpdate(){
        iModel.getWangUpdate(getView(),new ICallback<UpdateApkBean>() {
            @Override
            public void onSuccess(UpdateApkBean t) {
                getView().getWangUpdate(t);
            }

            // On failure the view receives no call, so nothing on screen changes when the update
            // check fails.
            @Override
            public void onFailure(ApiException err) {

            }
        });
    }
    /**
     * 获取标签
     */
    public void getTagList() {
        iModel.getTagList(getView(), new ICallback<List<TagBean>>() {
            @Override
            public void onSuccess(List<TagBean> t) {
                getView().getTagList(t);
            }

            // As with the update check, a failed tag request produces no view call.
            @Override
            public void onFailure(ApiException err) {
            }
        });
    }

    public void saveSession(SessionBean sessionBean) {
        iModel.saveSession(sessionBean, new com.mp.common.db.ICallback<Long>() {
            @Override
            public void onSuccess(Long t) {
                getView().saveSession(t);
            }

            @Override
            public void onFailure(Throwable e) {
                // Database errors are wrapped in an ApiException with code "404" and the
                // throwable's message, so they reach the view through the same onFailure path that
                // network errors use.
                getView().onFailure(new ApiException("404",e.getMessage()));
            }
        });
    }

}
