/*
 * Runs the home screen: a welcome text, topic tags, a list of common questions and a question box.
 * Every chat entry point creates a SessionBean, stamps a jump type on it through openChat, and
 * starts ChatActivity. The selected model version is kept in one field and passed into every
 * session created here. A typed question is first saved through the presenter, and the chat opens
 * only when saveSession reports the new id.
 */
package com.mc.session.ui.act.homechat;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.session.R;
import com.mc.session.bean.ChatType;
import com.mc.session.bean.CommonQuestionBean;
import com.mc.session.bean.HistoryBean;
import com.mc.session.bean.TagBean;
import com.mc.session.databinding.ActHomeChatBinding;
import com.mc.session.databinding.ItemHomeChatMsgBinding;
import com.mc.session.ui.act.chat.ChatActivity;
import com.mc.session.ui.dialog.ChatHistoryDialog;
import com.mc.session.utils.SessionUtil;
import com.mp.common.base.BaseActivity;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.bean.WelcomeBean;
import com.mp.common.biz.ConfigBiz;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.dialog.BuyVipVoiceDialog;
import com.mp.common.dialog.UpdateApkDialog;
import com.mp.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：欢迎语、标签、常见问题、输入提问，进入会话
 */
@Route(path = "/session/HomeChatActivity")
public class HomeChatActivity extends BaseActivity<ActHomeChatBinding, IHomeChatView, HomeChatPresenter> implements IHomeChatView {
    /**
     * Backing list owned by mAdapter; getCommonQuestion replaces its contents in place so the
     * adapter keeps the same list.
     */
    private final List<CommonQuestionBean> mList = new ArrayList<>();
    private BaseQuickAdapter<CommonQuestionBean, DataBindingHolder<ItemHomeChatMsgBinding>> mAdapter;
    /**
     * Current model version; selectVersion changes it, and showWelcome and every session factory
     * call read it.
     */
    private double version = ChatType.version.GPT35.getType();
    /**
     * Session waiting for its saved id. A second ask before the callback replaces it, so only the
     * latest question opens.
     */
    private SessionBean pendingSession;

    @Override
    public int bindLayout() {
        return R.layout.act_home_chat;
    }

    @Override
    protected HomeChatPresenter createPresenter() {
        return new HomeChatPresenter();
    }

    /**
     * Runs before initView (see BaseActivity.onCreate), so the presenter requests start before the
     * list adapter exists.
     */
    @Override
    public void initParams() {
        // The welcome text is shown again once config arrives; on failure the text set in initView
        // stays.
        ConfigBiz.get().getWelcome(this, new ICallback<WelcomeBean>() {
            @Override
            public void onSuccess(WelcomeBean bean) {
                showWelcome();
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
        mPresenter.getTagList();
        mPresenter.getCommonQuestion();
        mPresenter.getWangUpdate();
    }

    @Override
    public void initView() {
        // Starts selected to match the default GPT35 version.
        binding.svLeft35.setSelected(true);
        showWelcome();
        binding.rl.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<CommonQuestionBean, DataBindingHolder<ItemHomeChatMsgBinding>>(mList) {
            @Override
            protected DataBindingHolder<ItemHomeChatMsgBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new DataBindingHolder<>(R.layout.item_home_chat_msg, parent);
            }

            @Override
            protected void onBindViewHolder(DataBindingHolder<ItemHomeChatMsgBinding> holder, int position, CommonQuestionBean item) {
                // Null items keep whatever text the recycled holder already had.
                if (item != null) holder.getBinding().idItemContentTv.setText(item.getQuestion());
            }
        };
        binding.rl.setAdapter(mAdapter);
    }

    private void showWelcome() {
        binding.idName.setText("CHAT " + version);
        // Only an exact match with the GPT40 type picks the 4.0 welcome text; any other value gets
        // the 3.5 text.
        binding.tvChatcontent.setText(version == ChatType.version.GPT40.getType()
                ? ConfigBiz.get().welcome40Txt() : ConfigBiz.get().welcome35Txt());
    }

    @Override
    public void initEvent() {
        // Called after initView, so mAdapter is already set for the click listener below.
        binding.ivUser.setOnClickListener(v -> PageHelper.showMyActivity());
        binding.ivHistory.setOnClickListener(v -> showPopup().asCustom(new ChatHistoryDialog(this,
                new ChatHistoryDialog.OnHistoryDialogClickListener() {
                    @Override
                    public void OnItemClickListener(HistoryBean item) {
                        openHistory(item);
                    }

                    @Override
                    public void OnNewSessionListener() {
                        // A new empty text session opens straight away without going through the
                        // presenter.
                        openChat(SessionUtil.get().createUserTxtSession("", version), ChatType.jump.DIALOGNEWIN);
                    }
                })).show());
        binding.svLeft35.setOnClickListener(v -> selectVersion(ChatType.version.GPT35.getType()));
        binding.svRight40.setOnClickListener(v -> selectVersion(ChatType.version.GPT40.getType()));
        binding.svMedia.setOnClickListener(v -> openVoice());
        binding.idSendRecord.setOnClickListener(v -> openVoice());
        binding.idTxtToImg.setOnClickListener(v -> openChat(SessionUtil.get().createUserTxtToImgSession("", version), ChatType.jump.TXTTOIMG));
        binding.idImgToTxt.setOnClickListener(v -> openChat(SessionUtil.get().createUserImgToTxtSession("", version), ChatType.jump.IMGTOTXT));
        binding.idIvSend.setOnClickListener(v -> ask(binding.idEtContent.getText().toString().trim()));
        // The cast holds because getTagList fills the labels with TagBean items.
        binding.labels.setOnLabelClickListener((label, data, position) -> ask(((TagBean) data).getName()));
        // Common questions open with the stored question and answer filled in and are not saved
        // first, unlike ask.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommonQuestionBean item = adapter.getItem(position);
            if (item == null) return;
            SessionBean bean = SessionUtil.get().createUserTxtSession("", version);
            bean.setQuestion(item.getQuestion());
            bean.setAnswer(item.getAnswer());
            openChat(bean, ChatType.jump.COMMONQUESTION);
        });
    }

    /**
     * Example: choosing 4.0 selects svRight40, deselects svLeft35 and redraws the title as "CHAT "
     * followed by the 4.0 type value.
     */
    private void selectVersion(double v) {
        version = v;
        binding.svLeft35.setSelected(v == ChatType.version.GPT35.getType());
        binding.svRight40.setSelected(v == ChatType.version.GPT40.getType());
        showWelcome();
    }

    private void openVoice() {
        // Users without the voice unlock see the purchase dialog only when isVipDialog is true;
        // otherwise the tap does nothing.
        if (UserBiz.get().isUnlockVoice()) {
            PageHelper.showMediaGptActivity(0, "");
        } else if (UserBiz.get().isVipDialog()) {
            showPopup().asCustom(new BuyVipVoiceDialog(this)).show();
        }
    }

    /**
     * 提问：先保存会话，保存成功后进入会话页发送
     */
    private void ask(String question) {
        // The text is trimmed before this check, so input of only spaces is rejected with a toast.
        if (TextUtils.isEmpty(question)) {
            ToastUtil.showToast("输入关键词提问");
            return;
        }
        pendingSession = SessionUtil.get().createUserTxtSession(question, version);
        // The chat does not open here; saveSession opens it once the presenter returns the id.
        mPresenter.saveSession(pendingSession);
    }

    private void openHistory(HistoryBean item) {
        // Items with a non-empty time, null items and items without a bean are ignored.
        if (item == null || !TextUtils.isEmpty(item.getTime()) || item.getBean() == null) return;
        SessionBean bean = item.getBean();
        // Copies the item's version onto the bean before deciding the jump type.
        bean.setVersion(item.getVersion());
        // Order matters: a system message wins over the text-to-image and image-to-text flags, and
        // anything else opens as plain history.
        if (bean.getType() == ChatType.system.YES_SYS_MSG.getType()) {
            openChat(bean, ChatType.jump.SYSTEMNEW);
        } else if (bean.getTxtToImg() == ChatType.interactivity.TXT_TO_IMG.getType()) {
            openChat(bean, ChatType.jump.TXTTOIMG);
        } else if (bean.getTxtToImg() == ChatType.interactivity.IMG_TO_TXT.getType()) {
            openChat(bean, ChatType.jump.IMGTOTXT);
        } else {
            openChat(bean, ChatType.jump.HISTORYORSEARCHIN);
        }
    }

    private void openChat(SessionBean bean, ChatType.jump jump) {
        // Mutates the given bean, so the caller's object carries the jump type into ChatActivity.
        bean.setJumpType(jump.getType());
        ChatActivity.startActivity(bean);
    }

    @Override
    public void saveSession(Long id) {
        // Ignores callbacks with no pending question or no id, so a late or repeated callback
        // opens nothing.
        if (pendingSession == null || id == null) return;
        pendingSession.setId(id);
        // The input is cleared only after a successful save, so a failed save keeps the typed
        // text.
        binding.idEtContent.setText("");
        openChat(pendingSession, ChatType.jump.SENDIN);
        // Cleared after opening so the same session cannot be opened twice.
        pendingSession = null;
    }

    @Override
    public void getCommonQuestion(List<CommonQuestionBean> list) {
        mList.clear();
        // A null list leaves the list empty rather than keeping the old questions.
        if (list != null) mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTagList(List<TagBean> list) {
        // A null result keeps the labels already shown.
        if (list == null) return;
        binding.labels.setLabels(list, (label, position, data) -> data.getName());
    }

    @Override
    public void getWangUpdate(UpdateApkBean bean) {
        // Whether to show the update dialog depends only on ConfigBiz.isUpdateApk.
        if (ConfigBiz.get().isUpdateApk()) {
            showPopup().asCustom(new UpdateApkDialog(this)).show();
        }
    }

    @Override
    public void initData() {
    }
}
