/*
 * Declares database-backed search, rename and delete operations for stored sessions, each
 * reporting asynchronously through the database ICallback.
 */
package com.mc.session.ui.act.search;

import com.mc.session.bean.HistoryBean;
import com.mp.common.db.ICallback;
import com.mp.common.db.bean.SessionBean;

import java.util.List;

public interface ISearchModel {

    /**
     * sessionBeans is the list already on screen, and the implementation checks it so a date
     * header is not repeated across pages.
     */
    void getSessionList(String fuzzyQuery, int page, List<HistoryBean> sessionBeans, ICallback<List<HistoryBean>> callback);


    void updateSession(SessionBean sessionBean, ICallback<String> callback);

    void deleteSession(SessionBean bean, ICallback<String> callback);

}
