/*
 * Relays search-screen requests to SearchModelImpl. Every failure is turned into an ApiException
 * with code "404" for the view's onFailure, and each success goes to the matching ISearchView
 * method.
 */
package com.mc.session.ui.act.search;

import com.mb.net.net.exception.ApiException;
import com.mc.session.bean.HistoryBean;
import com.mp.common.base.BasePresenter;
import com.mp.common.db.ICallback;
import com.mp.common.db.bean.SessionBean;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<ISearchView> {

    private final ISearchModel iModel;

    public SearchPresenter() {
        iModel = new SearchModelImpl();
    }


    public void getSessionList(String fuzzyQuery, int page, List<HistoryBean> sessionBeans) {
        List<HistoryBean> beans;
        // A null list is replaced by an empty one so the model's header check has a list to
        // search; a non-null list is passed through as the same instance.
        if (sessionBeans == null) {
            beans = new ArrayList<>();
        } else {
            beans = sessionBeans;
        }
        iModel.getSessionList(fuzzyQuery, page, beans, new ICallback<List<HistoryBean>>() {
            @Override
            public void onSuccess(List<HistoryBean> t) {
                getView().getSessionList(t);
            }

            @Override
            public void onFailure(Throwable e) {
                // Query failures always report a fixed text rather than the underlying error.
                getView().onFailure(new ApiException("404", "查询失败"));
            }
        });
    }

    public void updateSession(SessionBean sessionBean) {
        iModel.updateSession(sessionBean, new ICallback<String>() {
            @Override
            public void onSuccess(String t) {
                getView().updateSession(t);
            }

            @Override
            public void onFailure(Throwable e) {
                // The message here is the fixed failure text set by the model's updateSession.
                getView().onFailure(new ApiException("404", e.getMessage()));
            }
        });
    }

    public void deleteSession(SessionBean sessionBean) {
        iModel.deleteSession(sessionBean, new ICallback<String>() {
            @Override
            public void onSuccess(String t) {
                getView().deleteSession(t);
            }

            @Override
            public void onFailure(Throwable e) {
                // For delete, the message is the model's fixed failure text, whether clearing the
                // chat or deleting the record failed.
                getView().onFailure(new ApiException("404", e.getMessage()));
            }
        });
    }
}
