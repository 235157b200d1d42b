/*
 * Callbacks the chat presenter calls on its screen, one per completed request. Network and
 * database errors arrive through the inherited onFailure, except task and write failures, which
 * have their own methods.
 */
package com.mc.session.ui.act.chat;

import com.mb.net.net.exception.ApiException;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.bean.OwnAdBean;
import com.mc.session.bean.PostQuestionResultBean;
import com.mc.session.bean.QuestionResultBean;
import com.mp.common.base.BaseView;
import com.mp.common.bean.User;
import com.mp.common.db.bean.ChatBean;

import java.util.List;

public interface IChatView extends BaseView {

    void getGptQuestionStyle(List<GptQuestionStyleBean> bean);

    void getOwnAd(List<OwnAdBean> ownAdBeans);

    void gptTask(PostQuestionResultBean postQuestionResultBean);

    void gptTaskFail(ApiException apiException);

    void temporaryLogin(User user);

    void findData(List<ChatBean> chatBeanList);

    /**
     * Called after a new session is stored, with the caller's title and the new database id.
     */
    void createSession(String title, long id);

    void gptWrite(QuestionResultBean questionResultBean);

    void gptWriteFail(ApiException apiException);
}
