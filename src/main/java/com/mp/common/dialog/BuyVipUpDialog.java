/*
 * Shows a centered popup where the user picks a VIP price package and a payment method, then opens
 * the returned payment URL. onCreate binds the views, fills the list from price JSON cached under
 * "BUY_VIP_35", then asks the server for fresh prices, which overwrite the cache and the list.
 * payBean is the shared current selection: the adapter's row highlighting, the pay button's label
 * and the purchase all read it. mList is handed to the adapter by reference, so upList refills it
 * in place and callers must notify the adapter afterwards.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mb.tracker.Tracker;
import com.mp.common.R;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.VipPricePackage;
import com.mp.common.biz.AppConfig;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.databinding.ItemBuyVipUpBinding;
import com.mp.common.net.user.UserManager;
import com.mp.common.utils.AppUtils;
import com.mp.common.utils.GSON;
import com.mp.common.utils.KVUtils;
import com.mp.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class BuyVipUpDialog extends CenterPopupView {

    private RecyclerView idRvPrice;
    private TextView idTvBtn;
    private TextView idIvClone;
    private TextView idTvXy;
    private ConstraintLayout idWx;

    private BaseQuickAdapter mAdapter;
    private ConstraintLayout idAli;
    private ImageView idAliIv;
    private ImageView idWxIv;
    /**
     * 1 means WeChat Pay and 2 means Alipay; buy checks the matching client app, and the tracking
     * label is derived from this value.
     */
    private int payType = 1;

    private final int appPay = 0;
    private long endTime = 0;
    /**
     * The adapter keeps this same list object, so upList clears and refills it in place instead of
     * replacing it.
     */
    private List<VipPricePackage.PriceConfigBean> mList = new ArrayList<>();
    /**
     * Stays null until upList finds a package; while it is null, rows are bound without any
     * selected or unselected styling.
     */
    private VipPricePackage.PriceConfigBean payBean;

    private String order_no;

    private UserManager userManager;

    public BuyVipUpDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_buy_vip_up;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
        getLastTime();
        handler.sendEmptyMessage(1);

        // Cached prices are loaded before the network reply so the list is not empty while
        // waiting. upList runs before the adapter exists, so the rows appear once the adapter is
        // attached below.
        String price35 = KVUtils.get().getString("BUY_VIP_35");
        if (!TextUtils.isEmpty(price35)) {
            VipPricePackage vipPricePackage = GSON.fromJson(price35, VipPricePackage.class);
            if (vipPricePackage != null && vipPricePackage.getPriceConfig() != null) {
                upList(vipPricePackage);
            }
        }

        mAdapter = new BaseQuickAdapter<VipPricePackage.PriceConfigBean, DataBindingHolder<ItemBuyVipUpBinding>

                >(mList) {
            @Override
            protected DataBindingHolder<ItemBuyVipUpBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType
            ) {
                return new DataBindingHolder<>(R.layout.item_buy_vip_up, parent);
            }

            @Override
            protected void onBindViewHolder(DataBindingHolder<ItemBuyVipUpBinding> holder, int position, VipPricePackage.PriceConfigBean item) {
                ItemBuyVipUpBinding binding = holder.getBinding();
                if (binding == null) {
                    return;
                }
                if (item == null) {
                    return;
                }

                // The old price is hidden only when it is exactly "0". Otherwise the
                // strike-through flag on its paint shows it crossed out next to the current price.
                if (item.getOriginalPrice().equals("0")) {
                    binding.idItemVipOriginalPrice.setVisibility(INVISIBLE);
                }

                binding.idItemVipOriginalPrice.setText(item.getOriginalPrice());
                binding.idItemVipOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.idItemVipOriginalPrice.getPaint().setAntiAlias(true);
                binding.idTvT1.setText(item.getCouponText() + "");
                binding.idTvT2.setText(item.getCText() + "");
                binding.idItemVipPrice.setText(item.getPrice());

                // Rows are matched to the selection by name, so any row whose name equals
                // payBean's gets the selected background and colours, and every other row gets the
                // unselected look.
                if (payBean != null) {
                    if (item.getName().equals(payBean.getName())) {
                        binding.idItemVipLl.setBackground(getContext().getDrawable(R.drawable.bg_price_up_type_true));
                        binding.idItemVipTitle.setTextColor(getContext().getColor(R.color.buy_up_color));
                        binding.idItemVipPrice.setTextColor(getContext().getColor(R.color.buy_up_color));
                    } else {
                        binding.idItemVipLl.setBackground(getContext().getDrawable(R.drawable.bg_price_up_type_false));
                        binding.idItemVipTitle.setTextColor(getContext().getColor(R.color.white));
                        binding.idItemVipPrice.setTextColor(getContext().getColor(R.color.white));
                        binding.idItemVipLl.setSelected(false
                        );
                    }
                }

            }
        };


        idRvPrice.setLayoutManager(new LinearLayoutManager(getContext()));

        idRvPrice.setAdapter(mAdapter);
        userManager = new UserManager();
        // On success the reply is cached as JSON for the next opening and replaces the list.
        // upList resets the selection to the default package, so an earlier tap is replaced.
        // notifyDataSetChanged is needed because upList only changes the list's contents.
        userManager.getPlanInfo(1, 0, this, new ICallback<VipPricePackage>() {
            @Override
            public void onSuccess(VipPricePackage data) {
                KVUtils.get().putString("BUY_VIP_35", GSON.toJson(data));
                upList(data);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtil.showToast("获取价格失败");
            }
        });


        idIvClone.setOnClickListener(v -> {
            dismiss();
        });

        idTvBtn.setOnClickListener(v -> buy(v));

        // A tap makes that row the selection, updates the button price, and rebinds every row so
        // the previous highlight is cleared.
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            Tracker.get().addClickEvent(v, "购买VIP-选择套餐-从" + ActivityUtils.getTopActivity() + "页面进入", GSON.get().toJson(payBean));

            payBean = (VipPricePackage.PriceConfigBean) adapter.getItem(position);

            upPrice();
            adapter.notifyDataSetChanged();
        });
    }

    private void buy(View v) {
        // The client app for the chosen method is checked first; if it is missing, a toast is
        // shown and no order is requested.
        if (payType == 1 && !AppUtils.isWeChatInstalled()) {
            ToastUtil.showToast("未安装微信客户端");
            return;
        }
        if (payType == 2 && !AppUtils.isAliPayInstalled()) {
            ToastUtil.showToast("未安装支付宝客户端");
            return;
        }


        // The login state decides between placing the order for the selected package's level and
        // opening the login page. buyVip reads payBean.getLevel(), so a package must already be
        // selected.
        if (!UserBiz.get().isPhoneLogin()) {
            {
                Tracker.get().addClickEvent(v, "购买VIP-立即支付-从" +
                        ActivityUtils.getTopActivity() +
                        "页面进入" + "-支付方式-" + (payType == 2 ? "支付宝" : "微信"), GSON.get().toJson(payBean));
                buyVip(payBean.getLevel());
            }
        } else {
            PageHelper.showLoginActivity();

        }
    }

    /**
     * description: 设置当前支付按钮显示价格
     */
    private void upPrice() {
        // For a price of "68" the button reads "确定协议并支付  ￥68".
        idTvBtn.setText("确定协议并支付" + "  ￥"
                + payBean.getPrice());
    }

    /**
     * description: 刷新列表，设置默认选中的支付项
     */
    private void upList(VipPricePackage data) {

        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(data.getPriceConfig());

        // The first package with isDefault == 1 wins, otherwise the first element. For example,
        // [A(isDefault 0), B(isDefault 1)] selects B, and [A(0), B(0)] selects A.
        if (mList != null && mList.size() > 0) {
            payBean = mList.stream().filter(o1 -> Objects.nonNull(o1)).
                    filter(o1 -> o1.getIsDefault() == 1).findFirst().orElse(mList.get(0));

            upPrice();
        }
    }

    private void initView() {
        idIvClone = findViewById(R.id.idTvClone);
        idRvPrice = findViewById(R.id.id_rv_price);
        idTvBtn = findViewById(R.id.id_tv_btn);
        idTvXy = findViewById(R.id.id_tv_xy);
        idWx = findViewById(R.id.idWx);
        idWxIv = findViewById(R.id.idWxIv);
        idAli = findViewById(R.id.idAli);
        idAliIv = findViewById(R.id.idAliIv);

        // On first creation payType is 1, so the WeChat icon starts checked. Each click listener
        // below sets payType and swaps both icons, so exactly one method shows as checked.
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

        //开通会员的地方设置协议
        idTvXy.setLineSpacing(8, 1.0f);
        // LinkMovementMethod is what makes the span from generateSpan respond to taps; without it
        // the agreement link would be plain text.
        idTvXy.setMovementMethod(LinkMovementMethod.getInstance());
        idTvXy.setText("");

        idTvXy.append("支付购买即同意");
        idTvXy.append(
                AppUtils.generateSpan(
                        "【会员服务协议】",
                        "https://agreement.example/gpt_vip_pr2.html"));
    }

    private void buyVip(int level) {
        // The order is requested only when the cached price JSON exists, which a successful price
        // fetch writes. Otherwise the tap ends here with no message.
        if (!TextUtils.isEmpty(KVUtils.get().getString("BUY_VIP_35"))) {
            userManager.buyVip(3.5, 0, payType, level, 2, 1, this, new ICallback<BuyVipBena>() {
                @Override
                public void onSuccess(BuyVipBena data) {
                    // The order number and the version value go into static AppConfig fields so
                    // they can be read after the payment app returns. The dialog is dismissed,
                    // then the pay URL is opened with an ACTION_VIEW intent.
                    AppConfig.order_no = data.getOrderNo();
                    AppConfig.buy_version = 3.5;
                    dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getPayUrl()));
                    getContext().startActivity(intent);
                }

                @Override
                public void onFailure(ApiException e) {
                    ToastUtil.showToast("购买错误:" + e.getErrorMsg());
                }
            });
        }
    }

    /**
     * description: 获取设置今天的最后时间
     */
    private void getLastTime() {
        // The hour, minute and second are replaced but the milliseconds are kept. A call at
        // 10:15:30.250 gives 23:59:59.250 on the same day.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        endTime = calendar.getTimeInMillis();
    }
}
