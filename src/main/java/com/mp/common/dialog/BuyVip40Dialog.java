/*
 * Shows a bottom sheet where the user picks a VIP price package and a payment type, then starts a
 * paid order. onCreate binds the views, shows the package list cached under "BUY_VIP_40" and then
 * asks UserManager.getNumPlanInfo for a fresh list, which replaces the cache and the list. upList
 * refills the shared mList and picks payBean, the selected package, which drives the pay button
 * label, the item highlight and the level sent with the order. The pay button needs the agreement
 * box ticked; buy then checks the payment app and login state before buyVip places the order and
 * opens the returned pay URL.
 */
package com.mp.common.dialog;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mb.tracker.Tracker;
import com.mp.common.R;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.VipPriceNumPackage;
import com.mp.common.biz.AppConfig;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.databinding.ItemBuyVip40Binding;
import com.mp.common.net.user.UserManager;
import com.mp.common.utils.AppUtils;
import com.mp.common.utils.GSON;
import com.mp.common.utils.KVUtils;
import com.mp.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("ViewConstructor")
public class BuyVip40Dialog extends BottomPopupView {
    private ImageView idIvClone;
    private RecyclerView idRvPrice;
    private TextView idTvBtn;
    private TextView idTvXy;
    private AppCompatCheckBox idBuyCheck;
    private ConstraintLayout idWx;
    private ImageView idWxIv;
    private ConstraintLayout idAli;
    private ImageView idAliIv;
    /**
     * Always 0; passed unchanged as the second argument of UserManager.buyVip.
     */
    private final int appPay = 0;
    /**
     * The adapter is built over this same list object, so upList clears and refills it in place
     * rather than replacing it, and notifyDataSetChanged then makes the new rows appear.
     */
    private List<VipPriceNumPackage> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    //1 微信, 2 支付宝
    private int payType = 1;

    private String order_no;
    private UserManager userManager;
    /**
     * Selected package; stays null until upList receives a non-empty list, and item clicks replace
     * it.
     */
    private VipPriceNumPackage payBean;

    public BuyVip40Dialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_buy_vip_40;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        // The list saved by the last successful fetch is shown at once, before the network reply;
        // a missing or empty value skips this step.
        String json = KVUtils.get().getString("BUY_VIP_40");
        if (!TextUtils.isEmpty(json)) {
            List<VipPriceNumPackage> vipPriceNumPackages = GSON.fromJson(json, new TypeToken<List<VipPriceNumPackage>>() {
            }.getType());
            upList(vipPriceNumPackages);
        }
        // Rows are drawn from mList directly, so the items loaded from the cache above show once
        // the adapter is attached below.
        mAdapter = new BaseQuickAdapter<VipPriceNumPackage, DataBindingHolder<ItemBuyVip40Binding>>(mList) {
            @Override
            protected DataBindingHolder<ItemBuyVip40Binding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new DataBindingHolder<>(R.layout.item_buy_vip_4_0, parent);
            }

            @Override
            protected void onBindViewHolder(DataBindingHolder<ItemBuyVip40Binding> holder, int position, VipPriceNumPackage bean) {
                ItemBuyVip40Binding binding = holder.getBinding();
                if (binding == null) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                binding.idItemVipTitle.setText(bean.getName());

                // Only the exact text "0" hides the original price; INVISIBLE keeps its space, so
                // the row layout does not shift.
                if (bean.getOriginalPrice().equals("0")) {
                    binding.idItemVipOriginalPrice.setVisibility(View.INVISIBLE);
                }
                binding.idItemVipOriginalPrice.setText(bean.getOriginalPrice() + bean.getPriceUnit());
                // setFlags replaces every paint flag with strike-through alone, so anti-aliasing
                // has to be turned back on in the next line.
                binding.idItemVipOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.idItemVipOriginalPrice.getPaint().setAntiAlias(true);
                if (bean.getIsHot() == 1) {
                    binding.idHotTxt.setVisibility(View.VISIBLE);
                    binding.idHotTxt.setText(bean.getCHot());
                } else {
                    binding.idHotTxt.setVisibility(View.INVISIBLE);
                }
                binding.idItemVipPrice.setText(bean.getShowPrice());
                binding.idItemVipPriceDw.setText(bean.getPriceUnit());

                // Selection is matched by name, so packages sharing a name are all highlighted;
                // while payBean is null no row gets either style.
                if (payBean != null) {
                    if (bean.getName().equals(payBean.getName())) {
                        binding.idItemVipLl.setBackground(getContext().getDrawable(R.drawable.bg_price_40_type_true));
                        binding.idItemVipTitle.setTextColor(getContext().getColor(R.color.buy_4_color));
                        binding.idItemVipPrice.setTextColor(getContext().getColor(R.color.buy_4_color));
                        binding.idItemVipPriceDw.setTextColor(getContext().getColor(R.color.buy_4_color));
                    } else {
                        binding.idItemVipLl.setBackground(getContext().getDrawable(R.drawable.bg_price_40_type_false));
                        binding.idItemVipTitle.setTextColor(getContext().getColor(R.color.white));
                        binding.idItemVipPrice.setTextColor(getContext().getColor(R.color.white));
                        binding.idItemVipPriceDw.setTextColor(getContext().getColor(R.color.white));
                        binding.idItemVipLl.setSelected(false);
                    }
                }
            }
        };
        idRvPrice.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        idRvPrice.setAdapter(mAdapter);
        userManager = new UserManager();
        idIvClone.setOnClickListener(view -> dismiss());
        // On success the new list is saved as JSON under the same key for the next opening, then
        // shown; on failure the cached list stays.
        userManager.getNumPlanInfo(this, new ICallback<List<VipPriceNumPackage>>() {
            @Override
            public void onSuccess(List<VipPriceNumPackage> data) {
                KVUtils.get().putString("BUY_VIP_40", GSON.toJson(data));
                upList(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
        idTvBtn.setOnClickListener(v -> {
            if (!idBuyCheck.isChecked()) {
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
                        })).show();
            } else {
                buy(v);
            }

        });

        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            Tracker.get().addClickEvent(view, "购买VIP-选择套餐-从" + ActivityUtils.getTopActivity() + "页面进入", GSON.get().toJson(payBean));
            // payBean must be updated before upPrice reads it; redrawing every row moves the
            // highlight from the old package to the new one.
            payBean = (VipPriceNumPackage) adapter.getItem(i);
            upPrice();
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Stops with a toast when the app for the chosen pay type is not installed; otherwise the
     * login check decides between placing the order and opening the login page.
     */
    private void buy(View v) {
        if (payType == 1 && !AppUtils.isWeChatInstalled()) {
            ToastUtil.showToast("未安装微信客户端");
            return;
        }
        if (payType == 2 && !AppUtils.isAliPayInstalled()) {
            ToastUtil.showToast("未安装支付宝客户端");
            return;
        }

        if (!UserBiz.get().isPhoneLogin()) {
            Tracker.get().addClickEvent(v, "购买VIP-立即支付-从" + ActivityUtils.getTopActivity() + "页面进入" + "-支付方式-" + ((payType == 2) ? "支付宝" : "微信"), GSON.get().toJson(payBean));
            buyVip(payBean.getLevel());
        } else {
            PageHelper.showLoginActivity();
        }
    }

    /**
     * A null or empty list is ignored, keeping the current rows and selection. The first package
     * with isDefault 1 is selected, otherwise the first one: for [A(0), B(1)] B is chosen, for
     * [A(0), B(0)] A.
     */
    private void upList(List<VipPriceNumPackage> vipPriceNumPackages) {
        if (vipPriceNumPackages != null && vipPriceNumPackages.size() > 0) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            mList.addAll(vipPriceNumPackages);

            if (mList != null && mList.size() > 0) {
                payBean = mList.stream().filter(Objects::nonNull)
                        .filter(f -> f.getIsDefault() == 1).findFirst().orElse(mList.get(0));
                upPrice();
            }
        }
    }

    /**
     * Needs payBean set; the button uses getPrice while rows display getShowPrice.
     */
    private void upPrice() {
        idTvBtn.setText("确定协议并支付  " + "￥" + payBean.getPrice());
    }

    /**
     * Runs first in onCreate because every later step touches these views.
     */
    private void initView() {
        idIvClone = findViewById(R.id.id_iv_clone);
        idRvPrice = findViewById(R.id.id_rv_price);
        idTvBtn = findViewById(R.id.id_tv_btn);
        idTvXy = findViewById(R.id.id_tv_xy);
        idBuyCheck = findViewById(R.id.id_buy_check);
        idWx = findViewById(R.id.idWx);
        idWxIv = findViewById(R.id.idWxIv);
        idAli = findViewById(R.id.idAli);
        idAliIv = findViewById(R.id.idAliIv);

        // payType starts at 1, so this branch marks pay type 1 as selected; the other branch
        // handles 2.
        if (payType == 1) {
            payType = 1;
            idWxIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
            idAliIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
        } else {
            payType = 2;
            idAliIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
            idWxIv.setImageDrawable(AppUtils.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
        }

        // Each payment tile sets payType and swaps both icons so only one shows the selected
        // drawable.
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
        // Without LinkMovementMethod the clickable span added below would not react to taps.
        idTvXy.setMovementMethod(LinkMovementMethod.getInstance());
        idTvXy.setText("");
        idTvXy.append("支付购买即同意");
        idTvXy.append(AppUtils.generateSpan("【会员服务协议】", "https://agreement.example/gpt_vip_pr2.html"));
    }

    /**
     * Places the order with 4.0, appPay, the current payType, the chosen level and the literals 2
     * and 0 exactly as given.
     */
    private void buyVip(int level) {
        userManager.buyVip(4.0, appPay, payType, level, 2, 0, this, new ICallback<BuyVipBena>() {
            @Override
            public void onSuccess(BuyVipBena data) {
                // Order number and version are kept in static AppConfig fields, which remain after
                // this dialog is dismissed.
                AppConfig.order_no = data.getOrderNo();
                AppConfig.buy_version = 4.0;
                dismiss();
                // The pay URL opens in whichever app handles an ACTION_VIEW for that URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getPayUrl()));
                getContext().startActivity(intent);
            }

            @Override
            public void onFailure(ApiException e) {
                // Shows the server's message and leaves the dialog open, so the user can try
                // again.
                ToastUtil.showToast("购买错误:" + e.getErrorMsg());
            }
        });
    }
}
