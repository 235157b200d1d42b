package com.mc.session.ui.act.chat;

import androidx.lifecycle.LifecycleOwner;

import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.bean.OwnAdBean;
import com.mc.session.bean.PostQuestionResultBean;
import com.mc.session.bean.QuestionResultBean;
import com.mp.common.bean.User;
import com.mp.common.db.ICallback;
import com.mp.common.db.bean.ChatBean;

import java.io.File;
import java.util.List;

public interface IChatModel {

    void getGptQuestionStyle(LifecycleOwner lifecycleOwner, com.mb.net.net.response.ICallback<List<GptQuestionStyleBean>> iCallback);

    void getOwnAd(LifecycleOwner lifecycleOwner, com.mb.net.net.response.ICallback<List<OwnAdBean>> iCallback);

    void findData(int page, long sid, ICallback<List<ChatBean>> iCallback);

    void temporaryLogin(LifecycleOwner lifecycleOwner, com.mb.net.net.response.ICallback<User> iCallback);

    void updateDescribe(long sid, String describe, com.mb.net.net.response.ICallback<String> iCallback);

    void updateTextMessage(ChatBean chatBean, com.mb.net.net.response.ICallback<String> iCallback);

    void updateImageMessage(ChatBean chatBean, com.mb.net.net.response.ICallback<String> iCallback);

    void createSession(String title, double chatSize, int type, ICallback<Long> iCallback);

    void saveChat(ChatBean chatBean, ICallback<String> iCallback);

    void deleteSession(long sid, ICallback<String> iCallback);

    void updateTitle(long sid, String title, ICallback<String> iCallback);

    void gptTask(String query, double chatSize, String s_task, String r_task, long chatBid, int source,
                 int platform, File image, LifecycleOwner lifecycleOwner, com.mb.net.net.response.ICallback<PostQuestionResultBean> iCallback);

    void gptWrite(String query, String tcUid, double chatSize, int source, int platform,
                  long chatBid, LifecycleOwner lifecycleOwner, com.mb.net.net.response.ICallback<QuestionResultBean> iCallback);
}
