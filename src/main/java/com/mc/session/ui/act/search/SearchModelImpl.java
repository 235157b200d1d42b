/*
 * Turns a page of stored sessions into display rows for the search list. Each session becomes a
 * row with an empty time, preceded by a header row holding the session's duration text when no
 * equal header is present yet. Update and delete go to the RoomHelper database singleton and
 * report fixed result messages in place of the database's own.
 */
package com.mc.session.ui.act.search;

import com.mc.session.bean.HistoryBean;
import com.mp.common.db.ICallback;
import com.mp.common.db.RoomHelper;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchModelImpl implements ISearchModel {


    @Override
    public void getSessionList(String fuzzyQuery, int page, List<HistoryBean> sessionBeans, ICallback<List<HistoryBean>> callback) {
        // Reads 10 sessions per page at offset page * 10; page 2, for example, asks for the
        // matches at positions 20 to 29.
        RoomHelper.get().getSessionList(fuzzyQuery, 10, page * 10, new ICallback<List<SessionBean>>() {
            @Override
            public void onSuccess(List<SessionBean> datas) {
                List<HistoryBean> historyBeans = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    SessionBean bean = datas.get(i);
                    // The duration text derived from updateTime is the grouping key for headers.
                    String duration = DateUtils.getDurationDate(bean.getUpdateTime());
                    HistoryBean historyBean = new HistoryBean();
                    historyBean.setTime(duration);
                    // contains relies on HistoryBean equality, and a header is skipped when an
                    // equal one is already on screen from earlier pages or in this batch. Example:
                    // three sessions with the same duration text on one page yield one header
                    // followed by three session rows.
                    if (sessionBeans.contains(historyBean) || historyBeans.contains(historyBean)) {
                        HistoryBean sessionRow = new HistoryBean();
                        sessionRow.setId(bean.getId());//bean id
                        sessionRow.setTitle(bean.getTitle());
                        // The empty time marks this as a session row, which is what the activity's
                        // click handler checks for.
                        sessionRow.setTime("");
                        sessionRow.setVersion(bean.getVersion());
                        sessionRow.setDescribe(bean.getDescribe());
                        sessionRow.setBean(bean);
                        historyBeans.add(sessionRow);
                    } else {
                        historyBeans.add(historyBean);

                        HistoryBean sessionRow = new HistoryBean();
                        sessionRow.setId(bean.getId());//bean id
                        sessionRow.setTitle(bean.getTitle());
                        sessionRow.setTime("");
                        sessionRow.setVersion(bean.getVersion());
                        sessionRow.setDescribe(bean.getDescribe());
                        sessionRow.setBean(bean);
                        historyBeans.add(sessionRow);
                    }

                }

                // Results and failures are delivered only when a callback was given.
                if (callback != null) callback.onSuccess(historyBeans);
            }

            @Override
            public void onFailure(Throwable e) {
                if (callback != null) callback.onFailure(e);
            }
        });
    }



    @Override
    public void updateSession(SessionBean sessionBean, ICallback<String> callback) {
        RoomHelper.get().updateSession(new ICallback<String>() {
            @Override
            public void onSuccess(String t) {
                if (callback != null) {
                    // The database's own success text is replaced with a fixed message.
                    callback.onSuccess("更新数据成功");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (callback != null) {
                    // The original error is dropped, so the caller sees only the fixed failure
                    // message.
                    callback.onFailure(new Throwable("更新失败"));
                }
            }
        }, sessionBean);
    }

    @Override
    public void deleteSession(SessionBean sessionBean, ICallback<String> callback) {
        // Deletion runs in two steps: the session's chat content is cleared by id first, and only
        // if that succeeds is the session record itself deleted.
        RoomHelper.get().cleanChat(sessionBean.getId(), new ICallback<String>() {
            @Override
            public void onSuccess(String t) {
                RoomHelper.get().deleteSession(new ICallback<String>() {
                    @Override
                    public void onSuccess(String t) {
                        if (callback != null) {
                            callback.onSuccess("删除数据成功");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (callback != null) {
                            callback.onFailure(new Throwable("删除失败"));
                        }
                    }
                }, sessionBean);
            }

            @Override
            public void onFailure(Throwable e) {
                // If clearing the chat fails, the session record is left in place and the same
                // fixed failure message is reported.
                if (callback != null) {
                    callback.onFailure(new Throwable("删除失败"));
                }
            }
        });

    }




}
