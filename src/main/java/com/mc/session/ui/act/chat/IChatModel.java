/*
 * Data layer contract for the chat screen. Methods given a LifecycleOwner and the network
 * ICallback are remote requests. The others, which use the imported database ICallback, are local
 * session and chat storage. Each method reports asynchronously through its callback rather than
 * returning a value.
 */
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

    /**
     * The network ICallback is written out in full because the short name ICallback is imported
     * from the database package.
     */
    void getGptQuestionStyle(LifecycleOwner lifecycleOwner, com.mb.net.net.response.ICallback<List<GptQuestionStyleBean>> iCallback);

    void getOwnAd(LifecycleOwner lifecycleOwner, com.mb.net.net.response.ICallback<List<OwnAdBean>> iCallback);

    /**
     * page is zero-based; ChatModelImpl reads 10 rows per page.
     */
    void findData(int page, long sid, ICallback<List<ChatBean>> iCallback);

    void temporaryLogin(LifecycleOwner lifecycleOwner, com.mb.net.net.response.ICallback<User> iCallback);

    void updateDescribe(long sid, String describe, com.mb.net.net.response.ICallback<String> iCallback);

    void updateTextMessage(ChatBean chatBean, com.mb.net.net.response.ICallback<String> iCallback);

    void updateImageMessage(ChatBean chatBean, com.mb.net.net.response.ICallback<String> iCallback);

    /**
     * The Long result is the new session's id. Callers use it as sid for later saves.
     */
    void createSession(String title, double gptVersion, int type, ICallback<Long> iCallback);

    void saveChat(ChatBean chatBean, ICallback<String> iCallback);

    void deleteSession(long sid, ICallback<String> iCallback);

    void updateTitle(long sid, String title, ICallback<String> iCallback);

    /**
     * talkId identifies the conversation; image may carry a picture for the task.
     */
    void gptTask(String question, double gptVersion, String oldQuestion, String title, long talkId, int answerType,
                 int type, File image, LifecycleOwner lifecycleOwner, com.mb.net.net.response.ICallback<PostQuestionResultBean> iCallback);

    void gptWrite(String taskId, String question, double gptVersion, int answerType, int type,
                  long talkId, LifecycleOwner lifecycleOwner, com.mb.net.net.response.ICallback<QuestionResultBean> iCallback);
}
