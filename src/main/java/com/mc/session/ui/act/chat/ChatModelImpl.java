/*
 * Implements IChatModel by sending each call to one of three backends. GPT task, write,
 * question-style and ad requests go to the network SessionManager. Chat and session persistence
 * goes to the RoomHelper database singleton. Login goes to UserBiz. Results come back
 * asynchronously through the callback each caller passes in. The database paths also chain reads
 * and writes, and check IDs before saving.
 */
package com.mc.session.ui.act.chat;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.session.bean.ChatHelper;
import com.mc.session.bean.ChatType;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.bean.OwnAdBean;
import com.mc.session.bean.PostQuestionResultBean;
import com.mc.session.bean.QuestionResultBean;
import com.mc.session.net.SessionManager;
import com.mc.session.utils.SessionUtil;
import com.mp.common.bean.User;
import com.mp.common.biz.UserBiz;
import com.mp.common.db.RoomHelper;
import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChatModelImpl implements IChatModel {

    /**
     * One SessionManager per model instance; every network method shares it.
     */
    private final SessionManager api = new SessionManager();

    @Override
    public void gptTask(String question, double gptVersion, String oldQuestion, String title, long talkId, int answerType,
                        int type, File image, LifecycleOwner lifecycleOwner, ICallback<PostQuestionResultBean> iCallback) {
        // Forwards the task request unchanged, with the same argument order as the interface.
        api.gptTask(question, gptVersion, oldQuestion, title, talkId, answerType,
                type, image, lifecycleOwner, iCallback);
    }

    @Override
    public void gptWrite(String taskId, String question, double gptVersion, int answerType, int type,
                         long talkId, LifecycleOwner lifecycleOwner, ICallback<QuestionResultBean> iCallback) {
        // Forwards unchanged; note talkId sits after answerType here, unlike in
        // ChatPresenter.gptWrite.
        api.gptWrite(taskId, question, gptVersion, answerType, type,
                talkId, lifecycleOwner, iCallback);
    }

    @Override
    public void findData(int page, long sid, com.mp.common.db.ICallback<List<ChatBean>> iCallback) {
        // Pages are fixed at 10 rows, with offset page * 10. For example, page 0 reads rows 0–9
        // and page 2 reads rows 20–29 of session sid.
        RoomHelper.get().getChatList(sid, 10,
                page * 10,
                new com.mp.common.db.ICallback<List<ChatBean>>() {
                    @Override
                    public void onSuccess(List<ChatBean> chatBeanList) {
                        // Reverses the page in place before handing it on, so the caller gets the
                        // rows in the opposite order from getChatList.
                        Collections.reverse(chatBeanList);
                        if (iCallback != null) {
                            iCallback.onSuccess(chatBeanList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (iCallback != null) {
                            iCallback.onFailure(throwable);
                        }
                    }
                });
    }

    @Override
    public void temporaryLogin(LifecycleOwner lifecycleOwner, ICallback<User> iCallback) {
        // Login is delegated to UserBiz, and its network callback is passed straight through.
        UserBiz.get().login(lifecycleOwner, iCallback);
    }

    @Override
    public void updateDescribe(long sid, String describe, ICallback<String> iCallback) {
        // Writes the new describe text together with the current time as the update date. The
        // database callback handles neither outcome.
        RoomHelper.get().updateDescribe(new com.mp.common.db.ICallback<String>() {
                                            @Override
                                            public void onSuccess(String s) {

                                            }

                                            @Override
                                            public void onFailure(Throwable throwable) {

                                            }
                                        },
                sid,
                describe,
                new Date());
    }

    @Override
    public void updateTextMessage(ChatBean chatBean, ICallback<String> iCallback) {
        // Read-modify-write: loads the stored row by cid, then copies only status and message from
        // the given bean. It forces type TXT and saves the row back, so the row's other fields
        // keep their stored values. Failures at either step are only logged.
        RoomHelper.get().getChat(chatBean.getCid(), new com.mp.common.db.ICallback<ChatBean>() {
            @Override
            public void onSuccess(ChatBean chat) {
                chat.setStatus(chatBean.getStatus());
                chat.setMessage(chatBean.getMessage());
                chat.setType(ChatHelper.TXT);
                RoomHelper.get().updateChat(new com.mp.common.db.ICallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e("TAG", "onFailure: " + throwable);
                    }
                }, chat);
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.e("TAG", "onFailure: " + throwable);
            }
        });
    }

    @Override
    public void updateImageMessage(ChatBean chatBean, ICallback<String> iCallback) {
        // Same read-modify-write as updateTextMessage, but it copies status, image path and remote
        // thumbnail path, and sets type IMAGE.
        RoomHelper.get().getChat(chatBean.getCid(), new com.mp.common.db.ICallback<ChatBean>() {
            @Override
            public void onSuccess(ChatBean chat) {
                chat.setStatus(chatBean.getStatus());
                chat.setImagePath(chatBean.getImagePath());
                chat.setThumbnailRemotePath(chatBean.getThumbnailRemotePath());
                chat.setType(ChatHelper.IMAGE);
                RoomHelper.get().updateChat(new com.mp.common.db.ICallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e("TAG", "onFailure: " + throwable);
                    }
                }, chat);
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.e("TAG", "onFailure: " + throwable);
            }
        });
    }

    @Override
    public void createSession(String title, double gptVersion, int type, com.mp.common.db.ICallback<Long> iCallback) {
        // Picks the session factory by type: 0 makes a text session, TXT_TO_IMG a text-to-image
        // one, and IMG_TO_TXT an image-to-text one.
        SessionBean sessionBean = null;
        if (type == 0) {
            sessionBean = SessionUtil.get().createUserTxtSession(
                    title, gptVersion);
        } else if (type == ChatType.interactivity.TXT_TO_IMG.getType()) {
            sessionBean = SessionUtil.get().createUserTxtToImgSession(
                    title, gptVersion);
        } else if (type == ChatType.interactivity.IMG_TO_TXT.getType()) {
            sessionBean = SessionUtil.get().createUserImgToTxtSession(
                    title, gptVersion);
        }
        // For any other type, nothing is saved and iCallback is not called. Otherwise the save
        // result, a Long, goes to iCallback.
        if (sessionBean != null)
            RoomHelper.get().saveSession(iCallback, sessionBean);
    }

    @Override
    public void saveChat(ChatBean chatBean, com.mp.common.db.ICallback<String> iCallback) {
        // Only chats already linked to a session are saved. A bean with sid 0 is dropped, and
        // iCallback is not called.
        if (chatBean.getSid() != 0)
            RoomHelper.get().saveChat(iCallback, chatBean);
    }

    @Override
    public void deleteSession(long sid, com.mp.common.db.ICallback<String> iCallback) {
        // Clears the session's chats first, and deletes the session row only after that succeeds.
        // If clearing fails, the session stays and iCallback is not called.
        RoomHelper.get().cleanChat(sid, new com.mp.common.db.ICallback<String>() {
            @Override
            public void onSuccess(String s) {
                RoomHelper.get().deleteSession(iCallback, sid);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    @Override
    public void updateTitle(long sid, String title, com.mp.common.db.ICallback<String> iCallback) {
        // Passes straight to RoomHelper; the callback receives its result directly.
        RoomHelper.get().updateTitle(iCallback, sid, title);
    }

    @Override
    public void getGptQuestionStyle(LifecycleOwner lifecycleOwner, ICallback<List<GptQuestionStyleBean>> iCallback) {
        api.getGptQuestionStyle(lifecycleOwner, iCallback);
    }

    @Override
    public void getOwnAd(LifecycleOwner lifecycleOwner, ICallback<List<OwnAdBean>> iCallback) {
        api.getOwnAd(lifecycleOwner, iCallback);
    }
}
