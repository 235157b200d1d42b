/*
 * Drawer popup that lists saved chat sessions grouped under date headers, loaded from RoomHelper
 * ten at a time with pull-to-refresh and load-more. getSessionList turns each page of SessionBeans
 * into header and session rows in mList, and mPage is the shared page index: refresh resets it and
 * load-more advances it. Rename and delete actions edit mList in place and push the change to the
 * database through updateSession or deleteSession. Row picks and new-session requests go back to
 * the caller through OnHistoryDialogClickListener.
 */
package com.mc.session.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.mb.tracker.Tracker;
import com.mc.session.R;
import com.mc.session.bean.HistoryBean;
import com.mc.session.ui.act.search.SearchActivity;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.db.ICallback;
import com.mp.common.db.RoomHelper;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.utils.DateUtils;
import com.mp.common.utils.GSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatHistoryDialog extends DrawerPopupView {
    private LinearLayout idNewSession;
    private LinearLayout idDialogSearch;


    private RecyclerView rl;
    private ChatHistoryAdapter mAdapter;
    private SmartRefreshLayout srl;

    /**
     * Flat list of header and session rows, where each session row must sit below its date header.
     */
    private List<HistoryBean> mList = new ArrayList<>();
    private final OnHistoryDialogClickListener listener;
    /**
     * Starts at 1, but initPopupContent resets it to 0 before the first load, so the first query
     * reads from offset 0.
     */
    private int mPage = 1;

    public ChatHistoryDialog(Context context, OnHistoryDialogClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_chat_history;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        idNewSession = findViewById(R.id.id_new_session);
        idDialogSearch = findViewById(R.id.id_dialog_search);
        srl = findViewById(R.id.srl);
        rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChatHistoryAdapter(mList, 1);
        rl.setAdapter(mAdapter);

        mPage = 0;
        getSessionList();

        // Dismisses first, then passes whatever row was tapped, header rows included.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            HistoryBean item = adapter.getItem(position);
            dismiss();
            if (listener != null) {
                listener.OnItemClickListener(item);
            }
        });

        idNewSession.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.OnNewSessionListener();
        });

        idDialogSearch.setOnClickListener(v -> {
            // Search opens after a 250 ms delay only when isPhoneLogin() returns false; otherwise
            // the login page is shown.
            if (!UserBiz.get().isPhoneLogin()) {
                Tracker.get().addClickEvent(v, "历史记录-搜索");
                postDelayed(() -> SearchActivity.startActivity(), 250);
            } else {
                PageHelper.showLoginActivity();
            }
        });


        // Refresh restarts from page 0, which makes onSuccess clear mList before adding rows;
        // load-more advances the page and appends.
        srl.setOnRefreshListener(refreshLayout -> {
            mPage = 0;
            getSessionList();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getSessionList();
        });


        mAdapter.addOnItemChildClickListener(R.id.item_session_rename, (adapter, view, position) -> {

            HistoryBean item = adapter.getItem(position);
            if (item != null) {
                if (!UserBiz.get().isPhoneLogin()) {
                    Tracker.get().addClickEvent(view, "历史记录-修改名称");
                    new XPopup.Builder(getContext())
                            .hasStatusBar(false)
                            .hasShadowBg(true)
                            .shadowBgColor(Color.parseColor("#cc000000"))
                            .autoOpenSoftInput(true)
                            .asCustom(new RenameDialog(getContext(), title -> {
                                // Updates the row title, stamps a new update time on the stored
                                // bean and saves it, then moves the row to index 1, directly under
                                // the first header. Example: renaming S2 at position 3 in [T0, S1,
                                // T1, S2] gives [T0, S2, S1, T1].
                                item.setTitle(title);
                                SessionBean bean = item.getBean();
                                if (bean != null) {
                                    bean.setUpdateTime(new Date());
                                    bean.setTitle(title);
                                    updateSession(bean);
                                }
                                mList.remove(position);
                                mList.add(1, item);
                                mAdapter.notifyDataSetChanged();
                            }))
                            .show();
                } else {
                    PageHelper.showLoginActivity();
                }
            }
        });
        mAdapter.addOnItemChildClickListener(R.id.item_session_delete, (adapter, view, position) -> {
            HistoryBean item = adapter.getItem(position);
            if (item != null) {
                if (!UserBiz.get().isPhoneLogin()) {
                    Tracker.get().addClickEvent(view, "历史记录-删除对话");
                    new XPopup.Builder(getContext())
                            .hasStatusBar(false)
                            .hasShadowBg(true)
                            .shadowBgColor(Color.parseColor("#cc000000"))
                            .asCustom(new DeleteDialog(getContext(), v -> {
                                SessionBean bean = item.getBean();
                                Tracker.get().addClickEvent(v,"历史记录-会话弹窗-删除会话", GSON.get().toJson(bean));

                                if (bean != null) deleteSession(bean);
                                // After the session row is removed, the header just above it is
                                // removed too when no session follows it, that is, when the list
                                // ends there or the next row is another header. Example: deleting
                                // S2 at 3 from [T0, S1, T1, S2] leaves [T0, S1, T1]; position now
                                // equals size and row 2 is a header, so T1 is removed, giving [T0,
                                // S1].
                                mList.remove(position);
                                if (position > 0 && !TextUtils.isEmpty(mList.get(position - 1).getTime())
                                        && (position == mList.size() || !TextUtils.isEmpty(mList.get(position).getTime()))) {
                                    mList.remove(position - 1);//该日期下已无会话
                                }
                                mAdapter.notifyDataSetChanged();
                            }))
                            .show();
                } else {
                    PageHelper.showLoginActivity();
                }
            }
        });
    }


    /**
     * Clears mList each time the popup closes, including the closes triggered by row and button
     * taps.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mList != null) mList.clear();
    }

    private void getSessionList() {
        // Requests 10 sessions at offset mPage * 10; for example, page 2 reads rows 20 to 29.
        RoomHelper.get().getSessionList(10, mPage * 10, new ICallback<List<SessionBean>>() {
            @Override
            public void onSuccess(List<SessionBean> beans) {
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadMore();
                }
                // Only the first page clears the list; later pages append to it.
                if (mPage == 0) {
                    if (mList == null) mList = new ArrayList<>();
                    mList.clear();
                }
                for (int i = 0; i < beans.size(); i++) {
                    SessionBean bean = beans.get(i);
                    // Each session gets a header built from its update time. contains() relies on
                    // HistoryBean equality, so the header is added only when an equal one is not
                    // already in the list. Sessions with the same date text therefore share one
                    // header, and the two branches differ only in that step.
                    String time = DateUtils.getDurationDate(bean.getUpdateTime());
                    HistoryBean mTimeBean = new HistoryBean();
                    mTimeBean.setTime(time);

                    if (!mList.contains(mTimeBean)) {
                        mList.add(mTimeBean);
                        HistoryBean mBean = new HistoryBean();
                        mBean.setId(bean.getId());
                        mBean.setTitle(bean.getTitle());
                        mBean.setTime("");

                        mBean.setVersion(bean.getVersion());
                        mBean.setDescribe(bean.getDescribe());

                        mBean.setBean(bean);
                        mList.add(mBean);
                    } else {
                        HistoryBean mBean = new HistoryBean();
                        mBean.setId(bean.getId());
                        mBean.setTitle(bean.getTitle());
                        mBean.setTime("");

                        mBean.setVersion(bean.getVersion());
                        mBean.setDescribe(bean.getDescribe());

                        mBean.setBean(bean);
                        mList.add(mBean);
                    }
                }
                // The empty-state view is switched on only when no rows exist after this page.
                if (mList.size() == 0) {
                    mAdapter.setStateViewLayout(getContext(), com.mp.common.R.layout.base_empty);
                    mAdapter.setStateViewEnable(true);
                }
                // A page with fewer than 10 sessions means the end was reached, so load-more is
                // turned off.
                if (beans.size() < 10) {
                    if (srl != null) srl.finishLoadMoreWithNoMoreData();
                }
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e) {
                // Undoes the page advance of a failed load-more so the next attempt requests the
                // same page; a failed refresh stays at page 0.
                if (mPage > 0) mPage--;
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadMore();
                }
            }
        });
    }

    public interface OnHistoryDialogClickListener {
        void OnItemClickListener(HistoryBean item);

        void OnNewSessionListener();
    }

    /**
     * Clears the session's chat messages first and deletes the session only after that succeeds.
     * The row is already gone from mList when this runs, so either failure reloads page 0 to show
     * the database state again.
     */
    public void deleteSession(SessionBean bean) {
        RoomHelper.get().cleanChat(bean.getId(), new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                RoomHelper.get().deleteSession(new ICallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.e("ChatHistoryDialog.onSuccess: 删除数据成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e("ChatHistoryDialog.onFailure: 删除数据失败");
                        mPage = 0;
                        getSessionList();
                    }
                }, bean);
            }

            @Override
            public void onFailure(Throwable e) {
                mPage = 0;
                getSessionList();
            }
        });

    }

    /**
     * Saves the renamed bean. The result is only logged, and the list is not reloaded on failure.
     */
    public void updateSession(SessionBean bean) {
        RoomHelper.get().updateSession(new ICallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("ChatHistoryDialog.onSuccess: 更新数据成功");
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.e("ChatHistoryDialog.onFailure: 更新数据失败");
            }
        }, bean);

    }
}
