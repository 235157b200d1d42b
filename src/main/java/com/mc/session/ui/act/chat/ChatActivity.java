/*
 * Runs one chat session screen: it loads stored messages page by page, sends a question, and polls
 * a remote task until the answer is complete. The answer can be text, a generated image, or text
 * about a picture the user attached. A send goes through sendIvClick or sendEditMessage into
 * sendMessage, which adds the question bubble and posts CREATE_RECEIVE_MESSAGE to the main-thread
 * handler. The handler adds an empty answer bubble and calls gptTask; the presenter callbacks
 * gptTask and gptWrite then fill that bubble at refreshPosition until the status reaches 2. Shared
 * state such as messageList, refreshPosition, sendBtuState and the static stopReplying flag ties
 * the send button, the polling loop, stop handling and onPause together.
 */
package com.mc.session.ui.act.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.UriUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.mb.net.net.exception.ApiException;
import com.mb.tracker.Tracker;
import com.mc.session.bean.ChatHelper;
import com.mc.session.bean.ChatType;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.bean.OwnAdBean;
import com.mc.session.bean.PostQuestionResultBean;
import com.mc.session.bean.QuestionResultBean;
import com.mc.session.databinding.ActChatBinding;
import com.mc.session.ui.act.chat.adapter.MessageAdapter;
import com.mc.session.ui.act.chat.adapter.delegate.ImageAdapterDelegate;
import com.mc.session.ui.act.chat.adapter.delegate.TextAdapterDelegate;
import com.mc.session.ui.act.chat.chatrow.MessageItemClickListener;
import com.mc.session.ui.act.chat.chatrow.OnMessageItemClickListener;
import com.mc.session.ui.dialog.ChatEditSessionDialog;
import com.mc.session.ui.dialog.DeleteDialog;
import com.mc.session.ui.dialog.LargeImageDialog;
import com.mc.session.ui.dialog.MessageMoreDialog;
import com.mc.session.ui.dialog.ReissueDialog;
import com.mc.session.ui.dialog.RenameDialog;
import com.mc.session.ui.dialog.SelectPictureDialog;
import com.mc.session.utils.SessionUtil;
import com.mp.common.R;
import com.mp.common.action.KeyboardAction;
import com.mp.common.action.KeyboardWatcher;
import com.mp.common.base.BaseActivity;
import com.mp.common.bean.User;
import com.mp.common.biz.ConfigBiz;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.dialog.BindEmailDialog;
import com.mp.common.dialog.BuyVip35Dialog;
import com.mp.common.dialog.BuyVip40Dialog;
import com.mp.common.dialog.BuyVipVoiceDialog;
import com.mp.common.glide.GlideApp;
import com.mp.common.ui.WebViewActivity;
import com.mp.common.utils.AppUtils;
import com.mp.common.utils.DisplayUtil;
import com.mp.common.utils.GSON;
import com.mp.common.utils.IPermissionCallBack;
import com.mp.common.utils.KVUtils;
import com.mp.common.utils.PermissionsHelper;
import com.mp.common.utils.SelectPhotoContract;
import com.mp.common.utils.ToastUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The route path must match the string built in startActivity, or ARouter cannot open this screen.
 */
@Route(path = "/session/ChatActivity")
public class ChatActivity extends BaseActivity<ActChatBinding, IChatView, ChatPresenter> implements IChatView, KeyboardAction {
    /**
     * Index of the bubble whose menu is open, or -1 when no menu is open. It is set before
     * notifyDataSetChanged so the adapter can redraw the selected bubble, and reset when the popup
     * closes.
     */
    public static int selPos = -1;
    /**
     * Static, so it is shared by every instance of this screen. The ROTATION_ANSWER handler and
     * txtToImg/txtToTxt read it to stop polling. showStopBut sets it back to false, and the stop
     * button and onPause set it to true.
     */
    public static boolean stopReplying = false;//是否停止回复
    /**
     * Holds the version of the session shown last; onResume overwrites it. New image sessions
     * created from the new-session button use this value rather than sBean's own.
     */
    public static double gptVersion = ChatType.version.GPT35.getType();
    /**
     * Voice setting of the session shown last, copied from sBean in onResume.
     */
    public static double voice = 0;
    /**
     * Injected by ARouter from the "sBean" extra put in startActivity. Most methods read it
     * without a null check, so the screen expects it to be present.
     */
    @Autowired
    SessionBean sBean;
    /**
     * The question message being sent or re-sent. createSendTxt, resend and the edit paths set it,
     * and gptTask clears it once an attached picture has been taken.
     */
    ChatBean cBean;
    /**
     * Answer status taken from the poll result. The code treats 2 as finished; it is set to 1 when
     * a new question starts.
     */
    int status;

    /**
     * The three purchase popups are kept so onActivityResult can dismiss whichever one is still
     * showing.
     */
    BasePopupView popupVip35;
    BasePopupView popupVip40;
    BasePopupView popupVipVoice;

    public static void startActivity(SessionBean bean) {
        ARouter.getInstance().build("/session/ChatActivity")
                .withObject("sBean", bean)
                .navigation();
    }

    /**
     * Page of stored history to load next. 0 is the newest page, and each pull-down or scroll to
     * the top adds 1.
     */
    private int mPage = 0;
    /**
     * Text of the question being edited or re-labelled, sent with the next task. It is cleared
     * once an image answer finishes or a poll fails.
     */
    private String oldQuestion = null;
    /**
     * Starts at 1 and becomes 3 for text-to-image sessions or when a picture is attached; it is
     * never set back within this activity.
     */
    private int answerType = 1;
    /**
     * Starts at 0; gptTask sets it to 2 for text-to-image and to 1 for image-to-text with a
     * picture, and it is sent with every task and poll.
     */
    private int type = 0;
    /**
     * Title of the question style picked in the edit dialog, sent with the next task and cleared
     * after the answer finishes or fails.
     */
    private String titleStyle = null;
    /**
     * Remembers whether the send icon is already drawn as selected, so setSelected(true) runs only
     * once while text is typed.
     */
    private boolean selected = false;
    /**
     * When false, the next findData keeps the scroll position instead of jumping to the bottom, so
     * older pages can be prepended without losing the user's place.
     */
    private boolean isScrollBottom = true;
    /**
     * 2 marks the canned FAQ flow, whose answer is finished in onLoadingCompleted. 1 marks a
     * normal question, whose answer is finished by polling.
     */
    private int problemType = 0;
    /**
     * createSendTxt builds an image bubble only when this is true. The edit and label paths set it
     * to false so a re-sent question stays text.
     */
    private boolean isImageSend = true;
    /**
     * Index in messageList of the answer bubble that is being filled. Every update, payload notify
     * and scroll uses it.
     */
    private int refreshPosition = 0;
    private int sendBtuState = 0;//0是发送 1是停止

    /**
     * Starts a device-id login and requests the question styles and notice ads. The results come
     * back through temporaryLogin, getGptQuestionStyle and getOwnAd.
     */
    @Override
    public void initParams() {
        loginByDeviceId();
        mPresenter.getGptQuestionStyle();
        mPresenter.getOwnAd();
    }

    /**
     * Sets up the list and refresh header, then picks the start-up path from the session's jump
     * type. SYSTEMNEW and the default path load history. COMMONQUESTION shows a question and its
     * known answer without calling the server.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        LogUtils.eTag("LOGTAG:::", "ChatActivity.initView: " + GSON.toJson(sBean));
        // Change animations are switched off first, then the animator is removed entirely, so the
        // frequent payload updates during streaming do not flash the bubbles.
        RecyclerView.ItemAnimator itemAnimator = binding.idRvChat.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        binding.idRvChat.setItemAnimator(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Stacking from the end keeps short conversations pinned to the bottom, next to the input
        // box.
        manager.setStackFromEnd(true);
        binding.idRvChat.setLayoutManager(manager);
        ClassicsHeader refreshHeader = new ClassicsHeader(this);
        // A fully transparent primary colour leaves the pull-down header invisible over the chat
        // background.
        refreshHeader.setPrimaryColor(Color.parseColor("#00000000"));
        binding.srl.setRefreshHeader(refreshHeader);
        // The list does not move with the header, and load-more is off: older pages come only
        // through pull-down refresh or the scroll listener.
        binding.srl.setEnableHeaderTranslationContent(false);
        binding.srl.setEnableLoadMore(false);
        // 创建一个总的 adapter
        ConcatAdapter concatAdapter = new ConcatAdapter();
        // 主体
        messageAdapter = new MessageAdapter();
        messageAdapter.setListItemClickListener(listener);
        // 创建固定item的条目
        messageAdapter.addDelegate(new TextAdapterDelegate());
        messageAdapter.addDelegate(new ImageAdapterDelegate());
        messageAdapter.setData(messageList);
        // 组装条目
        concatAdapter.addAdapter(messageAdapter);
        binding.idRvChat.setAdapter(messageAdapter);

        binding.ivInfo.setVisibility(View.VISIBLE);
        if (sBean.getJumpType() == ChatType.jump.SYSTEMNEW.getType()) {
            binding.ivInfo.setVisibility(View.GONE);
            mPresenter.findData(mPage, sBean.getId());
        } else if (sBean.getJumpType() == ChatType.jump.COMMONQUESTION.getType()) {
            // FAQ path: the welcome text clears the list, the question bubble is added, and the
            // stop button is shown with sendBtuState 1. After 350 ms FREQUENTLY_ASKED_QUESTIONS
            // adds the answer bubble and feeds it the stored answer.
            createWelcomeTxt();
            problemType = 2;
            sendBtuState = 1;
            showStopBut();
            createSendTxt(sBean.getQuestion());
            messageAdapter.notifyDataSetChanged();
            sendMessageDelayed(FREQUENTLY_ASKED_QUESTIONS, sBean.getAnswer());
        } else {
            // Only image-to-text sessions show the picture button; every other non-FAQ session
            // just loads history.
            if (sBean.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                binding.idSendImg.setVisibility(View.VISIBLE);
            }
            mPresenter.findData(mPage, sBean.getId());
        }
    }

    /**
     * Clears messageList and puts one finished welcome bubble in it. The text comes from config by
     * jump type, and GPT-4 sessions get a separate text for ordinary chat. It is called only when
     * there is no history to show.
     */
    private void createWelcomeTxt() {
        String welcometxt = ConfigBiz.get().welcome35Txt();
        if (sBean.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
            welcometxt = ConfigBiz.get().welcomeTxtToImg();
        } else if (sBean.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
            welcometxt = ConfigBiz.get().welcomeImgToTxt();
        } else {
            if (sBean.getVersion() == ChatType.version.GPT40.getType()) {
                welcometxt = ConfigBiz.get().welcome40Txt();
            }
        }
        ChatBean textReceiveMessage = ChatHelper.createTextReceiveMessage(welcometxt, sBean.getId());
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        // Clearing means the welcome bubble is always index 0, so a first question lands at index
        // 1 and its answer at index 2.
        messageList.clear();
        textReceiveMessage.setStatus(ChatHelper.SUCCESS);
        messageList.add(textReceiveMessage);
    }

    /**
     * Backing list shared with the adapter through setData. New bubbles are appended at the end,
     * and older pages are inserted at index 0.
     */
    List<ChatBean> messageList = new ArrayList<>();
    private MessageAdapter messageAdapter;

    /**
     * Appends the question bubble and saves it through the presenter. For image-to-text with a
     * pending picture and isImageSend true it builds an image message; otherwise it builds a text
     * message.
     */
    private void createSendTxt(String content) {
        if (sBean != null) {
            cBean = null;
            LogUtils.e("ChatActivity.createSendTxt: " + photoUri);
            //图问文
            if (sBean.getJumpType() == ChatType.jump.IMGTOTXT.getType() &&
                    photoUri != null && isImageSend) {
                LogUtils.e("ChatActivity.createSendTxt: 11111111111111111111");
                // The same absolute path is passed for all three image path arguments of the new
                // message.
                File file = UriUtils.uri2File(photoUri);
                String cameraImagePath = file.getAbsolutePath();
                cBean = ChatHelper.createImageSendMessage(content, cameraImagePath, cameraImagePath, cameraImagePath, sBean.getId());
            } else {
                cBean = ChatHelper.createTextSendMessage(content, sBean.getId());
            }

            if (messageList == null) {
                messageList = new ArrayList<>();
            }
            messageList.add(cBean);
            // The message is saved before the answer bubble exists, so the question is stored even
            // if the task later fails.
            mPresenter.saveChat(cBean);
        } else {
            showToast("发送消息失败");
        }
    }

    /**
     * Handler message codes: scroll to the bottom, poll the task once, add an answer bubble and
     * start the task, or add an answer bubble for the canned FAQ answer.
     */
    public static final int RV_SCROLL_BOTTOM = 0;
    public static final int ROTATION_ANSWER = 1;
    public static final int CREATE_RECEIVE_MESSAGE = 2;
    public static final int FREQUENTLY_ASKED_QUESTIONS = 3;
    /**
     * Adds an empty text answer bubble and saves it. Its index, size minus 1, becomes
     * refreshPosition in the handler.
     */
    private void createReceiveTxt() {
        if (sBean != null) {
            ChatBean textReceive = ChatHelper.createTextReceiveMessage("", sBean.getId());
            if (messageList == null) {
                messageList = new ArrayList<>();
            }
            mPresenter.saveChat(textReceive);
            messageList.add(textReceive);
        }
    }

    /**
     * Same as createReceiveTxt, but the placeholder is an image message, which text-to-image
     * sessions use so progress and the final image can be drawn.
     */
    private void createImageReceiveTxt() {
        if (sBean != null) {
            ChatBean imageReceive = ChatHelper.createImageReceiveMessage("", "", sBean.getId());
            if (messageList == null) {
                messageList = new ArrayList<>();
            }
            mPresenter.saveChat(imageReceive);
            messageList.add(imageReceive);
        }
    }

    /**
     * Bound to the main looper, so every list and view change it makes runs on the UI thread, even
     * when posted from elsewhere.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("NotifyDataSetChanged")
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RV_SCROLL_BOTTOM:
                    // The last index is size minus 1; with three bubbles it scrolls to position 2.
                    binding.idRvChat.scrollToPosition(messageList.size() - 1);
                    break;
                case ROTATION_ANSWER:
                    // Each ROTATION_ANSWER polls once. Once stop is pressed or the screen pauses,
                    // the pending poll is dropped and the loop ends.
                    if (!stopReplying) {
                        gptWrite();
                    }
                    break;
                case CREATE_RECEIVE_MESSAGE:
                    String message = (String) msg.obj;
                    // An empty question is dropped here, so no answer bubble is created and no
                    // task starts.
                    if (!TextUtils.isEmpty(message)) {
                        if (sBean.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
                            createImageReceiveTxt();
                        } else {
                            createReceiveTxt();
                        }
                        // The new answer bubble was just appended, so its index is size minus 1.
                        // For example, welcome, question and answer give refreshPosition 2.
                        refreshPosition = messageList.size() - 1;
                        notifyItemChanged(refreshPosition);
                        gptTask(message);
                    }
                    break;
                case FREQUENTLY_ASKED_QUESTIONS:
                    String faqAnswer = (String) msg.obj;
                    if (!TextUtils.isEmpty(faqAnswer)) {
                        createReceiveTxt();
                        refreshPosition = messageList.size() - 1;
                        notifyItemChanged(refreshPosition);
                        // After 500 ms the whole FAQ answer is written with INPROGRESS. That
                        // status is not saved yet; onLoadingCompleted saves it later with SUCCESS.
                        postDelayed(() -> updateReceiveTxt(faqAnswer, ChatHelper.INPROGRESS), 500);
                    }
                    break;
            }
        }
    };

    /**
     * Writes the content and status into the bubble at refreshPosition and stamps the current
     * time. It saves to storage only on SUCCESS, so partial text is never persisted. A payload
     * notify then redraws only that bubble.
     */
    private void updateReceiveTxt(String content,int messageStatus) {
        ChatBean chatBean = messageList.get(refreshPosition);
        chatBean.setStatus(messageStatus);
        chatBean.setCreationTime(new Date());
        chatBean.setMessage(content);
        if(ChatHelper.SUCCESS == messageStatus) {
            mPresenter.updateTextMessage(chatBean);
        }
        messageAdapter.notifyItemChanged(refreshPosition, chatBean);
        binding.idRvChat.scrollToPosition(refreshPosition);
    }

    /**
     * Redraws one item, then scrolls to the bottom 350 ms later through the handler, giving the
     * change time to lay out.
     */
    private void notifyItemChanged(int position) {
        messageAdapter.notifyItemChanged(position);
        //滚动RecyclerView到底部
        sendMessageDelayed(RV_SCROLL_BOTTOM, "");
    }

    /**
     * The camera writes into the photoUri that startCamera set before launch. On success the
     * preview strip is shown with that uri; on cancel nothing changes.
     */
    ActivityResultLauncher cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean aBoolean) {
            if (aBoolean) {
                if (photoUri != null) {
                    binding.idStayCl.setVisibility(View.VISIBLE);
                    GlideApp.with(ChatActivity.this)
                            .load(photoUri)
                            .applySizeMultiplier(0.2f)
                            .into(binding.idStaySendImg);
                }
            }
        }
    });
    /**
     * A picked image replaces photoUri and is shown at one fifth size in the pending-picture
     * strip. A null uri means nothing was picked, and the current state is kept.
     */
    ActivityResultLauncher photoLauncher = registerForActivityResult(new SelectPhotoContract(), new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri uri) {
            if (uri != null) {
                binding.idStayCl.setVisibility(View.VISIBLE);
                photoUri = uri;
                LogUtils.e("ChatActivity.onActivityResult: " + photoUri);

                GlideApp.with(ChatActivity.this)
                        .load(uri)
                        .applySizeMultiplier(0.2f)
                        .into(binding.idStaySendImg);
            }
        }
    });

    /**
     * Every handler message goes through this 350 ms delay, which is the gap between a question
     * bubble and its answer bubble.
     */
    private void sendMessageDelayed(int tag, String message) {
        Message msg = android.os.Message.obtain();
        msg.what = tag;
        msg.obj = message;
        handler.sendMessageDelayed(msg, 350);
    }

    /**
     * Bridges the adapter's item events to this screen: loading progress, bubble menus, audio,
     * large images, VIP prompts, suggested questions and retry.
     */
    private final MessageItemClickListener listener = new MessageItemClickListener(new OnMessageItemClickListener() {
        @Override
        public void onLoading(int position) {
            // While an answer is being drawn, the list is held on the answer bubble.
            post(() -> binding.idRvChat.scrollToPosition(refreshPosition));
        }

        @Override
        public void onLoadingCompleted(String message, int position) {
            // FAQ answers are finished here, once the adapter reports the text drawn. Polled
            // answers are finished only if polling has already reached status 2; a 250 ms delay
            // then saves the bubble as SUCCESS.
            post(() -> {
                if (problemType == 2) {
                    sendBtuState = 0;
                    hideStopBut();
                    refreshPosition = position;
                    updateReceiveTxt(message, ChatHelper.SUCCESS);
                }else{
                    if (status == 2) {
                        postDelayed(() -> {
                            sendBtuState = 0;
                            ChatBean chatBean = messageList.get(refreshPosition);
                            hideStopBut();
                            chatBean.setStatus(ChatHelper.SUCCESS);
                            mPresenter.updateTextMessage(chatBean);
                            messageAdapter.notifyItemChanged(refreshPosition, chatBean);
                            binding.idRvChat.scrollToPosition(refreshPosition);

                        },250);
                    }
                }
            });
        }

        @Override
        public void onBubbleClick(View v, int position) {
            // The menu is blocked while an answer is in progress and for text-to-image sessions.
            if (isAnswer()) return;
            if (sBean.getJumpType() == ChatType.jump.TXTTOIMG.getType()) return;
            // selPos is set before the redraw so the chosen bubble is drawn as selected while the
            // menu is open; onDismiss resets it.
            selPos = position;
            messageAdapter.notifyDataSetChanged();
            showPopup().setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            selPos = -1;
                            messageAdapter.notifyDataSetChanged();
                        }
                    })
                    .asCustom(
                            new MessageMoreDialog(ChatActivity.this,
                                    new MessageMoreDialog.MessageMoreDialogListener() {
                                        @Override
                                        public void onPlayVoice() {
                                            startMp3(v, position);
                                        }

                                        @Override
                                        public void onCopy() {
                                            //复制功能
                                            String selectedText = getItemTxt(position);
                                            if (!TextUtils.isEmpty(selectedText)) {
                                                AppUtils.clipboard(selectedText);
                                            }
                                        }

                                        @Override
                                        public void onRetry() {
                                            Tracker.get().addClickEvent(v, "会话-重新发起");
                                            if (isAnswer()) return;
                                            // Retry needs a question before the answer bubble, so
                                            // position 0, the welcome bubble, only shows a toast.
                                            if (position - 1 >= 0 && position < messageList.size()) {
                                                resend(position);
                                            } else {
                                                showToast("请先提问");
                                            }
                                        }

                                        @Override
                                        public void onEdit() {
                                            Tracker.get().addClickEvent(v, "会话-编辑");
                                            if (isAnswer()) return;
                                            // The edit dialog offers the loaded question styles
                                            // and a model version. It reads the question above the
                                            // pressed bubble, and its picture if it had one,
                                            // before sending the new text.
                                            showPopup().autoOpenSoftInput(true).asCustom(
                                                    new ReissueDialog(ChatActivity.this, gptQuestionList, new ReissueDialog.OnInputListener() {
                                                        @Override
                                                        public void onReissue(View v, String question, double version) {
                                                            hideKeyboard(v);
                                                            // Version 4.0 needs both VIP and the GPT-4 unlock: a
                                                            // non-VIP sees the VIP offer, and a VIP without the
                                                            // unlock sees the GPT-4 offer. Other versions need
                                                            // VIP only.
                                                            if (version == 4.0) {
                                                                if (!UserBiz.get().isVip()) {
                                                                    showBuyVip35Dialog();
                                                                } else {
                                                                    if (!UserBiz.get().getGpt4IsUnlock()) {
                                                                        showBuyVip40Dialog();
                                                                    } else {
                                                                        if (position - 1 >= 0 && position - 1 < messageList.size()) {
                                                                            // The original question text becomes oldQuestion. A
                                                                            // stored local path is turned back into photoUri so
                                                                            // gptTask attaches the same picture.
                                                                            oldQuestion = getItemTxt(position - 1);
                                                                            cBean = messageList.get(position - 1);
                                                                            if (cBean != null) {
                                                                                if (!TextUtils.isEmpty(cBean.getLocalPath())) {
                                                                                    photoUri = UriUtils.file2Uri(new File(cBean.getLocalPath()));
                                                                                }
                                                                            }
                                                                        }
                                                                        // isImageSend is false, so createSendTxt adds the
                                                                        // edited question as a text bubble even when a
                                                                        // picture is attached to the task.
                                                                        isImageSend = false;
                                                                        sendEditMessage(question, version);
                                                                    }
                                                                }
                                                            } else {
                                                                if (!UserBiz.get().isVip()) {
                                                                    showBuyVip35Dialog();
                                                                } else {
                                                                    if (position - 1 >= 0 && position - 1 < messageList.size()) {
                                                                        oldQuestion = getItemTxt(position - 1);
                                                                        cBean = messageList.get(position - 1);
                                                                        if (cBean != null) {
                                                                            if (!TextUtils.isEmpty(cBean.getLocalPath())) {
                                                                                photoUri = UriUtils.file2Uri(new File(cBean.getLocalPath()));
                                                                            }
                                                                        }
                                                                    }
                                                                    isImageSend = false;
                                                                    sendEditMessage(question, version);
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onLabel(View v, double version, GptQuestionStyleBean bean) {
                                                            // A style label re-sends the style's own content,
                                                            // with oldQuestion and titleStyle set so the task
                                                            // knows which earlier question and style it refers
                                                            // to. This path skips the VIP checks that onReissue
                                                            // makes.
                                                            if (position - 1 >= 0 && position - 1 < messageList.size()) {
                                                                oldQuestion = getItemTxt(position - 1);
                                                                cBean = messageList.get(position - 1);
                                                                LogUtils.e("ChatActivity.onLabel: " + GSON.toJson(cBean));

                                                                if (cBean != null) {
                                                                    if (!TextUtils.isEmpty(cBean.getLocalPath())) {
                                                                        photoUri = UriUtils.file2Uri(new File(cBean.getLocalPath()));
                                                                    }
                                                                }
                                                            }
                                                            titleStyle = bean.getTitle();
                                                            isImageSend = false;
                                                            sendMessage(bean.getContent());
                                                        }
                                                    })).show();
                                        }

                                        @Override
                                        public void onSearch() {
                                            // Search uses the question above the pressed bubble
                                            // and opens it URL-encoded in the in-app web view.
                                            if (position - 1 >= 0 && position < messageList.size()) {
                                                String selectedText = getItemTxt(position - 1);
                                                if (!TextUtils.isEmpty(selectedText)) {
                                                    WebViewActivity.startActivity("", "https://www.baidu.com/s?ie=utf-8&wd=" + Uri.encode(selectedText));
                                                }
                                            } else {
                                                showToast("请先提问");
                                            }
                                        }

                                        @Override
                                        public void onShare() {
                                            //分享功能
                                            String selectedText = getItemTxt(position);
                                            if (!TextUtils.isEmpty(selectedText)) {
                                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                                shareIntent.setType("text/plain");
                                                shareIntent.putExtra(Intent.EXTRA_TEXT, selectedText);
                                                startActivity(Intent.createChooser(shareIntent, "分享"));
                                            }
                                        }
                                    })).show();
        }

        @Override
        public void setMp3Click(View v, int position) {
            startMp3(v, position);
        }

        @Override
        public void setLargeImageClick(View v, int position) {
            // Guards against a stale position after the list changed.
            if (position >= messageList.size()) return;
            ChatBean chatBean = messageList.get(position);
            if (chatBean != null) {
                if (chatBean.getStatus() == ChatHelper.SUCCESS) {
                    // A finished bubble with that exact text opens the teaching video URL from
                    // config. Other bubbles open the full image in a dialog that cannot be
                    // dismissed by outside taps or the back key.
                    if ("这是教学视频".equals(chatBean.getMessage())) {
                        WebViewActivity.startActivity("教学视频", ConfigBiz.get().getTeachingVideo());
                    } else {
                        LargeImageDialog largeImageDialog = new LargeImageDialog(ChatActivity.this, new LargeImageDialog.OnDialogClickListener() {
                            @Override
                            public void save() {
                                LogUtils.eTag("LOGTAG:::", "ChatActivity.save: ");
                            }

                            @Override
                            public void share() {
                                LogUtils.eTag("LOGTAG:::", "ChatActivity.share: ");
                            }
                        });
                        // The tapped ImageView is the source view for the zoom transition, and the
                        // remote image path is what gets loaded.
                        largeImageDialog.setSingleSrcView(((ImageView) v), chatBean.getImagePath());
                        largeImageDialog.setBgColor(Color.parseColor("#000000"));
                        largeImageDialog.setXPopupImageLoader(new SmartGlideImageLoader(true, R.drawable.icon_image_error));
                        largeImageDialog.isShowIndicator(false);
                        largeImageDialog.isShowPlaceholder(false);
                        largeImageDialog.isShowSaveButton(false); // 是否显示保存按钮
                        showPopup()
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .isDestroyOnDismiss(true)
                                .asCustom(largeImageDialog)
                                .show();
                    }
                }
            }
        }

        @Override
        public void onOpenVip(View v) {
            Tracker.get().addClickEvent(v,"会话-点击开通会员");
            // GPT-4 sessions offer the GPT-4 unlock to VIPs and send non-VIPs to the VIP offer
            // first. Other sessions always show the VIP offer.
            if (sBean.getVersion() == ChatType.version.GPT40.getType()) {
                if (UserBiz.get().isVip()) {
                    showBuyVip40Dialog();
                } else {
                    showToast("您还不是VIP会员，请先购买");
                    showBuyVip35Dialog();
                }
            } else {
                showBuyVip35Dialog();
            }
        }

        @Override
        public void onLabelItemClick(View v, int position, String question) {
            // A suggested question is sent as a normal question; problemType 1 and status 1 mark
            // it as polled.
            if (!TextUtils.isEmpty(question)) {
                sendBtuState = 0;
                problemType = 1;
                status = 1;
                sendMessage(question);
            }
        }

        @Override
        public void onResendClick(View v, int position) {
            // Same guard as the menu retry: an answer at position 0 has no question to re-send.
            if (position - 1 >= 0 && position < messageList.size()) {
                resend(position);
                Tracker.get().addClickEvent(v, "会话-重试");
            } else {
                showToast("请先提问");
            }
        }
    });

    /**
     * Logs the click, then opens the media screen in mode 1 with the bubble's text. Out-of-range
     * positions are ignored.
     */
    private void startMp3(View v, int position) {
        Tracker.get().addClickEvent(v, "会话-播放文字");
        if (position >= messageList.size()) return;
        ChatBean chatBean = messageList.get(position);
        if (chatBean != null) {
            PageHelper.showMediaGptActivity(1, chatBean.getMessage());
        }
    }

    /**
     * Re-asks the question at position - 1 into the same answer bubble. Callers must make sure
     * position is at least 1 and inside the list.
     */
    private void resend(int position) {
        refreshPosition = position;
        ChatBean message = messageList.get(position);

        // Resetting to CREATE with empty text makes isAnswer report busy again and clears the old
        // answer from the screen.
        message.setStatus(ChatHelper.CREATE);
        message.setMessage("");
        messageAdapter.notifyItemChanged(position);

        // The question bubble sits just above the answer, so answer index 4 re-sends the question
        // at index 3.
        cBean = messageList.get(position - 1);
        if (cBean != null) {
            if (!TextUtils.isEmpty(cBean.getLocalPath())) {
                photoUri = UriUtils.file2Uri(new File(cBean.getLocalPath()));
            }
        }
        // No new bubbles are added; the polling results fill refreshPosition, which was set to
        // this answer's index above.
        gptTask(cBean.getMessage());
    }


    /**
     * Returns the bubble's text, or "" for an out-of-range position or a null entry, so callers
     * can test it with TextUtils.isEmpty.
     */
    private String getItemTxt(int position) {
        if (position >= 0 && position < messageList.size()) {
            ChatBean message = messageList.get(position);
            if (message != null) {
                return message.getMessage();
            }
        }
        return "";
    }

    //判断是不是正在回答
    private boolean isAnswer() {
        // Only the last bubble is checked: a trailing CREATE or INPROGRESS answer means a reply is
        // in flight, and a toast explains why the action was ignored.
        if (messageList.size() > 0 &&
                (messageList.get(messageList.size() - 1).getStatus() == ChatHelper.CREATE ||
                        messageList.get(messageList.size() - 1).getStatus() == ChatHelper.INPROGRESS)) {
            ToastUtil.showToast("正在回复中...");
            return true;
        }
        return false;
    }

    @Override
    public void initEvent() {
        // The bottom spacer grows to the keyboard height so the input stays visible. After 250 ms
        // the list scrolls to the last bubble; when the keyboard closes, the spacer goes back to
        // 0.
        KeyboardWatcher.with(this)
                .setListener(new KeyboardWatcher.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeight) {
                        ViewGroup.LayoutParams layoutParams = binding.idBottomLl.getLayoutParams();
                        layoutParams.height = keyboardHeight;
                        binding.idBottomLl.setLayoutParams(layoutParams);
                        handler.sendEmptyMessageDelayed(RV_SCROLL_BOTTOM, 250);
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        ViewGroup.LayoutParams layoutParams = binding.idBottomLl.getLayoutParams();
                        layoutParams.height = 0;
                        binding.idBottomLl.setLayoutParams(layoutParams);
                    }
                });
        // Touching the list hides the keyboard. Returning false lets the list still scroll and
        // handle the touch.
        binding.idRvChat.setOnTouchListener((v, event) -> {
            hideKeyboard(binding.idEtContent);
            return false;
        });

        // Tapping the input scrolls to the bottom 250 ms later, after the keyboard has had time to
        // start opening.
        binding.idEtContent.setOnClickListener(v -> {
            handler.sendEmptyMessageDelayed(RV_SCROLL_BOTTOM, 250);
        });
        binding.idEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send icon follows the input only in send mode. While the icon is a stop
                // button, typing leaves it unchanged.
                if (sendBtuState == 0) {
                    if (!TextUtils.isEmpty(s)) {
                        if (!selected) {
                            selected = true;
                            binding.idIvSend.setSelected(true);
                        }
                    } else {
                        selected = false;
                        binding.idIvSend.setSelected(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //下拉刷新
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // Loading older history is refused while a reply is in flight, and the refresh spinner
            // is closed at once.
            if (isAnswer()) {
                binding.srl.finishRefresh();
            } else {
                binding.srl.setEnableRefresh(true);
                // Turning off the bottom scroll for this one load keeps the view on the older
                // messages just inserted at the top.
                isScrollBottom = false;
                mPage = mPage + 1;
                mPresenter.findData(mPage, sBean.getId());
            }
        });
        //发送
        binding.idIvSend.setOnClickListener(v -> {
            // sendBtuState picks the action: 0 sends, 1 stops the running reply, and 2 only
            // returns to send mode.
            if (sendBtuState == 0) {
                if (isAnswer()) return;
                sendBtuState = 0;
                if (sBean.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                    this.isImageSend = true;
                } else {
                    this.isImageSend = false;
                }
                sendIvClick(v);
            } else if (sendBtuState == 1) {
                // Stopping sets stopReplying so the pending poll is dropped, then saves whatever
                // the last bubble holds as SUCCESS. An empty text answer gets a fixed notice
                // instead of staying blank.
                sendBtuState = 0;
                hideStopBut();
                stopReplying = true;

                ChatBean message = messageList.get(messageList.size() - 1);
                message.setStatus(ChatHelper.SUCCESS);
                if (sBean.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
                    mPresenter.updateImageMessage(message);
                } else {
                    if (TextUtils.isEmpty(message.getMessage())) {
                        message.setMessage("由于你终止回复,暂无回复内容!");
                    }
                    mPresenter.updateTextMessage(message);
                }
                messageAdapter.notifyItemChanged(refreshPosition, message);
                binding.idRvChat.scrollToPosition(refreshPosition);
            } else if (2 == sendBtuState) {
                sendBtuState = 0;
            }
        });

        // Creates a fresh session of the same kind and opens it, then finishes this screen so back
        // does not return here. Image sessions take the static gptVersion; text sessions keep this
        // session's version.
        binding.ivNewSession.setOnClickListener(v -> {
            SessionBean sessionBean;
            if (sBean.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
                sessionBean = SessionUtil.get().createUserTxtToImgSession("", gptVersion);
                sessionBean.setJumpType(ChatType.jump.TXTTOIMG.getType());
            } else if (sBean.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                // Image-to-text sessions are created with the same factory as text-to-image ones;
                // only the jump type set afterwards differs.
                sessionBean = SessionUtil.get().createUserTxtToImgSession("", gptVersion);
                sessionBean.setJumpType(ChatType.jump.IMGTOTXT.getType());
            } else {
                sessionBean = SessionUtil.get().createUserTxtSession("", sBean.getVersion());
                sessionBean.setJumpType(ChatType.jump.DIALOGNEWIN.getType());
            }
            ChatActivity.startActivity(sessionBean);
            finish();
        });

        binding.ivInfo.setOnClickListener(v -> {
            // The rename/delete menu is shown only when isPhoneLogin is false; otherwise the login
            // screen opens. Deleting finishes the screen right after asking the presenter to
            // remove the session.
            if (!UserBiz.get().isPhoneLogin()) {
                Tracker.get().addTriggerEvent(getClass().getName(), "对话-顶部详情");
                showPopup().atView(binding.ivNewSession).offsetX(DisplayUtil.dp2px(8)).asCustom(
                        new ChatEditSessionDialog(ChatActivity.this, new ChatEditSessionDialog.OnInputListener() {
                            @Override
                            public void onDelete(View v) {
                                showPopup().asCustom(new DeleteDialog(ChatActivity.this, new DeleteDialog.OnInputListener() {
                                    @Override
                                    public void onDelete(View v) {
                                        if (sBean != null) {
                                            mPresenter.deleteSession(sBean.getId());
                                            ChatActivity.this.finish();
                                        }
                                    }
                                })).show();
                            }

                            @Override
                            public void onRename(View v) {
                                showPopup().autoOpenSoftInput(true).asCustom(new RenameDialog(ChatActivity.this, new RenameDialog.OnInputListener() {
                                    @Override
                                    public void onConfirm(String content) {
                                        if (sBean != null) {
                                            mPresenter.updateTitle(sBean.getId(), content);
                                        }
                                    }
                                })).show();
                            }
                        })).show();
            } else {
                PageHelper.showLoginActivity();
            }
        });

        // Voice chat opens the media screen in mode 0 only if voice is unlocked; otherwise the
        // voice purchase offer is shown.
        binding.idSendRecord.setOnClickListener(v -> {
            if (UserBiz.get().isUnlockVoice()) {
                PageHelper.showMediaGptActivity(0, "");
            } else {
                showBuyVipVoiceDialog();
            }
        });

        // Gallery picks go straight to photoLauncher. Camera needs the camera permission group,
        // which is requested first if it is not yet granted.
        binding.idSendImg.setOnClickListener(v -> {
            showPopup().asCustom(new SelectPictureDialog(ChatActivity.this, new SelectPictureDialog.OnInputListener() {
                @Override
                public void photo(View v) {
                    photoLauncher.launch("image/*");
                }

                @Override
                public void camera(View v) {
                    if (PermissionsHelper.isGranted(ChatActivity.this, PermissionsHelper.GROUP_CAMERA)) {
                        startCamera();
                    } else {
                        PermissionsHelper.permission(ChatActivity.this, new IPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                startCamera();
                            }

                            @Override
                            public void onDenied() {
                                showToast("授权失败");
                            }
                        }, PermissionsHelper.GROUP_CAMERA);
                    }
                }
            })).show();
        });

        // Closing the preview drops photoUri, so the next send carries no picture.
        binding.idSendImgClose.setOnClickListener(v -> {
            binding.idStayCl.setVisibility(View.GONE);
            photoUri = null;
        });

        binding.idRvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = binding.idRvChat.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // Reaching item 1 while idle loads the next older page. This is the same
                    // action as pull-down refresh, including the guard against loading during a
                    // reply.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && firstVisibleItemPosition == 1) {
                        if (isAnswer()) {
                            binding.srl.finishRefresh();
                        } else {
                            binding.srl.setEnableRefresh(true);
                            isScrollBottom = false;
                            mPage = mPage + 1;
                            mPresenter.findData(mPage, sBean.getId());
                        }
                    }
                }
            }
        });
    }

    /**
     * The picture waiting to be sent. The camera, gallery, edit and resend paths set it, and
     * gptTask and the close button clear it.
     */
    private Uri photoUri;

    /**
     * The file name is the current time in milliseconds plus ".png", placed in the public DCIM
     * folder. The FileProvider authority is the package name plus ".provider", which must match
     * the provider declared for the app.
     */
    private void startCamera() {
        String filePath = System.currentTimeMillis() + ".png";
        File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), filePath);
        photoUri = FileProvider.getUriForFile(ChatActivity.this, AppUtils.getAppPackageName() + ".provider", image);
        cameraLauncher.launch(photoUri);
    }

    /**
     * The notice strip is shown only if the KV flag "NOTICE_IS_SHOW" is still true (the default)
     * and at least one ad came back.
     */
    @Override
    public void getOwnAd(List<OwnAdBean> t) {
        if (KVUtils.get().getBoolean("NOTICE_IS_SHOW", true)) {
            if (t != null && t.size() > 0) {
                refreshNotice(t);
                binding.idChatNotice.setVisibility(View.VISIBLE);
            } else {
                binding.idChatNotice.setVisibility(View.GONE);
            }
        } else {
            binding.idChatNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one flipper child per ad, each showing its image with the title and link stored as
     * view tags. Closing any one notice hides the strip and stores false, so later visits skip it
     * too.
     */
    private void refreshNotice(List<OwnAdBean> ownAdBeans) {
        binding.idChatNotice.removeAllViews();
        if (ownAdBeans != null && ownAdBeans.size() > 0) {
            for (int i = 0; i < ownAdBeans.size(); i++) {
                View view = LayoutInflater.from(this).inflate(com.mc.session.R.layout.chat_notice_item, null);
                view.findViewById(com.mc.session.R.id.idNoticeClose).setOnClickListener(v -> {
                    KVUtils.get().putBoolean("NOTICE_IS_SHOW", false);
                    binding.idChatNotice.setVisibility(View.GONE);
                });
                ImageView iv = view.findViewById(com.mc.session.R.id.idNotice);
                OwnAdBean noticeBean = ownAdBeans.get(i);
                GlideApp.with(ChatActivity.this)
                        .load(noticeBean.getImageUrl())
                        .applyNotice(8)
                        .into(iv);
                // Each image keeps its own title and URL in tags. The click handler reads them
                // back and opens the link only if both are present.
                iv.setTag(com.mc.session.R.id.chat_notice_title, noticeBean.getTitle());
                iv.setTag(com.mc.session.R.id.chat_notice_url, noticeBean.getLinkUrl());
                iv.setOnClickListener(v -> {
                    String title = (String) v.getTag(com.mc.session.R.id.chat_notice_title);
                    String url = (String) v.getTag(com.mc.session.R.id.chat_notice_url);

                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                        WebViewActivity.startActivity(title, url);
                    }
                });
                binding.idChatNotice.addView(view);
            }
            // Flipping only makes sense with two or more notices; a single notice stays still.
            if (binding.idChatNotice.getChildCount() > 1) {
                binding.idChatNotice.startFlipping();
            } else {
                binding.idChatNotice.stopFlipping();
            }
        }
    }

    /**
     * Send-button entry point. A missing token starts a device-id login, and temporaryLogin
     * resends the typed text once it succeeds. Config can also force the login screen or an email
     * binding before any send.
     */
    private void sendIvClick(View v) {
        if (!TextUtils.isEmpty(UserBiz.get().getToken())) {
            if (ConfigBiz.get().isToLogin()) {
                PageHelper.showLoginActivity();
            } else if (ConfigBiz.get().isToBindEmail()) {
                showPopup().asCustom(new BindEmailDialog(this, email -> UserBiz.get().bindEmail(email, ChatActivity.this, null))).show();
            } else {
                Tracker.get().addClickEvent(v, "Chat-点击发送");
                String content = binding.idEtContent.getText().toString();
                // For the four listed jump types, an untitled session must be created on the
                // server first. createSession then sets the id and title and sends the title as
                // the first question, so this path returns early.
                if (sBean.getJumpType() == ChatType.jump.COMMONQUESTION.getType() ||
                        sBean.getJumpType() == ChatType.jump.DIALOGNEWIN.getType() ||
                        sBean.getJumpType() == ChatType.jump.TXTTOIMG.getType() ||
                        sBean.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                    if (TextUtils.isEmpty(sBean.getTitle())) {
                        if (sBean.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
                            mPresenter.createSession(content, sBean.getVersion(), ChatType.interactivity.TXT_TO_IMG.getType());
                        } else if (sBean.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                            mPresenter.createSession(content, sBean.getVersion(), ChatType.interactivity.IMG_TO_TXT.getType());
                        } else {
                            mPresenter.createSession(content, sBean.getVersion(), 0);
                        }
                        return;
                    }
                }
                // An existing session sends the text straight away as a polled question.
                problemType = 1;
                status = 1;
                sendMessage(content);
            }
        } else {
            loginByDeviceId();
        }
    }

    /**
     * Sends only when isPhoneLogin is false; otherwise the login screen opens. Empty text shows a
     * toast and adds no bubble. After a send the input is cleared, and the answer bubble follows
     * 350 ms later through the handler.
     */
    private void sendMessage(String content) {
        if (!UserBiz.get().isPhoneLogin()) {
            Tracker.get().addClickEvent(binding.idIvSend, "会话页面-发送消息", content);
            if (sBean.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                if (!TextUtils.isEmpty(content)) {
                    createSendTxt(content);
                    sendMessageDelayed(CREATE_RECEIVE_MESSAGE, content);
                    binding.idEtContent.setText("");
                } else {
                    ToastUtil.showToast("输入关键词提问");
                }
            } else {
                if (!TextUtils.isEmpty(content)) {
                    createSendTxt(content);
                    sendMessageDelayed(CREATE_RECEIVE_MESSAGE, content);
                    binding.idEtContent.setText("");
                } else {
                    ToastUtil.showToast("输入关键词提问");
                }
            }
        } else {
            PageHelper.showLoginActivity();
        }
    }

    /**
     * stopReplying is always reset, so a new reply can poll. The stop icon is shown and refresh
     * disabled only when the caller has already set sendBtuState to 1 or 2.
     */
    private void showStopBut() {
        stopReplying = false;
        if (sendBtuState == 1 || sendBtuState == 2) {
            binding.srl.setEnableRefresh(false);
            binding.idIvSend.setBackground(getDrawable(com.mc.session.R.drawable.icon_stop_btn));
        }
    }

    /**
     * Acts only when sendBtuState is already 0, so callers set the state first and then call this.
     * Otherwise the stop icon and disabled refresh stay.
     */
    private void hideStopBut() {
        if (sendBtuState == 0) {
            binding.srl.setEnableRefresh(true);
            binding.idIvSend.setBackground(getDrawable(com.mc.session.R.drawable.selector_send_bg));
        }
    }

    /**
     * Starts a remote task for the question. A pending picture is attached as a file, and the
     * session creation time is sent in milliseconds, or 0 if unknown.
     */
    public void gptTask(String question) {
        if (sBean.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
            answerType = 3;
        }
        if (sBean.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
            type = 2;
        }

        LogUtils.e("ChatActivity.gptTask: " + GSON.toJson(cBean));
        File file = null;
        // Taking the picture clears photoUri and cBean and hides the preview, so the same picture
        // is not attached to the next question.
        if (photoUri != null) {
            File file1 = UriUtils.uri2File(photoUri);
            String cameraImagePath = file1.getAbsolutePath();
            file = new File(cameraImagePath);
            binding.idStayCl.setVisibility(View.GONE);
            if (sBean.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                answerType = 3;
            }
            if (sBean.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                type = 1;
            }
            photoUri = null;
            cBean = null;
        }
        // The result arrives in gptTask(PostQuestionResultBean) on success or gptTaskFail on
        // error.
        mPresenter.gptTask(question, sBean.getVersion(), oldQuestion, titleStyle, sBean != null && sBean.getCreationTime() != null ? sBean.getCreationTime().getTime() : 0, answerType, type, file);
    }

    /**
     * Task id and question echoed by the server; every poll in gptWrite sends them back.
     */
    private String mTaskId;
    private String mQuestion;

    /**
     * Switches the button to stop mode and starts polling through ROTATION_ANSWER. A null result
     * marks the last bubble as failed.
     */
    @Override
    public void gptTask(PostQuestionResultBean result) {
        if (result != null) {
            sendBtuState = 1;
            mTaskId = result.getTask_id();
            mQuestion = result.getQuestion();
            showStopBut();
            sendMessageDelayed(ROTATION_ANSWER, "");
        } else {
            createError("");
        }
    }

    /**
     * Code 10001 logs in again by device id and then fails the bubble with the server's message.
     * Code 12005 fails it with the default text and shows the device-lock dialog. Any other code
     * fails it with the server's message.
     */
    @Override
    public void gptTaskFail(ApiException e) {
        sendBtuState = 0;
        if ("10001".equals(e.getCode())) {
            loginByDeviceId();
            createError(e.getErrorMsg());
        } else if ("12005".equals(e.getCode())) {
            hideStopBut();
            createError("");
            showLockDeviceDialog();
        } else {
            createError(e.getErrorMsg());
        }
    }

    /**
     * Each poll waits 200 ms before calling the presenter. With the 500 ms re-queue in
     * txtToTxt/txtToImg, rounds are about 700 ms apart after each reply.
     */
    private void gptWrite() {
        postDelayed(() -> mPresenter.gptWrite(mTaskId, mQuestion, sBean.getVersion(), sBean != null && sBean.getCreationTime() != null ? sBean.getCreationTime().getTime() : 0, answerType, type), 200);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void gptWrite(QuestionResultBean result) {
        if (result != null) {
            // isImageAnswer 1 sends the result to the image handler; any other value is treated as
            // text.
            if (result.getIsImageAnswer() == 1) {
                txtToImg(result);
            } else {
                txtToTxt(result);
            }
        } else {
            createError("");
        }
    }

    /**
     * Updates the image bubble's progress while polling. When the result status is 2, it waits 250
     * ms, fills in the thumbnail and full image paths, marks the bubble SUCCESS and saves it.
     * After a stop, the bubble keeps its last shown progress.
     */
    private void txtToImg(QuestionResultBean result) {
        if (!stopReplying) {
            status = result.getStatus();
        }
        ChatBean chatBean = messageList.get(refreshPosition);
        if (!stopReplying) {
            chatBean.setStatus(ChatHelper.INPROGRESS);
            chatBean.setThumbnailRemotePath("");
            chatBean.setProgress(result.getSchedule());
        } else {
            status = 2;
        }

        // This checks the result's own status rather than the status field. The re-queued poll is
        // then ignored by the handler when stopReplying is set.
        if (result.getStatus() != 2) {
            handler.sendEmptyMessageDelayed(ROTATION_ANSWER, 500);
        } else {
            postDelayed(() -> {
                sendBtuState = 0;
                hideStopBut();
                oldQuestion = null;
                titleStyle = null;
                chatBean.setThumbnailRemotePath(result.getSmallImagePath());
                chatBean.setImagePath(result.getImagePath());
                chatBean.setStatus(ChatHelper.SUCCESS);
                chatBean.setType(ChatHelper.IMAGE);
                chatBean.setProgress(result.getSchedule());
                mPresenter.updateImageMessage(chatBean);
                messageAdapter.notifyItemChanged(refreshPosition, chatBean);
                binding.idRvChat.scrollToPosition(refreshPosition);
            },250);
        }
        // The bubble is redrawn now with the progress, and again inside the delayed block once the
        // final image is set.
        messageAdapter.notifyItemChanged(refreshPosition, chatBean);
        binding.idRvChat.scrollToPosition(refreshPosition);
    }

    /**
     * Writes each partial answer into the bubble at refreshPosition and re-queues a poll until the
     * status is 2. It then waits 250 ms, saves the text, suggested questions and session
     * description, and, for image-to-text, stores the remote image paths on the question bubble
     * above.
     */
    private void txtToTxt(QuestionResultBean result) {
        String answer = result.getAnswer();
        // This exact server error text is shown as the app's network-retry message instead.
        if ("其它异常：HTTP 500".equals(answer)) answer = "当前网络问题，请重试";
        if (!stopReplying) {
            status = result.getStatus();
        }
        ChatBean chatBean = messageList.get(refreshPosition);
        if (!stopReplying) {
            chatBean.setStatus(ChatHelper.INPROGRESS);
            chatBean.setMessage(answer);
        } else {
            // After a stop, status is forced to 2, so this round ends the loop and saves the text
            // already shown.
            status = 2;
        }
        if (status != 2) {
            handler.sendEmptyMessageDelayed(ROTATION_ANSWER, 500);
        } else {
            String finalAnswer = answer;
            postDelayed(() -> {
                // Suggested questions are set only when the list is non-empty, so an empty list
                // does not replace earlier ones.
                if (result.getRecQuestion() != null && result.getRecQuestion().size() > 0) {
                    chatBean.setRecQuestion(result.getRecQuestion());
                }

                chatBean.setType(ChatHelper.TXT);
                // The picture question sits at refreshPosition - 1. It gets the remote paths and
                // SUCCESS only when it has a local file and both remote paths came back.
                if (sBean.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                    if (refreshPosition - 1 >= 0 && refreshPosition - 1 < messageList.size()) {
                        ChatBean message = messageList.get(refreshPosition - 1);
                        if (message != null) {
                            if (!TextUtils.isEmpty(message.getLocalPath()) &&
                                    !TextUtils.isEmpty(result.getSmallImagePath()) &&
                                    !TextUtils.isEmpty(result.getImagePath())) {
                                message.setThumbnailRemotePath(result.getSmallImagePath());
                                message.setImagePath(result.getImagePath());
                                message.setStatus(ChatHelper.SUCCESS);
                                mPresenter.updateImageMessage(message);
                            }
                        }
                    }
                }
                // The final answer also becomes the session's description.
                mPresenter.updateDescribe(sBean.getId(), finalAnswer);
                mPresenter.updateTextMessage(chatBean);
                messageAdapter.notifyItemChanged(refreshPosition, chatBean);
                binding.idRvChat.scrollToPosition(refreshPosition);
            },250);
        }
        // The partial text is shown at once; the delayed block above redraws it again as final.
        messageAdapter.notifyItemChanged(refreshPosition, chatBean);
        binding.idRvChat.scrollToPosition(refreshPosition);
    }

    /**
     * Temporary login by device id; the result arrives in temporaryLogin.
     */
    private void loginByDeviceId() {
        mPresenter.temporaryLogin();
    }

    /**
     * After a temporary login, any text still in the input is sent, completing a send that
     * sendIvClick delayed for lack of a token.
     */
    @Override
    public void temporaryLogin(User t) {
        String content = binding.idEtContent.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            sendMessage(content);
        }
    }

    @Override
    public int bindLayout() {
        return com.mc.session.R.layout.act_chat;
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    /**
     * Copies this session's version and voice into the statics each time the screen comes to the
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sBean != null) {
            gptVersion = sBean.getVersion();
            voice = sBean.getVoice();
        }
    }

    /**
     * Leaving the screen ends any reply. The last bubble is saved as SUCCESS with the current time
     * so it is not left in CREATE or INPROGRESS.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // stopReplying is set and sendBtuState is set to 0 before hideStopBut, since hideStopBut
        // acts only in state 0.
        stopReplying = true;
        sendBtuState = 0;
        hideStopBut();
        if (messageList.isEmpty()) {
            return;
        }
        ChatBean chatBean = messageList.get(messageList.size() - 1);
        chatBean.setStatus(ChatHelper.SUCCESS);
        chatBean.setCreationTime(new Date());
        // For image sessions, a bubble missing either image path has both cleared before saving,
        // so no half-set image is stored.
        if (sBean.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
            //删除回答
            if (TextUtils.isEmpty(chatBean.getThumbnailRemotePath()) ||
                    TextUtils.isEmpty(chatBean.getImagePath())) {
                chatBean.setImagePath("");
                chatBean.setThumbnailRemotePath("");
            }
            mPresenter.updateImageMessage(chatBean);
        } else {
            if (TextUtils.isEmpty(chatBean.getMessage())) {
                chatBean.setMessage("由于你终止回复,暂无回复内容!");
            }
            mPresenter.updateTextMessage(chatBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Server callback for a new session: it stores the id and title, then sends the title as the
     * first question. This completes the early return in sendIvClick and sendEditMessage.
     */
    @Override
    public void createSession(String t, long sessionId) {
        if (sBean != null) {
            sBean.setId(sessionId);
            sBean.setTitle(t);
            // problemType 1 and status 1 mark a polled answer. showStopBut here only resets
            // stopReplying unless sendBtuState is already 1 or 2.
            problemType = 1;
            status = 1;
            showStopBut();
            sendMessage(sBean.getTitle());
        }
    }

    /**
     * Poll failure: the button returns to send mode and the edit context is dropped. The last
     * bubble is always marked failed with the server's message.
     */
    @Override
    public void gptWriteFail(ApiException e) {
        sendBtuState = 0;
        oldQuestion = null;
        titleStyle = null;
        // Code 10001 logs in again by device id. Codes 300003 and 300000 show a purchase offer
        // based on the session version and the user's VIP and GPT-4 state. Code 12005 shows the
        // device-lock dialog.
        if ("10001".equals(e.getCode())) {
            loginByDeviceId();
        } else if ("300003".equals(e.getCode()) || "300000".equals(e.getCode())) {
            Tracker.get().addTriggerEvent(this.getClass().getName(), "会话页面-触发开通会员");
            hideStopBut();
            if (sBean.getVersion() == ChatType.version.GPT40.getType()) {
                if (!UserBiz.get().isVip()) {
                    showBuyVip35Dialog();
                } else if (!UserBiz.get().getGpt4IsUnlock()) {
                    showBuyVip40Dialog();
                }
            } else {
                showBuyVip35Dialog();
            }
        } else if ("12005".equals(e.getCode())) {
            hideStopBut();
            showLockDeviceDialog();
        }
        createError(e.getErrorMsg());

    }

    /**
     * Receives one page of stored messages. An empty first page shows the welcome bubble, and
     * SENDIN sessions then send the session title as the first question. A non-empty page is
     * inserted at the top.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void findData(List<ChatBean> t) {
        binding.srl.finishRefresh();
        if (t.size() == 0 && mPage == 0) {
            createWelcomeTxt();
            if (sBean.getJumpType() == ChatType.jump.SENDIN.getType()) {
                problemType = 1;
                status = 1;
                showStopBut();
                sendMessage(sBean.getTitle());
            }
        } else {
            // Older messages go in front of those already shown; page 1 lands above page 0.
            messageList.addAll(0, t);
        }
        messageAdapter.setData(messageList);
        // Scrolls to the bottom for the first load, but not after a page-up load, and then re-arms
        // the scroll for the next call.
        if (isScrollBottom) {
            //滚动RecyclerView到底部
            sendMessageDelayed(RV_SCROLL_BOTTOM, "");
        }
        isScrollBottom = true;
    }

    /**
     * Marks the last bubble FAIL with the given text, or the default network text when it is
     * empty, then saves it and scrolls to it. Callers rely on the last bubble being the answer in
     * flight.
     */
    private void createError(String message) {
        showToast(message);
        hideStopBut();
        ChatBean chatBean = messageList.get(messageList.size() - 1);
        chatBean.setStatus(ChatHelper.FAIL);
        chatBean.setCreationTime(new Date());
        chatBean.setMessage(TextUtils.isEmpty(message) ? "当前网络问题，请重试" : message);
        mPresenter.updateTextMessage(chatBean);
        messageAdapter.notifyItemChanged(messageList.size() - 1);
        sendMessageDelayed(RV_SCROLL_BOTTOM, "");
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
    }

    /**
     * When the request code 100001 returns with result code 100002, every purchase popup still
     * showing is closed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100001 && resultCode == 100002) {
            if (popupVip35 != null && popupVip35.isShow()) {
                popupVip35.dismiss();
            }
            if (popupVip40 != null && popupVip40.isShow()) {
                popupVip40.dismiss();
            }
            if (popupVipVoice != null && popupVipVoice.isShow()) {
                popupVipVoice.dismiss();
            }
        }
    }

    /**
     * Question styles offered in the edit dialog. Each successful load appends to the list without
     * clearing it.
     */
    List<GptQuestionStyleBean> gptQuestionList = new ArrayList<>();

    @Override
    public void getGptQuestionStyle(List<GptQuestionStyleBean> t) {
        if (t != null && t.size() > 0) {
            gptQuestionList.addAll(t);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * All three purchase offers show only when isVipDialog allows it, and each keeps its popup in
     * a field for onActivityResult.
     */
    public void showBuyVipVoiceDialog() {
        if (!UserBiz.get().isVipDialog()) return;
        popupVipVoice = showPopup().asCustom(new BuyVipVoiceDialog(this)).show();
    }

    public void showBuyVip40Dialog() {
        if (!UserBiz.get().isVipDialog()) return;
        popupVip40 = showPopup().asCustom(
                new BuyVip40Dialog(this)
        ).show();
    }

    public void showBuyVip35Dialog() {
        if (!UserBiz.get().isVipDialog()) return;
        popupVip35 = showPopup().asCustom(new BuyVip35Dialog(this)).show();
    }

    /**
     * Sends an edited question with the version picked in the dialog. The version is stored on
     * sBean first, so createSession and the task both use it. A missing token starts a device-id
     * login instead.
     */
    private void sendEditMessage(String content, double version) {
        sBean.setVersion(version);
        if (!TextUtils.isEmpty(UserBiz.get().getToken())) {
            if (sBean.getJumpType() == ChatType.jump.COMMONQUESTION.getType() ||
                    sBean.getJumpType() == ChatType.jump.DIALOGNEWIN.getType()) {
                // An untitled COMMONQUESTION or DIALOGNEWIN session takes the edited text as its
                // title and is created on the server; createSession then sends the title as the
                // question.
                if (TextUtils.isEmpty(sBean.getTitle())) {
                    sBean.setTitle(content);
                    mPresenter.createSession(content, sBean.getVersion(), 0);
                    return;
                }
            }
            problemType = 1;
            status = 1;
            sendMessage(content);
        } else {
            loginByDeviceId();
        }
    }

    /**
     * On ACTION_DOWN, a touch outside the focused EditText hides the keyboard before normal
     * dispatch. Other actions go to the window first, then to onTouchEvent if nothing used them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Reached only for non-down events that no view in the window consumed.
        return onTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the touch lies outside its window bounds; in that
     * case the field also loses focus. For a box at left 20, top 1500, 600×100, a touch at (300,
     * 1550) is inside and keeps the keyboard, while (300, 1400) is outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Comparisons are strict, so a touch exactly on an edge counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }
}
