/*
 * Supplies the home chat screen's data. Common questions and tag lists come from a SessionManager
 * network client, tied to the caller's lifecycle. Update info comes from the ConfigBiz singleton,
 * and saving a session goes to the RoomHelper database singleton.
 */
package com.mc.session.ui.act.homechat;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.session.bean.CommonQuestionBean;
import com.mc.session.bean.TagBean;
import com.mc.session.net.SessionManager;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.biz.ConfigBiz;
import com.mp.common.db.RoomHelper;
import com.mp.common.db.bean.SessionBean;

import java.util.List;

public class HomeChatModelImpl implements IHomeChatModel{

    /**
     * One network client is created for each model instance, and the presenter builds one model in
     * its constructor.
     */
    private final SessionManager api = new SessionManager();


    @Override
    public void getCommonQuestion(LifecycleOwner owner,ICallback<List<CommonQuestionBean>> callback) {
        api.getCommonQuestion(owner,callback);
    }

    @Override
    public void getTagList(LifecycleOwner owner,ICallback<List<TagBean>> callback) {
        api.getTagList(owner, callback);
    }

    @Override
    public void saveSession(SessionBean sessionBean,com.mp.common.db.ICallback<Long> callback) {
        // RoomHelper takes the callback before the bean, and the caller's database callback is
        // handed straight to it, so whatever Long it reports reaches the caller.
        RoomHelper.get().saveSession(callback,sessionBean);
    }
    @Override
    public void getWangUpdate(LifecycleOwner owner, ICallback<UpdateApkBean> callback) {
        ConfigBiz.get().getWangUpdate(owner,callback);
    }


}
