/*
 * Renders one text message row in a chat list and picks the received or sent layout from
 * showSenderType. onSetUpView sends each bind to receivedText or sendText. A received message that
 * is still in progress grows step by step through tiaoZiUtil, and mLastStr records how much text
 * has already been handed over. A finished message gets spannable text with tappable retry or
 * membership phrases, getRecQuestion labels and an audio control whose look follows playType. Taps
 * go to the base class's set...Click methods and to itemActionCallback. onFindViewById must run
 * before onSetUpView, because the bind uses the views it finds.
 */
package com.mc.session.ui.act.chat.chatrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.donkingliang.labels.LabelsView;
import com.mc.session.R;
import com.mc.session.bean.ChatHelper;
import com.mc.session.ui.act.chat.ChatActivity;
import com.mc.session.utils.TiaoZiUtil;
import com.mp.common.db.bean.ChatBean;
import com.mp.common.utils.AppUtils;

import java.util.ArrayList;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

public class ChatRowText extends ChatRow {

    private TextView contentView;
    private LabelsView labels;
    private LinearLayout llItem;
    private ImageView imgProgress;
    private ImageView imgProgressPaly;
    TiaoZiUtil tiaoZiUtil = null;
    /**
     * Holds the message text already passed to tiaoZiUtil, so the next in-progress update appends
     * only the new part. For example, if mLastStr is "Hel" and the message is now "Hello", only
     * "lo" is added.
     */
    private String mLastStr = "";
    private ImageView idSearch;
    private ImageView idRetry;
    private ImageView idMore;
    private LinearLayoutCompat idMp3Ll;
    private ImageView idMp3;
    private PAGImageView pagView;


    public ChatRowText(Context context, ChatBean message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    public ChatRowText(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // A false showSenderType means a received message and selects row_received_message.
        inflater.inflate(!showSenderType ? R.layout.row_received_message : R.layout.row_send_message, this);
    }

    @Override
    protected void onFindViewById() {

        llItem = findViewById(R.id.ll_item);
        contentView = findViewById(R.id.tv_chatcontent);
        labels = findViewById(R.id.labels);
        imgProgress = findViewById(R.id.img_progress);
        idSearch = findViewById(R.id.id_search);
        imgProgressPaly = findViewById(R.id.img_progress_paly);
        // Only this view is null-checked; the views hidden below are used directly, so both
        // layouts must define those ids.
        if (imgProgressPaly != null) {
            AnimationDrawable progressAnim = (AnimationDrawable) imgProgressPaly.getDrawable();
            if (progressAnim != null) {
                progressAnim.start();
            }
        }

        idRetry = findViewById(R.id.id_retry);
        idMore = findViewById(R.id.id_more);
        idMp3Ll = findViewById(R.id.id_mp3_ll);
        idMp3 = findViewById(R.id.id_mp3);
        pagView = findViewById(R.id.pag_view);
        // The bottom controls start hidden; receivedText shows idMp3 and pagView only when the
        // message has succeeded.
        idSearch.setVisibility(GONE);
        idMp3.setVisibility(GONE);
        idRetry.setVisibility(GONE);
        idMore.setVisibility(GONE);
        pagView.setVisibility(GONE);
    }


    @Override
    public void onSetUpView() {
        if (message != null) {
            // Labels are cleared on every bind, so they appear only when the success path in
            // receivedText sets them again.
            labels.setVisibility(GONE);
            labels.setLabels(new ArrayList<>());
            if (!showSenderType) {
                receivedText(message);
            } else {
                sendText(message);
            }
        }


    }

    private void receivedText(ChatBean message) {

        if (message.getStatus() == ChatHelper.INPROGRESS) {
            // Text is appended only when contentView already shows text and a tiaoZiUtil exists.
            // Otherwise a new tiaoZiUtil starts from the whole message. If the message did not get
            // longer, nothing is added.
            if (!TextUtils.isEmpty(contentView.getText().toString()) && tiaoZiUtil != null) {
                if (mLastStr.length() < message.getMessage().length()) {
                    String added = message.getMessage().substring(mLastStr.length());
                    tiaoZiUtil.addStr(added);
                    mLastStr = message.getMessage();
                }
            } else {
                mLastStr = message.getMessage();
                tiaoZiUtil = new TiaoZiUtil(contentView, message.getMessage(), 40L);
            }


        } else {

            // Any status other than in-progress sets the full text at once through
            // getSpannableStringBuilder.
            SpannableStringBuilder spannableStringBuilder = getSpannableStringBuilder(message);
            contentView.setText(spannableStringBuilder);

        }

        // setMovementMethod turns focusable, clickable and long-clickable back on, so the three
        // calls that follow must come after it. The same instance is also the touch listener, and
        // it consumes taps on links before the TextView handles them.
        contentView.setMovementMethod(LinkMovementMethodMsg.getInstance());//实现文字点击滚动
        contentView.setOnTouchListener(LinkMovementMethodMsg.getInstance());
        contentView.setFocusable(false);
        contentView.setClickable(false);
        contentView.setLongClickable(false);

        // The listener is attached again on every bind. Its callbacks go through post, which runs
        // them on the view's UI thread. loadingCompleted reads the row's message when it runs, not
        // the one passed to this call.
        if (tiaoZiUtil != null) {
            tiaoZiUtil.setTextAnimationListener(new TiaoZiUtil.OnTextPrintListener() {
                @Override
                public void loadingCompleted(final String value) {

                    post(() -> {
                        if (ChatRowText.this.message.getStatus() == ChatHelper.SUCCESS) {
                            showBottomView();
                        } else {
                            hideBottomView();
                        }
                        setLoadingCompleted(value);
                    });
                }

                @Override
                public void loading() {
                    post(() -> {

                        if (TextUtils.isEmpty(contentView.getText().toString())) {
                            imgProgress.setVisibility(VISIBLE);
                            contentView.setVisibility(GONE);
                        } else {
                            imgProgress.setVisibility(GONE);
                            contentView.setVisibility(VISIBLE);
                        }
                        setLoading();
                    });
                }
            });
        }


        // The progress image stands in for the bubble while no text has arrived yet.
        if (TextUtils.isEmpty(contentView.getText().toString())) {
            imgProgress.setVisibility(VISIBLE);
            contentView.setVisibility(GONE);
        } else {
            imgProgress.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
        }

        // The cast assumes img_progress holds an AnimationDrawable and throws if it holds another
        // drawable type.
        AnimationDrawable progressAnim = (AnimationDrawable) imgProgress.getDrawable();
        if (progressAnim != null) {
            progressAnim.start();
        }

        // Success always reveals the content, even if the empty-text check above hid it.
        if (message.getStatus() == ChatHelper.SUCCESS) {//成功
            showBottomView();
            imgProgress.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);

            if (message.getRecQuestion() != null) {
                labels.setVisibility(VISIBLE);
                labels.setLabels(message.getRecQuestion(), new LabelsView.LabelTextProvider<String>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, String data) {

                        return data;
                    }
                });

                // The clicked label's data is passed on as a string through setLabelItemClick.
                labels.setOnLabelClickListener((label, data, position) -> setLabelItemClick(label, data.toString()));

            } else {
                labels.setVisibility(GONE);
            }


            // playType 1 loops the PAG animation, since a repeat count of -1 means endless.
            // playType 2 hides it and shows the frame animation instead. Any other value loads the
            // same composition but keeps it paused.
            if (message.getPlayType() == 1) {
                idMp3.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.icon_message_pa));
                PAGFile startPag = PAGFile.Load(AppUtils.getResources().getAssets(), "paly_start.pag");
                pagView.setVisibility(VISIBLE);
                imgProgressPaly.setVisibility(GONE);
                pagView.setComposition(startPag);
                pagView.setBackground(AppUtils.getResources().getDrawable(R.drawable.paly_start_1));
                pagView.setRepeatCount(-1);
                pagView.play();

            } else if (message.getPlayType() == 2) {//加载
                pagView.setVisibility(GONE);
                imgProgressPaly.setVisibility(VISIBLE);
                AnimationDrawable progressAnim2 = (AnimationDrawable) imgProgressPaly.getDrawable();
                if (progressAnim2 != null) {
                    progressAnim2.start();
                }

            } else {
                idMp3.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.icon_message_media_act));
                PAGFile startPag = PAGFile.Load(AppUtils.getResources().getAssets(), "paly_start.pag");
                pagView.setVisibility(VISIBLE);
                imgProgressPaly.setVisibility(GONE);
                pagView.setComposition(startPag);
                pagView.setRepeatCount(-1);
                pagView.setBackground(AppUtils.getResources().getDrawable(R.drawable.paly_start_1));

                pagView.pause();
            }

        } else {
            hideBottomView();
        }

        // ChatActivity.selPos is static and shared by every row. A value of -1 means no row is
        // highlighted.
        if (ChatActivity.selPos != -1 && ChatActivity.selPos == position) {
            llItem.setBackground(AppUtils.getResources().getDrawable(R.drawable.chat_txt_item_bg_true));
        } else {
            llItem.setBackground(AppUtils.getResources().getDrawable(R.drawable.chat_txt_item_bg_false));
        }


        // Setting a click listener makes contentView clickable again after the setClickable(false)
        // call above.
        contentView.setOnClickListener(v -> setBubbleClick(v));
        idMp3Ll.setOnClickListener(v -> {
            //播放音频
            //判断是否为空
            if (TextUtils.isEmpty(message.getMessage())) {
                return;
            }
            setMp3Click(v);

        });


    }

    private void sendText(ChatBean message) {
        //设置内容
        contentView.setText(message.getMessage());
        labels.setVisibility(GONE);
        // Sent rows use the platform LinkMovementMethod rather than LinkMovementMethodMsg and get
        // no touch listener.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppUtils.clipboard(message.getMessage());
                // Returning false reports that the long press was not consumed, so other
                // long-click handling can still run after the copy.
                return false;
            }
        });


    }


    /**
     * The only difference from hideBottomView is idMp3 and pagView. The idMore, idRetry and
     * idSearch views stay hidden in both.
     */
    private void showBottomView() {
        idMore.setVisibility(GONE);
        idRetry.setVisibility(GONE);
        idSearch.setVisibility(GONE);
        idMp3.setVisibility(VISIBLE);
        pagView.setVisibility(VISIBLE);
    }

    private void hideBottomView() {
        idMore.setVisibility(GONE);
        idRetry.setVisibility(GONE);
        idSearch.setVisibility(GONE);
        idMp3.setVisibility(GONE);
        pagView.setVisibility(GONE);
    }

    private SpannableStringBuilder getSpannableStringBuilder(ChatBean chatBean) {
        SpannableStringBuilder style = new SpannableStringBuilder(chatBean.getMessage());
        // Links are added only on an exact match with one of these fixed messages. For the first
        // one, lastIndexOf finds the two-character retry word at 8, so the span covers 8 to 10,
        // which is the end of the text.
        if ("当前网络问题，请重试".equals(style.toString()) || "超过访问次数，请重试".equals(style.toString())) {//重试逻辑
            int start = style.toString().lastIndexOf("重试");
            int end = style.toString().lastIndexOf("重试") + 2;
            if (start < end) {
                //设置可点击文字
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        setResendClick(widget);
                    }
                };
                style.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                //设置可点击文字颜色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00C475"));
                style.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else if ("您的提问次数已经用完啦，您可以开通会员享受无限提问权益哦~".equals(style.toString()) || "您的会员已经到期，您可以开通会员享受无限提问权益哦~".equals(style.toString())) {
            //开通会员
            if (style.toString().contains("开通会员")) {

                //设置可点击文字
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // A null itemActionCallback makes the membership link do nothing.
                        if (itemActionCallback != null) {
                            itemActionCallback.onOpenVip(widget);
                        }
                    }
                };
                style.setSpan(clickableSpan, style.toString().lastIndexOf("开通会员"), style.toString().lastIndexOf("开通会员") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                //设置可点击文字颜色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00C475"));
                style.setSpan(colorSpan, style.toString().lastIndexOf("开通会员"), style.toString().lastIndexOf("开通会员") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }


    /**
     * 分享文字内容
     *
     * @param content
     */
    private void shareText(String content) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        //设置分享列表的标题，并且每次都显示分享列表
        context.startActivity(Intent.createChooser(shareIntent, "分享"));
    }


    @Override
    protected void onMessageError() {
        super.onMessageError();

    }

    @Override
    protected void onMessageInProgress() {


    }

    @Override
    protected void onMessageSuccess() {

    }

    @Override
    protected void onMessageCreate() {

    }

}
