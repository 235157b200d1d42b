/*
 * Search screen for locally stored chat sessions. A typed query, pull-to-refresh and load-more
 * each ask SearchPresenter for a page of results, and getSessionList adds the returned date
 * headers and session rows to mList and redraws the adapter. mPage and title hold the current
 * paging position and filter. Every new query or refresh clears mList first, because the model
 * checks that list to decide whether a header is already shown. Rename and delete go through
 * dialogs, persist via the presenter, then reload from page 0; tapping a session row opens
 * ChatActivity with a jump type derived from the session's kind.
 */
package com.mc.session.ui.act.search;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.mb.net.net.exception.ApiException;
import com.mb.tracker.Tracker;
import com.mc.session.R;
import com.mc.session.bean.ChatType;
import com.mc.session.bean.HistoryBean;
import com.mc.session.databinding.ActSearchBinding;
import com.mc.session.ui.act.chat.ChatActivity;
import com.mc.session.ui.dialog.ChatHistoryAdapter;
import com.mc.session.ui.dialog.DeleteDialog;
import com.mc.session.ui.dialog.RenameDialog;
import com.mp.common.base.BaseActivity;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.utils.GSON;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/session/SearchActivity")
public class SearchActivity
        extends BaseActivity<ActSearchBinding, ISearchView, SearchPresenter>
        implements ISearchView, OnRefreshListener, OnLoadMoreListener {

    private ChatHistoryAdapter mAdapter;
    /**
     * Zero-based page index, which the model turns into an offset of page * 10.
     */
    private int mPage = 0;
    /**
     * Current search text, reused by refresh and load-more so paging stays within the same filter.
     */
    private String title = "";

    /**
     * Holds the header and session rows shown so far. It is passed to the adapter and to each
     * query so the model can see which headers already exist.
     */
    private List<HistoryBean> mList = new ArrayList<>();

    public static void startActivity() {
        PageHelper.showActivity("/session/SearchActivity");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParams() {
        // The first load uses the empty title and page 0.
        mPresenter.getSessionList(title, mPage, mList);
    }


    @Override
    public void initView() {
        // The adapter receives mList, the same list that getSessionList fills before calling
        // notifyDataSetChanged.
        mAdapter = new ChatHistoryAdapter(mList, 2);
        binding.rl.setLayoutManager(new LinearLayoutManager(this));
        binding.rl.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        binding.srl.setOnRefreshListener(this);
        binding.srl.setOnLoadMoreListener(this);

        binding.idSearch.setOnEditorActionListener((v, actionId, event) -> {
            // A search key press starts a new query: the page resets to 0 and mList is emptied
            // before the request, so headers from the previous results do not suppress headers in
            // the new ones.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(v);
                title = binding.idSearch.getText().toString();
                mPage = 0;
                if (mList == null) mList = new ArrayList<>();
                mList.clear();
                mPresenter.getSessionList(title, mPage, mList);
                return true;
            }
            return false;
        });
        // Cancel resets the query state and closes the screen.
        binding.idCancel.setOnClickListener(v->{
            title = "";
            hideKeyboard(v);
            mPage = 0;
            if (mList == null) mList = new ArrayList<>();
            mList.clear();
            binding.idSearch.setText("");
            finish();
        });


        //编辑会话
        mAdapter.addOnItemChildClickListener(R.id.item_session_rename, (adapter, view, position) -> {
            HistoryBean bean = adapter.getItem(position);
            if (bean == null) return;
            // The rename flow runs only when isPhoneLogin() returns false; otherwise the login
            // page is shown.
            if (!UserBiz.get().isPhoneLogin()) {
                Tracker.get().addClickEvent(view, "搜索-修改名称");
                new XPopup.Builder(this)
                        .hasStatusBar(false)
                        .hasShadowBg(true)//显示半透明背景
                        .shadowBgColor(Color.parseColor("#cc000000"))
                        .asCustom(new RenameDialog(this, s -> {
                            // The visible row's title changes at once. The stored session is
                            // updated only when the row carries a SessionBean, and a successful
                            // update reloads the list through updateSession.
                            bean.setTitle(s);
                            SessionBean sessionBean = bean.getBean();
                            if (sessionBean != null) {
                                // Headers are built from updateTime, so after the reload the
                                // renamed session moves under the header for its new time.
                                sessionBean.setUpdateTime(new Date());
                                sessionBean.setTitle(s);
                                mPresenter.updateSession(sessionBean);
                            }

                        })).show();
            } else {
                PageHelper.showLoginActivity();
            }
        });
        //删除会话
        mAdapter.addOnItemChildClickListener(R.id.item_session_delete, (adapter, view, position) -> {
            HistoryBean bean = adapter.getItem(position);
            if (bean == null) return;
            if (!UserBiz.get().isPhoneLogin()) {
                Tracker.get().addClickEvent(view, "搜索-删除对话");
                new XPopup.Builder(this)
                        .hasStatusBar(false)
                        .hasShadowBg(true)//显示半透明背景
                        .shadowBgColor(Color.parseColor("#cc000000"))
                        .asCustom(new DeleteDialog(this, cV -> {
                            SessionBean sessionBean = bean.getBean();
                            // The click event carries the session serialized to JSON.
                            Tracker.get().addClickEvent(cV,"搜索-会话弹窗-删除会话", GSON.get().toJson(sessionBean));
                            if (sessionBean != null) {
                                // A successful deletion triggers a reload from page 0 through
                                // deleteSession.
                                mPresenter.deleteSession(sessionBean);
                            }
                        })).show();
            } else {
                PageHelper.showLoginActivity();
            }
        });

        //历史会话
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UserBiz.get().isPhoneLogin()) {
                Tracker.get().addClickEvent(view, "搜索-点击item");
                HistoryBean bean = adapter.getItem(position);
                if (bean == null) return;
                // Only session rows open a chat. The model gives them an empty time, while header
                // rows carry the duration text and are ignored here.
                if (TextUtils.isEmpty(bean.getTime())) {
                    // Session rows with id 0 or no SessionBean are skipped.
                    if (bean.getId() == 0 || bean.getBean() == null) return;
                    SessionBean sessionBean = bean.getBean();
                    // System-message sessions get the SYSTEMNEW jump type. Other sessions are
                    // routed by their txtToImg value, and any value besides the two image modes
                    // goes to HISTORYORSEARCHIN.
                    if (sessionBean.getType() == ChatType.system.YES_SYS_MSG.getType()) {
                        sessionBean.setJumpType(ChatType.jump.SYSTEMNEW.getType());
                    } else {
                        //如果是文生图，则跳到文生图的界面，如果是图生文，则跳到图生文的界面
                        if (sessionBean.getTxtToImg() == ChatType.interactivity.TXT_TO_IMG.getType()) {
                            sessionBean.setJumpType(ChatType.jump.TXTTOIMG.getType());//跳到文生图
                        } else if (sessionBean.getTxtToImg() == ChatType.interactivity.IMG_TO_TXT.getType()) {
                            sessionBean.setJumpType(ChatType.jump.IMGTOTXT.getType());//跳到图生文
                        } else {
                            sessionBean.setJumpType(ChatType.jump.HISTORYORSEARCHIN.getType());//跳到历史或者搜索
                        }
                    }

                    // The row's version is copied onto the SessionBean before it is handed to
                    // ChatActivity.
                    sessionBean.setVersion(bean.getVersion());
                    ChatActivity.startActivity(sessionBean);
                }
            } else {

                PageHelper.showLoginActivity();
            }

        });


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void onFailure(ApiException err) {
        // Stops both the refresh and load-more indicators so a failed query does not leave them
        // running.
        super.onFailure(err);
        binding.srl.finishRefresh();
        binding.srl.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh empties mList before querying, for the same reason as a new search, and keeps
        // the current title filter.
        if (mList == null) mList = new ArrayList<>();
        mList.clear();

        mPage = 0;
        mPresenter.getSessionList(title, mPage, mList);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more keeps mList, so the model can skip headers that are already on screen.
        mPage++;
        mPresenter.getSessionList(title, mPage, mList);
    }

    @Override
    public void getSessionList(List<HistoryBean> historyBeans) {
        binding.srl.finishRefresh();
        binding.srl.finishLoadMore();

        // A page-0 result replaces the list contents; later pages are appended.
        if (mPage == 0) {
            if (mList == null) mList = new ArrayList<>();
            mList.clear();
        }
        mList.addAll(historyBeans);
        // With nothing in mList, the adapter switches to the base_empty layout.
        if (mList.size() == 0) {
            mAdapter.setEmptyViewLayout(this, R.layout.base_empty);
            mAdapter.setStateViewEnable(true);
        }

        // A batch of fewer than 10 entries ends paging. For example, a page returning 4 entries
        // appends those 4 and disables further load-more.
        if (historyBeans.size() < 10) {
            binding.srl.finishLoadMoreWithNoMoreData();
        }

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void updateSession(String msg) {
        // After a rename the whole list is reloaded from page 0 with the current filter.
        onRefresh(binding.srl);
    }

    @Override
    public void deleteSession(String msg) {
        // A delete likewise reloads from page 0, so the removed session and any emptied header
        // disappear.
        onRefresh(binding.srl);
    }

}
