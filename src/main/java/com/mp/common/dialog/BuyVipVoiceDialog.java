/*
 * Bottom sheet that first plays a voice demo and then sells a voice VIP package. The demo stage
 * plays a one-shot PAG animation, then streams an audio file through ExoPlayer while a GIF runs
 * and the handler polls the media volume. Closing the sheet or tapping activate-now stops the
 * audio and switches to the buy stage. The buy stage shows a countdown to the end of the day and
 * lists price packages, first from a cache and then from the server. It keeps the chosen package
 * in payBean and the payment channel in payType, and on pay it requests an order and opens the
 * returned pay URL. The handler, player and payBean are shared by both stages, and dismiss
 * releases the player and stops the timers.
 */
package com.mp.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.VolumeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mb.tracker.Tracker;
import com.mp.common.R;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.VipPricePackage;
import com.mp.common.biz.AppConfig;
import com.mp.common.biz.ConfigBiz;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.databinding.ItemBuyVipVoiceBinding;
import com.mp.common.net.user.UserManager;
import com.mp.common.utils.AppUtils;
import com.mp.common.utils.GSON;
import com.mp.common.utils.KVUtils;
import com.mp.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class BuyVipVoiceDialog extends BottomPopupView {

  private ImageView idIvClone;
  private ConstraintLayout idAnimationCl;
  private LinearLayout flContent;
  private RecyclerView idRvPrice;
  private TextView idPlayAgain;
  private TextView idActivatNow;
  private ConstraintLayout idBuyViewCl;
  private TextView idTvTime;
  private TextView idTvBtn;
  private TextView idTvVoiceXy;
  private TextView idTvXy;
  private AppCompatCheckBox idBuyCheck;
  private ConstraintLayout idWx;
  private ImageView idWxIv;
  private ConstraintLayout idAli;
  private ImageView idAliIv;

  /**
   * Payment channel: 1 selects WeChat and 2 selects Alipay, as the install checks in buy and the
   * tracker labels show; it is sent to the server as the channel when buying.
   */
  private int payType = 1;
  /**
   * Passed unchanged as the first argument to both getPlanInfo and buyVip.
   */
  private final int appPay = 0;
  /**
   * Currently selected price package. upList sets it to the default entry and item clicks change
   * it; it is read for the button text, the row highlight and the order level.
   */
  private VipPricePackage.PriceConfigBean payBean;
  private BaseQuickAdapter mAdapter;
  /**
   * End of the countdown in epoch milliseconds; 0 means getLastTime has not run yet, which makes
   * message 1 do nothing.
   */
  private long endTime = 0L;
  /**
   * Backing list of the price adapter. upList clears and refills this same list in place, so the
   * adapter sees new data after notifyDataSetChanged.
   */
  private List<VipPricePackage.PriceConfigBean> mList = new ArrayList<>();
  private UserManager userManager;
  private ImageView audioVisualizeView;
  private ImageView audioVisualizeViewComplete;
  private String order_no;

  /**
   * Handles three message kinds on the looper of the thread that builds the dialog: 1 ticks the
   * countdown, 2 shows the playing GIF and 3 checks the media volume during playback.
   */
  Handler handler = new Handler(new Handler.Callback() {
    @SuppressLint("SetTextI18n")
    @Override
    public boolean handleMessage(@androidx.annotation.NonNull Message msg) {
      switch (msg.what) {
        case 1:
          if (endTime != 0L) {
            // Example: 3,725,000 ms left gives 3725 s, 1 hour, (3725 % 3600) / 60 = 2 minutes and
            // 5 seconds, shown as "1 : 02 : 05"; hours are not wrapped at 24.
            long remainingTime = endTime - System.currentTimeMillis();
            if (remainingTime > 0L) {
              long seconds = remainingTime / 1000;
              long hours = seconds / 3600;
              long minutes = (seconds % 3600) / 60;
              long remainingSeconds = (seconds % 3600) % 60;
              String min = String.valueOf(minutes);
              if (minutes < 10) min = "0" + minutes;
              String sec = String.valueOf(remainingSeconds);
              if (remainingSeconds < 10) sec = "0" + remainingSeconds;
              idTvTime.setText("限时特惠 " + hours + " : " + min + " : " + sec);
              // Re-posts itself every second only while time remains; once the deadline passes the
              // label keeps its last value and the loop stops.
              handler.sendEmptyMessageDelayed(1, 1000);
            }
          }
          break;
        case 2:
          // Replaces whatever fills the content area, normally the finished PAG view, with a GIF
          // view that is created once and reused on later plays.
          flContent.removeAllViews();
          if (audioVisualizeView == null) {
            audioVisualizeView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            audioVisualizeView.setLayoutParams(layoutParams);
          }
          Glide.with(getContext()).asGif().load(R.drawable.ic_play_voice).placeholder(null).into(audioVisualizeView);
          flContent.addView(audioVisualizeView);
          break;
        case 3:
          int currentVolume = VolumeUtils.getVolume(AudioManager.STREAM_MUSIC); // 获取当前媒体音量

          if (currentVolume < 1) { // 检查音量是否为0
            // 最多每10秒提示一次
            if (lastVolumeToastTime == 0 || System.currentTimeMillis() - lastVolumeToastTime > 1000 * 10) {
              // A value of 0 means no toast has been shown yet, so the first silent check always
              // shows one.
              lastVolumeToastTime = System.currentTimeMillis();
              ToastUtil.showToast("请放大音量体验");
            }

          } else {
            // Audible volume cancels any pending check, but the line below schedules a new one
            // while the player is playing, so checks repeat every 2 s for the whole playback until
            // STATE_ENDED or dismiss removes them.
            handler.removeMessages(3);
          }
          if (player != null && player.isPlaying()) inspectVolume();
          break;
      }
      // Returning false lets the Handler fall through to its own handleMessage, which does
      // nothing.
      return false;
    }
  });
  /**
   * Time of the last low-volume toast; declared after the handler but only read when messages run,
   * after construction has finished.
   */
  private long lastVolumeToastTime = 0L;

  public BuyVipVoiceDialog(@androidx.annotation.NonNull Context context) {
    super(context);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_buy_voice;
  }

  @SuppressLint("SetTextI18n")
  @Override
  protected void onCreate() {
    super.onCreate();
    initView();

    // In the demo stage the close icon stops the audio and moves to the buy stage instead of
    // closing; only in the buy stage does it dismiss.
    idIvClone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (idAnimationCl.getVisibility() == View.VISIBLE) {
          if (player != null) {
            player.stop();
          }
          showVipView();
        } else {
          dismiss();
        }
      }
    });


    // Prices cached by an earlier successful fetch fill the list before the network call, so the
    // buy stage can show packages and a default selection at once.
    String json = KVUtils.get().getString("BUY_VIP_VOICE");
    if (!TextUtils.isEmpty(json)) {
      VipPricePackage vipPricePackage = GSON.fromJson(json, VipPricePackage.class);
      if (vipPricePackage != null && vipPricePackage.getPriceConfig() != null) {
        upList(vipPricePackage);
      }
    }

    // Users for whom isUnlockVoice is true skip the demo and go straight to buying.
    if (UserBiz.get().isUnlockVoice()) {
      showVipView();
    } else {
      showVoice();
    }

  }

  private void showVipView() {
    idAnimationCl.setVisibility(View.GONE);
    idBuyViewCl.setVisibility(View.VISIBLE);
    // Sets the deadline before posting message 1, because with endTime still 0 the tick would do
    // nothing.
    getLastTime();
    handler.sendEmptyMessage(1);
    // A new adapter and a new plan request are created on every call. The adapter renders each
    // package and highlights the one whose name equals payBean's name.
    mAdapter = new BaseQuickAdapter<VipPricePackage.PriceConfigBean, DataBindingHolder<ItemBuyVipVoiceBinding>>(mList) {
      @Override
      protected DataBindingHolder<ItemBuyVipVoiceBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.item_buy_vip_voice, parent);
      }

      @Override
      protected void onBindViewHolder(DataBindingHolder<ItemBuyVipVoiceBinding> holder, int position, @Nullable VipPricePackage.PriceConfigBean item) {
        ItemBuyVipVoiceBinding binding = holder.getBinding();
        if (binding == null) return;
        if (item == null) return;
        binding.idItemVipTitle.setText(item.getName());
        // A zero original price hides the struck-through price but keeps its space, because
        // INVISIBLE still takes up layout.
        if (item.getOriginalPrice().equals("0")) {
          binding.idItemVipOriginalPrice.setVisibility(View.INVISIBLE);
        }
        binding.idItemVipOriginalPrice.setText(item.getOriginalPrice());
        binding.idItemVipOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加中间横线
        binding.idItemVipOriginalPrice.getPaint().setAntiAlias(true);
        binding.idItemVipPrice.setText(item.getPrice());
        // With no selection yet, rows keep the styling from the layout.
        if (payBean != null) {
          if (item.getName().equals(payBean.getName())) {
            binding.idItemVipLl.setBackground(getContext().getDrawable(R.drawable.bg_price_35_type_true));
            binding.idItemVipTitle.setTextColor(getContext().getColor(R.color.buy_3_color));
            binding.idItemVipPrice.setTextColor(getContext().getColor(R.color.buy_3_color));
            binding.idItemVipPriceDw.setTextColor(getContext().getColor(R.color.buy_3_color));
          } else {
            binding.idItemVipLl.setBackground(getContext().getDrawable(R.drawable.bg_price_35_type_false));
            binding.idItemVipTitle.setTextColor(getContext().getColor(R.color.white));
            binding.idItemVipPrice.setTextColor(getContext().getColor(R.color.white));
            binding.idItemVipPriceDw.setTextColor(getContext().getColor(R.color.white));
            binding.idItemVipLl.setSelected(false);
          }
        }
      }
    };
    idRvPrice.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    idRvPrice.setAdapter(mAdapter);
    userManager = new UserManager();
    // On success the response is cached under the key that onCreate and buyVip read, then the list
    // and default selection are rebuilt and redrawn. On failure only a toast appears and any
    // cached prices stay.
    userManager.getPlanInfo(appPay, 1, this, new ICallback<VipPricePackage>() {
      @Override
      public void onSuccess(VipPricePackage data) {
        KVUtils.get().putString("BUY_VIP_VOICE", GSON.toJson(data));
        upList(data);
        mAdapter.notifyDataSetChanged();
      }

      @Override
      public void onFailure(ApiException e) {
        ToastUtil.showToast("获取价格失败");
      }

    });

    mAdapter.setOnItemClickListener((adapter, view, i) -> {
      // Logged before payBean is reassigned, so the event carries the previously selected package.
      Tracker.get().addClickEvent(view, "购买VIP-选择套餐-从" + ActivityUtils.getTopActivity() + "页面进入", GSON.get().toJson(payBean));
      payBean = (VipPricePackage.PriceConfigBean) adapter.getItem(i);
      upPrice();
      mAdapter.notifyDataSetChanged();
    });
    // If the agreement box is not ticked, an agreement dialog opens that back-press and outside
    // taps cannot close. Confirming ticks the box and continues to buy; cancelling does nothing.
    idTvBtn.setOnClickListener(v -> {
      if (!idBuyCheck.isChecked()) {
        new XPopup.Builder(getContext())
          .dismissOnBackPressed(false)
          .dismissOnTouchOutside(false)
          .asCustom(new AgreeBuyVipDialog(getContext(), new OnDialogClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
              idBuyCheck.setChecked(true);
              buy(v);
            }
          }))
          .show();
      } else {
        buy(v);
      }
    });

  }


  private void buy(View view) {
    // Checks that the client app for the chosen channel is installed before any order is created.
    if (payType == 1 && !AppUtils.isWeChatInstalled()) {
      ToastUtil.showToast("未安装微信客户端");
      return;
    }
    if (payType == 2 && !AppUtils.isAliPayInstalled()) {
      ToastUtil.showToast("未安装支付宝客户端");
      return;
    }
    //验证登录
    if (!UserBiz.get().isPhoneLogin()) {
      Tracker.get().addClickEvent(view, "购买VIP-立即支付-从" + ActivityUtils.getTopActivity() + "页面进入-支付方式-" + (payType == 2 ? "支付宝" : "微信"), GSON.get().toJson(payBean));
      buyVip(payBean.getLevel());
    } else {
      PageHelper.showLoginActivity();
    }
  }

  private void showVoice() {
    // Enters the demo stage: the PAG animation plays once, then its end listener starts the audio
    // and swaps in the GIF.
    idAnimationCl.setVisibility(View.VISIBLE);
    idBuyViewCl.setVisibility(View.GONE);
    flContent.removeAllViews();
    PAGView pagView = new PAGView(getContext());
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    pagView.setLayoutParams(layoutParams);
    pagView.setRepeatCount(1);
    PAGFile pagFile = PAGFile.Load(getContext().getAssets(), "gpt_think_deeply1.pag");
    pagView.setComposition(pagFile);
    pagView.addListener(new PAGView.PAGViewListener() {
      @Override
      public void onAnimationUpdate(PAGView pagView) {
      }

      @Override
      public void onAnimationEnd(PAGView pagView) {
        if (idAnimationCl.getVisibility() != View.VISIBLE) return; // 已关闭或已点立即开通
        // The audio URL comes from ConfigBiz; playbackVideo ignores an empty URL, and in that case
        // only the GIF appears.
        playbackVideo(ConfigBiz.get().openVoiceMp3Url());
        handler.sendEmptyMessage(2);
      }

      @Override
      public void onAnimationCancel(PAGView pagView) {

      }

      @Override
      public void onAnimationStart(PAGView pagView) {
      }

      @Override
      public void onAnimationRepeat(PAGView pagView) {

      }
    });
    flContent.addView(pagView);
    // The replay button stays hidden until the player reports STATE_ENDED.
    idPlayAgain.setVisibility(View.INVISIBLE);
    pagView.play();
    idPlayAgain.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Replay works only once a player exists, that is after the first playback has begun; it
        // stops and re-prepares the same URL.
        if (player != null) {
          player.stop();
          playbackVideo(ConfigBiz.get().openVoiceMp3Url());
          idPlayAgain.setVisibility(View.INVISIBLE);
        }
      }
    });
    idActivatNow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (player != null) {
          player.stop();
        }
        showVipView();
      }
    });

  }

  private void buyVip(int level) {
    // An order is requested only if a plan response has been cached at some point; otherwise the
    // tap does nothing.
    String string = KVUtils.get().getString("BUY_VIP_VOICE");
    if (!TextUtils.isEmpty(string)) {
      // On success the order number and the same 3.5 value are stored in AppConfig, the dialog
      // closes, and the pay URL opens through an ACTION_VIEW intent.
      userManager.buyVip(3.5, appPay, payType, level, 2, 0, this, new ICallback<BuyVipBena>() {
        @Override
        public void onSuccess(@androidx.annotation.NonNull BuyVipBena data) {
          AppConfig.order_no = data.getOrderNo();
          AppConfig.buy_version = 3.5;
          dismiss();
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getPayUrl()));
          getContext().startActivity(intent);
        }

        @Override
        public void onFailure(@androidx.annotation.NonNull ApiException e) {
          ToastUtil.showToast("购买错误:" + e.getErrorMsg());
        }
      });

    }
  }

  private void upPrice() {
    // The button text shows the selected package's price string, so payBean must be set before
    // this runs.
    idTvBtn.setText("确定协议并支付  ￥" + payBean.getPrice());
  }

  SimpleExoPlayer player;

  private void playbackVideo(String videoUrl) {
    if (TextUtils.isEmpty(videoUrl)) return;
    // The player and its listener are built once and reused; each call prepares a fresh
    // progressive media source for the URL and starts it.
    if (player == null) {
      player = new SimpleExoPlayer.Builder(getContext()).build();
      player.addListener(new Player.Listener() {


        @Override
        public void onPlaybackStateChanged(int playbackState) {
          if (playbackState == Player.STATE_READY) {
            // The ready state schedules the first volume check 2 s later.
            inspectVolume();

          } else if (playbackState == Player.STATE_ENDED) {
            // At the end of playback the volume checks stop and the replay button appears. The GIF
            // is then replaced by a second ImageView that loads the same drawable, which also
            // serves as its placeholder and error image.
            handler.removeMessages(3);
            idPlayAgain.setVisibility(View.VISIBLE);
            flContent.removeAllViews();
            if (audioVisualizeViewComplete == null) {
              audioVisualizeViewComplete = new ImageView(getContext());
              LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
              audioVisualizeViewComplete.setLayoutParams(layoutParams);
            }
            Glide.with(getContext())
              .load(R.drawable.ic_play_voice)
              .placeholder(R.drawable.ic_play_voice) // 图片加载出来前，显示的图片
              .error(R.drawable.ic_play_voice)         // 图片加载失败后，显示的图片
              .into(audioVisualizeViewComplete);
            flContent.addView(audioVisualizeViewComplete);
          }
        }

        @Override
        public void onPlayerError(@androidx.annotation.NonNull PlaybackException error) {
        }
      });
    }
    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), AppUtils.getAppPackageName()));
    MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
      .createMediaSource(MediaItem.fromUri(videoUrl));

    player.prepare(videoSource);
    player.setPlayWhenReady(true);
  }

  private void upList(VipPricePackage data) {
    // Clears and refills the list in place rather than replacing it, so the adapter's reference
    // stays valid.
    if (mList == null) mList = new ArrayList<>();
    mList.clear();
    mList.addAll(data.getPriceConfig());
    if (mList != null && mList.size() > 0) {
      // Selects the first non-null package whose isDefault equals 1, else the first entry; for
      // example flags [0, 1, 1] select the second entry.
      payBean = mList.stream().filter(o -> Objects.nonNull(o))
        .filter(r -> r.getIsDefault() == 1)
        .findFirst()
        .orElse(mList.get(0));
      upPrice();
    }
  }

  private void initView() {
    idIvClone = findViewById(R.id.id_iv_clone);
    idAnimationCl = findViewById(R.id.idAnimationCl);
    idBuyViewCl = findViewById(R.id.idBuyViewCl);
    flContent = findViewById(R.id.fl_content);
    idRvPrice = findViewById(R.id.id_rv_price);
    idPlayAgain = findViewById(R.id.idPlayAgain);
    idTvTime = findViewById(R.id.id_tv_time);
    idTvBtn = findViewById(R.id.id_tv_btn);
    idActivatNow = findViewById(R.id.idActivatNow);
    idTvXy = findViewById(R.id.id_tv_xy);
    idTvVoiceXy = findViewById(R.id.id_tv_voice_xy);
    idBuyCheck = findViewById(R.id.id_buy_check);
    idWx = findViewById(R.id.idWx);
    idWxIv = findViewById(R.id.idWxIv);
    idAli = findViewById(R.id.idAli);
    idAliIv = findViewById(R.id.idAliIv);
    // The check icons mirror payType; each channel row below sets payType and swaps the two icons.
    if (payType == 1) {
      payType = 1;
      idWxIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
      idAliIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
    } else {
      payType = 2;
      idAliIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
      idWxIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
    }
    idWx.setOnClickListener(v -> {
      payType = 1;
      idWxIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
      idAliIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
    });
    idAli.setOnClickListener(v -> {
      payType = 2;
      idAliIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
      idWxIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
    });

    // The agreement text is rebuilt from empty with a clickable span; LinkMovementMethod is needed
    // for the span to receive taps.
    idTvXy.setLineSpacing(8f, 1);
    idTvXy.setMovementMethod(LinkMovementMethod.getInstance());
    idTvXy.setText("");
    idTvXy.append("支付购买即同意");
    idTvXy.append(AppUtils.generateSpan("【会员服务协议】", "https://agreement.example/gpt_vip_pr2.html"));


    idTvVoiceXy.setLineSpacing(8f, 1);
    idTvVoiceXy.setMovementMethod(LinkMovementMethod.getInstance());
    idTvVoiceXy.setText("");
    idTvVoiceXy.append("开通即同意");
    idTvVoiceXy.append(AppUtils.generateSpan("【语音服务协议】", "https://agreement.example/gpt_vip_pr2.html"));

  }

  private void getLastTime() {
    Calendar calendar = Calendar.getInstance();
    // The deadline is today at 23:59:59 local time; the milliseconds field keeps its current
    // value.
    calendar.set(Calendar.HOUR_OF_DAY, 23);
    calendar.set(Calendar.MINUTE, 59);
    calendar.set(Calendar.SECOND, 59);
    endTime = calendar.getTimeInMillis();
  }

  private void inspectVolume() {
    // Posts message 3 after 2 s; it is called on STATE_READY and called again by the handler while
    // playing.
    handler.sendEmptyMessageDelayed(3, 2000);
  }


  @Override
  public void dismiss() {
    // Releases the player and cancels the countdown and volume messages so that neither keeps
    // running after the sheet closes.
    super.dismiss();
    if (player != null) {
      player.release();
    }
    handler.removeMessages(3);
    handler.removeMessages(1);
  }
}
