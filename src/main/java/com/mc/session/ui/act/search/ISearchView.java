/*
 * Callbacks that SearchPresenter uses to hand query results, and the update and delete outcome
 * messages, to the search screen.
 */
package com.mc.session.ui.act.search;

import com.mc.session.bean.HistoryBean;
import com.mp.common.base.BaseView;

import java.util.List;

public interface ISearchView extends BaseView {


    void getSessionList(List<HistoryBean> historyBeans);

    void updateSession(String msg);

    void deleteSession(String msg);



}
