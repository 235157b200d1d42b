/*
 * Presenter for the chat screen. Each public method calls one IChatModel method and turns the
 * asynchronous result into a call on the attached IChatView. The view object is also handed to the
 * model as the LifecycleOwner for network requests. Some calls are fire-and-forget: their
 * callbacks are empty, so the view hears nothing on success or failure.
 */
package com.mc.session.ui.act.chat;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.bean.OwnAdBean;
import com.mc.session.bean.PostQuestionResultBean;
import com.mc.session.bean.QuestionResultBean;
import com.mp.common.base.BasePresenter;
import com.mp.common.bean.User;
import com.mp.common.db.bean.ChatBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatPresenter extends BasePresenter<IChatView> {

    /**
     * Fixed to ChatModelImpl; the presenter has no way to swap the model.
     */
    private final IChatModel iModel = new ChatModelImpl();

    public void getGptQuestionStyle() {
        // getView() is called again inside each callback. It therefore returns whatever view is
        // attached when the result arrives.
        iModel.getGptQuestionStyle(getView(), new ICallback<List<GptQuestionStyleBean>>() {
            @Override
            public void onSuccess(List<GptQuestionStyleBean> bean) {
                getView().getGptQuestionStyle(bean);
            }

            @Override
            public void onFailure(ApiException apiException) {
                // A failure is reported as an empty list, so the view handles both outcomes
                // through the same method.
                getView().getGptQuestionStyle(new ArrayList<>());
            }
        });
    }

    public void getOwnAd() {
        iModel.getOwnAd(getView(), new ICallback<List<OwnAdBean>>() {
            @Override
            public void onSuccess(List<OwnAdBean> ownAdBeans) {
                getView().getOwnAd(ownAdBeans);
            }

            @Override
            public void onFailure(ApiException apiException) {
                // As with question styles, a failed ad request yields an empty list rather than an
                // error.
                getView().getOwnAd(new ArrayList<>());
            }
        });
    }

    public void findData(int page, long sessionId) {
        iModel.findData(page, sessionId,
                new com.mp.common.db.ICallback<List<ChatBean>>() {
                    @Override
                    public void onSuccess(List<ChatBean> chatBeanList) {
                        getView().findData(chatBeanList);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Database errors are wrapped as an ApiException with code "404" and the
                        // throwable's message, so the view gets one error type.
                        getView().onFailure(new ApiException("404",
                                throwable.getMessage()));
                    }
                });
    }

    public void temporaryLogin() {
        iModel.temporaryLogin(getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                getView().temporaryLogin(user);
            }

            @Override
            public void onFailure(ApiException apiException) {
                // Login errors go to the generic onFailure, not a dedicated failure method.
                getView().onFailure(apiException);
            }
        });
    }

    public void gptTask(String question, double gptVersion, String oldQuestion, String title, long talkId, int answerType,
                        int type, File image) {
        iModel.gptTask(question, gptVersion, oldQuestion, title, talkId, answerType,
                type, image, getView(), new ICallback<PostQuestionResultBean>() {
                    @Override
                    public void onSuccess(PostQuestionResultBean postQuestionResultBean) {
                        getView().gptTask(postQuestionResultBean);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        // Task failures go to gptTaskFail, separately from the generic onFailure,
                        // so the view can tell them apart.
                        getView().gptTaskFail(apiException);
                    }
                });
    }

    public void createSession(String title, double gptVersion, int type) {
        iModel.createSession(title, gptVersion, type, new com.mp.common.db.ICallback<Long>() {
            @Override
            public void onSuccess(Long id) {
                // The title given by the caller is echoed back together with the new session id
                // from the database.
                getView().createSession(title, id);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Any save error is reported with code "404" and a fixed message; the throwable
                // itself is dropped.
                getView().onFailure(new ApiException("404", "创建失败"));
            }
        });
    }

    public void updateDescribe(long sid, String describe) {
        // Fire-and-forget: the model does not call this callback, and both of its methods are
        // empty.
        iModel.updateDescribe(sid, describe, new ICallback<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailure(ApiException apiException) {

            }
        });
    }

    public void updateTextMessage(ChatBean chatBean) {
        // Fire-and-forget; the view is not told the outcome of the message update.
        iModel.updateTextMessage(chatBean, new ICallback<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailure(ApiException apiException) {

            }
        });
    }

    public void updateImageMessage(ChatBean chatBean) {
        iModel.updateImageMessage(chatBean, new ICallback<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailure(ApiException apiException) {

            }
        });
    }

    public void saveChat(ChatBean chatBean) {
        // Fire-and-forget; a bean with sid 0 is skipped by the model without any signal.
        iModel.saveChat(chatBean, new com.mp.common.db.ICallback<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    public void updateTitle(long sid, String title) {
        iModel.updateTitle(sid, title, new com.mp.common.db.ICallback<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * The presenter takes talkId before answerType, and the call below reorders them to match
     * IChatModel.gptWrite.
     */
    public void gptWrite(String taskId, String question, double gptVersion, long talkId, int answerType, int type) {
        iModel.gptWrite(taskId, question, gptVersion, answerType, type,
                talkId, getView(), new ICallback<QuestionResultBean>() {
                    @Override
                    public void onSuccess(QuestionResultBean questionResultBean) {
                        getView().gptWrite(questionResultBean);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        getView().gptWriteFail(apiException);
                    }
                });
    }

    public void deleteSession(long sid) {
        // Fire-and-forget; the view is not told whether the delete happened.
        iModel.deleteSession(sid, new com.mp.common.db.ICallback<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }
}
