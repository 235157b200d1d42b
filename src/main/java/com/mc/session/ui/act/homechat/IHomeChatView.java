/*
 * Receives results from HomeChatPresenter, one method per request, with failures arriving through
 * onFailure.
 */
package com.mc.session.ui.act.homechat;

import com.mc.session.bean.CommonQuestionBean;
import com.mc.session.bean.TagBean;
import com.mp.common.base.BaseView;
import com.mp.common.bean.UpdateApkBean;

import java.util.List;

public interface IHomeChatView extends BaseView {

    /**
     * 常见问题
     * @param list
     */
    void getCommonQuestion(List<CommonQuestionBean> list);

    /**
     * Receives the Long reported by the database save.
     */
    void saveSession(Long id);

    /**
     * 获取标签
     * @param list
     */
    void getTagList(List<TagBean> list);
    void getWangUpdate(UpdateApkBean bean);
}
