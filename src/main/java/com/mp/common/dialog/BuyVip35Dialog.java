/*
 * Shows a bottom-sheet popup for buying a membership package: it lists price packages in a
 * horizontal list, counts down to the end of the current day, and starts an order when the buy
 * button is pressed. On create it first fills the list from package JSON cached under
 * "BUY_VIP_35", then requests fresh packages, caches them and redraws. The selected package lives
 * in payBean and the payment method in payType. The list binder, the button label and the buy path
 * all read these two fields. Buying needs the agreement box ticked, or confirmed in a second
 * popup; it then creates an order on the server, keeps its number in AppConfig and opens the
 * returned pay URL.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mb.tracker.Tracker;
import com.mp.common.R;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.VipPricePackage;
import com.mp.common.biz.AppConfig;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.databinding.ItemBuyVip35Binding;
import com.mp.common.net.user.UserManager;
import com.mp.common.utils.AppUtils;
import com.mp.common.utils.GSON;
import com.mp.common.utils.KVUtils;
import com.mp.common.utils.ToastUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class BuyVip35Dialog extends BottomPopupView {

    //关闭按钮
    private ImageView idIvClone;
    //vip套餐选择
    private RecyclerView idRvPrice;
    //vip购买限时倒计时
    private TextView idTvTime;
    //vip 前往购买按钮
    private TextView idTvBtn;
    //购买协议
    private TextView idTvXy;
    //确认购买协议check
    private androidx.appcompat.widget.AppCompatCheckBox idBuyCheck;

    //当前选择的套餐项目
    private VipPricePackage.PriceConfigBean payBean;

    //微信选项
    private ConstraintLayout idWx;
    //支付宝选项
    private ConstraintLayout idAli;
    //微信icon
    private ImageView idWxIv;
    //支付宝icon
    private ImageView idAliIv;
    //支付方式 1:微信 2:支付宝
    private int payType = 1;

    private final int appPay = 0;
    //订单号
    private String order_no;

    /**
     * Adapter over mList; its binder compares each bean's name with payBean to style the selected
     * card. It is built after the cached list is loaded, so cached packages show at once.
     */
    private BaseQuickAdapter mAdapter;

    //倒计时结束时间
    private long endTime = 0;

    public BuyVip35Dialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Created in onCreate and reused by buyVip, which is reachable only from the buy button after
     * onCreate has run.
     */
    private UserManager userManager;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_buy_vip_35;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        // getLastTime must set endTime before message 1 is sent; with endTime still 0 the handler
        // would return without drawing or re-posting, and the countdown would never start.
        getLastTime();
        //发送倒计时更新消息
        handler.sendEmptyMessage(1);
        // JSON saved by the last successful price request; if it is empty, parses to null or has
        // no priceConfig, the list stays empty until the network reply arrives.
        String buyVip35 = KVUtils.get().getString("BUY_VIP_35");
        if (!TextUtils.isEmpty(buyVip35)) {
            VipPricePackage vipPricePackage = GSON.fromJson(buyVip35, VipPricePackage.class);
            if (vipPricePackage != null && vipPricePackage.getPriceConfig() != null) {
                upList(vipPricePackage);
            }
        }
        mAdapter = new BaseQuickAdapter<VipPricePackage.PriceConfigBean, DataBindingHolder<ItemBuyVip35Binding>>(mList) {
            @NonNull
            @Override
            protected DataBindingHolder<ItemBuyVip35Binding> onCreateViewHolder(@NonNull @NotNull Context context, @NonNull @NotNull ViewGroup parent, int viewType) {
                return new DataBindingHolder<>(R.layout.item_buy_vip_3_5, parent);
            }

            @Override
            protected void onBindViewHolder(@NonNull @NotNull DataBindingHolder<ItemBuyVip35Binding> holder, int position, @Nullable @org.jetbrains.annotations.Nullable VipPricePackage.PriceConfigBean bean) {
                ItemBuyVip35Binding binding = holder.getBinding();
                if (binding == null) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                binding.idItemVipTitle.setText(bean.getName());
                // An original price of exactly "0" hides the struck-through label with INVISIBLE,
                // so the card keeps its size.
                if (bean.getOriginalPrice().equals("0")) {
                    binding.idItemVipOriginalPrice.setVisibility(View.INVISIBLE);
                }
                binding.idItemVipOriginalPrice.setText(bean.getOriginalPrice());
                binding.idItemVipOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.idItemVipOriginalPrice.getPaint().setAntiAlias(true);
                binding.idItemVipPrice.setText(bean.getPrice());
                // Until a package is selected, cards keep the look from their item layout; the
                // styling below runs only once payBean exists.
                if (payBean == null) {
                    return;
                }
                // Selection is matched by package name, not by position, so every card whose name
                // equals the selected one is drawn as selected.
                if (bean.getName().equals(payBean.getName())) {
                    binding.idItemVipLl.setBackground(getContext().getDrawable(R.drawable.bg_price_35_type_true));
                    binding.idItemVipTitle.setTextColor(getContext().getColor(R.color.buy_3_color));
                    binding.idItemVipPrice.setTextColor(getContext().getColor(R.color.buy_3_color));
                    binding.idItemVipPriceDw.setTextColor(getContext().getColor(R.color.buy_3_color));
                    return;
                }
                // Unselected cards get the "false" background and white text.
                binding.idItemVipLl.setBackground(getContext().getDrawable(R.drawable.bg_price_35_type_false));
                binding.idItemVipTitle.setTextColor(getContext().getColor(R.color.white));
                binding.idItemVipPrice.setTextColor(getContext().getColor(R.color.white));
                binding.idItemVipPriceDw.setTextColor(getContext().getColor(R.color.white));
                binding.idItemVipLl.setSelected(false);
            }
        };
        idRvPrice.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        idRvPrice.setAdapter(mAdapter);
        //获取价格信息
        userManager = new UserManager();
        //获取价格
        userManager.getPlanInfo(0, 0, this, new ICallback<VipPricePackage>() {
            @Override
            public void onSuccess(VipPricePackage data) {
                KVUtils.get().putString("BUY_VIP_35", GSON.toJson(data));
                upList(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtil.showToast("\u83B7\u53D6\u4EF7\u683C\u5931\u8D25");
            }
        });
        //关闭按钮的点击事件
        idIvClone.setOnClickListener(v -> {
            dismiss();
        });
        //购买按钮的点击事件
        idTvBtn.setOnClickListener(v -> {
            //未勾选协议时先弹出协议确认框
            if (!idBuyCheck.isChecked()) {
                // The confirm popup cannot be closed by back or an outside tap; confirming ticks
                // the box and buys with the same view, while cancelling leaves the box unticked
                // and buys nothing.
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new AgreeBuyVipDialog(getContext(), new OnDialogClickListener() {

                            @Override
                            public void onConfirm() {
                                idBuyCheck.setChecked(true);
                                buy(v);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }))
                        .show();
            } else {
                buy(v);
            }
        });
        //套餐选择变化回调
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The event is recorded before payBean is replaced, so the tracked JSON is the
            // previously selected package, not the one just tapped.
            Tracker.get().addClickEvent(view, "购买VIP-选择套餐-从" + ActivityUtils.getTopActivity() + "页面进入", GSON.get().toJson(payBean));
            payBean = (VipPricePackage.PriceConfigBean) adapter.getItem(position);
            upPrice();
            // A full refresh lets the old and the new selected cards both restyle.
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Checks run in order: the app for the chosen payType must be installed, then the login state
     * decides between creating an order and opening the login page. payBean must already be set,
     * either by upList or by an item click.
     */
    private void buy(View v) {
        if (payType == 1 && !AppUtils.isWeChatInstalled()) {
            ToastUtil.showToast("\u672A\u5B89\u88C5\u5FAE\u4FE1\u5BA2\u6237\u7AEF");
            return;
        }
        if (payType == 2 && !AppUtils.isAliPayInstalled()) {
            ToastUtil.showToast("\u672A\u5B89\u88C5\u652F\u4ED8\u5B9D\u5BA2\u6237\u7AEF");
            return;
        }
        //充值前的拦截
        if (!UserBiz.get().isPhoneLogin()) {
            Tracker.get().addClickEvent(v, "购买VIP-立即支付-从" + ActivityUtils.getTopActivity() + "页面进入-支付方式-" + (payType == 2 ? "支付宝" : "微信"), GSON.get().toJson(payBean));
            buyVip(payBean.getLevel());
        } else {
            PageHelper.showLoginActivity();
        }
    }

    /**
     * Rewrites the buy button label with the selected package's price; payBean must be non-null.
     */
    private void upPrice() {
        idTvBtn.setText("确定协议并支付  \uFFE5" + payBean.getPrice());
    }

    /**
     * Backing list shared with the adapter; upList clears and refills it in place, so the adapter
     * keeps the same reference.
     */
    private List<VipPricePackage.PriceConfigBean> mList = new ArrayList<>();

    /**
     * The default pick is the first non-null package whose isDefault is 1, else the first entry.
     * Example: A(isDefault 0), B(1), C(1) selects B; A(0), B(0) selects A. With an empty
     * priceConfig, payBean and the label keep their old values.
     */
    private void upList(VipPricePackage data) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(data.getPriceConfig());
        if (mList != null && mList.size() > 0) {
            payBean = mList.stream()
                    .filter(item -> Objects.nonNull(item))
                    .filter(bean -> bean.getIsDefault() == 1)
                    .findFirst()
                    .orElse(mList.get(0));
            upPrice();
        }
    }

    /**
     * Each message 1 redraws the remaining time and posts itself again one second later. Once diff
     * is no longer positive nothing is posted, so the text stays on its last value. dismiss
     * removes any pending tick.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (endTime != 0) {
                long diff = endTime - System.currentTimeMillis();
                if (diff > 0) {
                    // Example: diff 3,725,000 ms is 3725 s, giving hour 1, min 2, s 5, drawn as 1,
                    // 02 and 05. Hours are not zero-padded; because the end is today's 23:59:59,
                    // they stay below 24.
                    long hour = diff / 1000 / 60 / 60;
                    long min = (diff / 1000 / 60) % 60;
                    long s = (diff / 1000) % 60;
                    String newMin = String.valueOf(min);
                    if (min < 10) {
                        newMin = "0" + min;
                    }
                    String newS = String.valueOf(s);
                    if (s < 10) {
                        newS = "0" + s;
                    }
                    idTvTime.setText("\u9650\u65F6\u7279\u60E0 " + hour + " : " + newMin + " : " + newS);
                    handler.sendEmptyMessageDelayed(1, 1000);
                }

            }
            return false;
        }
    });

    /**
     * 界面初始化
     */
    private void initView() {
        idIvClone = findViewById(R.id.id_iv_clone);

        idRvPrice = findViewById(R.id.id_rv_price);

        idTvTime = findViewById(R.id.id_tv_time);

        idTvBtn = findViewById(R.id.id_tv_btn);

        idTvXy = findViewById(R.id.id_tv_xy);

        idBuyCheck = findViewById(R.id.id_buy_check);

        idWx = findViewById(R.id.idWx);
        idWxIv = findViewById(R.id.idWxIv);
        idAli = findViewById(R.id.idAli);
        idAliIv = findViewById(R.id.idAliIv);

        // Draws the payment icons to match payType's current value when the views are first found.
        if (payType == 1) {
            payType = 1;
            idWxIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
            idAliIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
        } else {
            payType = 2;
            idAliIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
            idWxIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
        }
        // Each option sets payType and swaps the two icons; buy reads payType at click time.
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

        idTvXy.setLineSpacing(8, 1);
        // LinkMovementMethod lets the clickable span appended below respond to taps.
        idTvXy.setMovementMethod(LinkMovementMethod.getInstance());
        // Clearing first keeps the agreement text from stacking if initView runs again.
        idTvXy.setText("");
        idTvXy.append("支付购买即同意");
        idTvXy.append(AppUtils.generateSpan("【会员服务协议】", "https://agreement.example/gpt_vip_pr2.html"));
    }


    /**
     * 购买VIP
     *
     * @param level 套餐等级
     */
    private void buyVip(int level) {
        // Returns silently if no package list was ever cached, so ordering needs at least one
        // earlier successful price load. The call sends version 3.5, the chosen payType and the
        // package level; the other numeric arguments are fixed.
        if (TextUtils.isEmpty(KVUtils.get().getString("BUY_VIP_35"))) {
            return;
        }
        userManager.buyVip(3.5, 0, payType, level, 2, 0, this, new ICallback<BuyVipBena>() {
            @Override
            public void onSuccess(BuyVipBena data) {
                // The order number and version are stored in the static AppConfig fields. The
                // popup then closes, and an ACTION_VIEW intent opens the returned pay URL.
                AppConfig.order_no = data.getOrderNo();
                AppConfig.buy_version = 3.5;
                dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getPayUrl()));
                getContext().startActivity(intent);
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtil.showToast("\u8D2D\u4E70\u9519\u8BEF:" + e.getErrorMsg());
            }
        });
    }


    @Override
    public void dismiss() {
        // Removing message 1 ends the countdown loop, which would otherwise keep re-posting itself
        // after the popup closes.
        super.dismiss();
        handler.removeMessages(1);
    }

    /**
     * 获取限时购结束时间（当天 23:59:59）
     */
    private void getLastTime() {

        // Calendar.getInstance uses the default time zone and the current time. Only hour, minute
        // and second are set, so the milliseconds of now are kept. Example: at 22:00:00.500,
        // endTime becomes 23:59:59.500, about two hours ahead.
        Calendar c = Calendar.getInstance();
        //将小时置为 23
        c.set(Calendar.HOUR_OF_DAY, 23);
        //将分钟置为 59
        c.set(Calendar.MINUTE, 59);
        //将秒置为 59
        c.set(Calendar.SECOND, 59);
        endTime = c.getTimeInMillis();
    }

}
