/*
 * Defines the data operations the home chat presenter needs. The network-backed methods take a
 * LifecycleOwner, while saveSession uses the database callback type from com.mp.common.db rather
 * than the network ICallback.
 */
package com.mc.session.ui.act.homechat;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.session.bean.CommonQuestionBean;
import com.mc.session.bean.TagBean;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.db.bean.SessionBean;

import java.util.List;

public interface IHomeChatModel {


    /**
     * 获取常见问题
     *
     * @param owner
     * @param callback
     */
    void getCommonQuestion( LifecycleOwner owner,ICallback<List<CommonQuestionBean>> callback);

    /**
     * 获取标签
     * @param owner
     * @param callback
     */
    void getTagList(LifecycleOwner owner,ICallback<List<TagBean>> callback);



    /**
     * Reports through the database ICallback, whose onFailure receives a Throwable rather than an
     * ApiException.
     */
    void saveSession(SessionBean sessionBean,com.mp.common.db.ICallback<Long> callback);

    void getWangUpdate(LifecycleOwner owner,ICallback<UpdateApkBean> callback);
}
