/*
 * Shows the account page: profile rows, VIP status and renewal labels, a list of menu links loaded
 * from the server, and rows that open help, legal, cache, update and logout actions. It is the
 * view of an MVP trio: createPresenter builds MyPresenter, initParams asks it for menu items, and
 * onResume asks it to refresh the user, with answers coming back through refreshUser(User),
 * menuUse, bindEmail and unbindEmail. The rows are filled from the UserBiz and ConfigBiz
 * singletons rather than from callback arguments. Every click goes through one onClick that
 * branches on the tapped view and on login, VIP and permission state.
 */
package com.mc.mine.ui.act.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mb.tracker.Tracker;
import com.mc.mine.R;
import com.mc.mine.bean.MenuUseBean;
import com.mc.mine.databinding.ActMyBinding;
import com.mc.mine.databinding.ItemMenuUesBinding;
import com.mc.mine.ui.act.AboutActivity;
import com.mc.mine.ui.act.LogOffActivity;
import com.mc.mine.ui.act.SelfHelpActivity;
import com.mc.mine.ui.act.UpdateApkActivity;
import com.mc.mine.ui.act.customer.CustomerActivity;
import com.mc.mine.ui.act.login.LoginActivity;
import com.mc.mine.ui.act.order.MyOrderActivity;
import com.mc.mine.ui.act.suggest.SuggestActivity;
import com.mc.mine.ui.dialog.UnBindEmailDialog;
import com.mc.mine.utils.CacheDataManager;
import com.mp.common.base.BaseActivity;
import com.mp.common.bean.User;
import com.mp.common.biz.ConfigBiz;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.dialog.BindEmailDialog;
import com.mp.common.dialog.BuyVip35Dialog;
import com.mp.common.dialog.BuyVip40Dialog;
import com.mp.common.dialog.BuyVipMoveUpDialog;
import com.mp.common.dialog.BuyVipVoiceDialog;
import com.mp.common.dialog.OnDialogClickListener;
import com.mp.common.dialog.SimpleTwoButtonDialog;
import com.mp.common.glide.GlideApp;
import com.mp.common.ui.WebViewActivity;
import com.mp.common.utils.IPermissionCallBack;
import com.mp.common.utils.PermissionsHelper;
import com.mp.common.utils.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/MyActivity")
public class MyActivity extends BaseActivity<ActMyBinding, IMyView, MyPresenter> implements IMyView {

    /**
     * Handles to the purchase dialogs, kept so onActivityResult can dismiss them; each stays null
     * until its dialog is first shown and is replaced on every later show.
     */
    BasePopupView popupVip35, popupVip40, popupVipVoice;

    /**
     * Menu adapter built in initView over menuUseBeanList; menuUse needs it to exist before it can
     * notify changes.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Backing list shared with mAdapter; menuUse refills it in place with clear and addAll so the
     * adapter keeps reading the same list object.
     */
    List<MenuUseBean> menuUseBeanList = new ArrayList<>();

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.act_my;
    }

    /**
     * Menu items are requested once here; the answer arrives later through menuUse(List).
     */
    @Override
    public void initParams() {
        mPresenter.menuUse();
    }

    @Override
    public void initView() {
        // Each row shows only the item's menu name as its left text; the click target is set up
        // separately in initEvent.
        mAdapter = new BaseQuickAdapter<MenuUseBean, DataBindingHolder<ItemMenuUesBinding>>(menuUseBeanList) {
            @Override
            protected void onBindViewHolder(DataBindingHolder<ItemMenuUesBinding> holder, int position, MenuUseBean item) {
                ItemMenuUesBinding mBinding = holder.getBinding();
                // A null binding or null item returns early, leaving a recycled row with whatever
                // text it already had.
                if (mBinding == null) return;
                if (item == null) return;
                mBinding.idMineVideo.setLeftText(item.getMenuName());
            }

            @Override
            protected DataBindingHolder<ItemMenuUesBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new DataBindingHolder<>(R.layout.item_menu_ues, parent);
            }
        };
        binding.idMenuUse.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // The cache size is computed once at setup; the clear-cache click recomputes it after
        // clearing.
        binding.idMineClearCache.setRightText(CacheDataManager.getTotalCacheSize(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means changes made in pages opened from here, such as login
        // or purchase, show when the user comes back.
        mPresenter.refreshUser();
    }

    @Override
    public void refreshUser(User user) {
        refreshUser();
        refreshVip();
    }

    @Override
    public void initEvent() {
        // Only views registered here reach onClick; a new row needs both an entry here and a
        // branch there.
        setOnClickListener(binding.idMineName,
                binding.idMinePhone,
                binding.idMineEmail,
                binding.idMineLevel,
                binding.idMineVip35Tv,
                binding.idMineVip35,
                binding.idMineVip40,
                binding.idMineVipVoice,
                binding.idMineOrder,
                binding.idMineSelfService,
                binding.idMineCustomer,
                binding.idMineSuggest,
                binding.idMineService,
                binding.idMinePrivacy,
                binding.idMineUsage,
                binding.idMineClearCache,
                binding.idMineUpdate,
                binding.idMineAbout,
                binding.idMineLogout,
                binding.idMineCancel);

        // A tapped menu item opens its link in the web page with the item's title; a null item
        // does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuUseBean menuUseBean = (MenuUseBean) adapter.getItem(position);
            if(menuUseBean != null){
                WebViewActivity.startActivity(menuUseBean.getTitle(),menuUseBean.getLinkUrl());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tapping the name row has no effect.
        if (v == binding.idMineName) {

        } else if (v == binding.idMinePhone) {
            // Fully signed in means isLogin is true and the login type is above zero; then the
            // phone row does nothing, otherwise the tap is tracked with the user JSON and the
            // login page opens.
            if (UserBiz.get().isLogin() && UserBiz.get().getLoginType() > 0) {
            } else {
                Tracker.get().addClickEvent(v, "我的-手机号-未登录", UserBiz.get().getUserJSON());
                LoginActivity.startActivity();
            }
        } else if (v == binding.idMineEmail) {
            // Email binding is offered only for login type 1; any other type just gets a toast.
            if (UserBiz.get().getLoginType() == 1) {
                // Calling equals on the literal means a null email does not throw and goes to the
                // unbind dialog, as does any value other than the placeholder.
                if ("未绑定".equals(UserBiz.get().getEmail())) {
                    // The dialog hands back the entered email; the presenter binds it and the row
                    // is redrawn when bindEmail() is called back.
                    showPopup().asCustom(new BindEmailDialog(this, email -> {
                        mPresenter.bindEmail(email);
                    })).show();
                } else {
                    showPopup().asCustom(new UnBindEmailDialog(this, o -> {
                        mPresenter.unbindEmail();
                    })).show();
                }
            } else {
                showToast("请先手机号登录");
            }
        } else if (v == binding.idMineLevel) {
            // The level row offers an upgrade dialog whose confirm leads on to the 35 purchase
            // dialog; cancel does nothing.
            showPopup().asCustom(new BuyVipMoveUpDialog(this, new OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    showBuyVip35Dialog();
                }

                @Override
                public void onCancel() {

                }
            })).show();
        } else if (v == binding.idMineVip35 || v == binding.idMineVip35Tv) {
            showBuyVip35Dialog();
        } else if (v == binding.idMineVip40) {
            // The 40 purchase dialog is offered only when isUnlockVoice is true; otherwise a toast
            // is shown and the 35 dialog opens instead.
            if (UserBiz.get().isUnlockVoice()) {
                showBuyVip40Dialog();
            } else {
                showToast("您还不是年会员，请先购买");
                showBuyVip35Dialog();
            }
        } else if (v == binding.idMineVipVoice) {
            // The voice purchase dialog needs the record-audio permission group: shown at once if
            // granted, else shown only after the request is granted, with a toast on denial.
            if (isGranted(PermissionsHelper.GROUP_RECORD_AUDIO)) {
                showBuyVipVoiceDialog();
            } else {
                permission(new IPermissionCallBack() {
                    @Override
                    public void onGranted() {
                        showBuyVipVoiceDialog();
                    }

                    @Override
                    public void onDenied() {
                        showToast("权限申请失败");
                    }
                }, PermissionsHelper.GROUP_RECORD_AUDIO);
            }
        } else if (v == binding.idMineOrder) {
            // VIP or GPT4-unlocked users must be fully signed in to open orders, else the login
            // page opens; everyone else opens orders with no login check, e.g. a non-VIP guest
            // goes straight to MyOrderActivity.
            if (UserBiz.get().isVip() || UserBiz.get().getGpt4IsUnlock()) {
                if (UserBiz.get().isLogin() && UserBiz.get().getLoginType() > 0) {
                    Tracker.get().addClickEvent(v, "我的-我的订单");
                    MyOrderActivity.startActivity();
                } else {
                    PageHelper.showLoginActivity();
                }
            }else{
                Tracker.get().addClickEvent(v, "我的-我的订单");
                MyOrderActivity.startActivity();
            }
        } else if (v == binding.idMineSelfService) {
            // Self-service opens only when isPhoneLogin returns false; when it returns true the
            // login page opens instead, and the customer and suggestion rows below follow the same
            // test.
            if (!UserBiz.get().isPhoneLogin()) {
                Tracker.get().addClickEvent(v, "我的-自助服务");
                SelfHelpActivity.startActivity();
            } else {
                PageHelper.showLoginActivity();
            }
        } else if (v == binding.idMineCustomer) {
            if (!UserBiz.get().isPhoneLogin()) {
                Tracker.get().addClickEvent(v, "我的-联系客服");
                CustomerActivity.startActivity();
            } else {
                PageHelper.showLoginActivity();
            }
        } else if (v == binding.idMineSuggest) {
            if (!UserBiz.get().isPhoneLogin()) {
                Tracker.get().addClickEvent(v, "我的-投诉和建议");
                SuggestActivity.startActivity();
            } else {
                // Unlike the two rows above, this branch tracks the click with the user JSON and
                // opens LoginActivity directly rather than through PageHelper.
                Tracker.get().addClickEvent(v, "我的-投诉和建议-未登录", UserBiz.get().getUserJSON());
                LoginActivity.startActivity();
            }
        } else if (v == binding.idMineService) {
            // The service, privacy and usage rows each track the click and open a fixed web page
            // under a fixed title.
            Tracker.get().addClickEvent(v, "我的-用户服务协议");
            WebViewActivity.startActivity("用户服务协议", "https://h5.app.example/gpt_majia_service_agreement.html");
        } else if (v == binding.idMinePrivacy) {
            Tracker.get().addClickEvent(v, "我的-用户隐私政策");
            WebViewActivity.startActivity("用户隐私政策", "https://h5.app.example/gpt_majia_privacy_agreement.html");
        } else if (v == binding.idMineUsage) {
            Tracker.get().addClickEvent(v, "我的-账号使用协议");
            WebViewActivity.startActivity("账号使用协议", "https://h5.app.example/gpt_majia_account_greement.html");
        } else if (v == binding.idMineClearCache) {
            Tracker.get().addClickEvent(v, "我的-清理缓存");
            // Deleting cache files and Glide's clearDiskCache run on a pool thread, since Glide's
            // disk-cache clear must not run on the main thread; the size label is refreshed
            // through post only after both clears finish.
            ThreadPoolManager.get().execute(() -> {
                CacheDataManager.clearAllCache(MyActivity.this);
                GlideApp.get(MyActivity.this).clearDiskCache();
                post(() -> binding.idMineClearCache.setRightText(CacheDataManager.getTotalCacheSize(MyActivity.this)));
            });
        } else if (v == binding.idMineUpdate) {
            // The click is tracked with whether an update exists; the update page opens only when
            // ConfigBiz reports one, otherwise a toast says the app is current.
            Tracker.get().addClickEvent(v, "我的-更新版本", String.valueOf(ConfigBiz.get().isUpdateApk()));
            if (ConfigBiz.get().isUpdateApk()) {
                UpdateApkActivity.startActivity();
            } else {
                showToast("当前已是最新版本");
            }
        } else if (v == binding.idMineAbout) {
            Tracker.get().addClickEvent(v, "我的-关于我们");
            AboutActivity.startActivity();
        } else if (v == binding.idMineLogout) {
            // Logout asks for confirmation only when logged in, and the activity finishes whether
            // the logout call succeeds or fails.
            if (UserBiz.get().isLogin()) {
                showPopup().asCustom(new SimpleTwoButtonDialog(this, "", "确认要退出登录吗？", new OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        Tracker.get().addClickEvent(v, "我的-退出帐号-" + UserBiz.get().getUserJSON());
                        UserBiz.get().logout(MyActivity.this, new ICallback<User>() {
                            @Override
                            public void onSuccess(User user) {
                                MyActivity.this.finish();
                            }

                            @Override
                            public void onFailure(ApiException e) {
                                MyActivity.this.finish();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();
            }
        } else if (v == binding.idMineCancel) {
            // The cancel-account page opens only when logged in; refreshUser also hides this row
            // and logout unless the user is fully signed in.
            if (UserBiz.get().isLogin()) {
                Tracker.get().addClickEvent(v, "我的-注销帐号-" + UserBiz.get().getUserJSON());
                LogOffActivity.startActivity();
            }
        }
    }

    /**
     * Each show method returns without showing anything when isVipDialog is false, and otherwise
     * stores the shown popup for later dismissal.
     */
    public void showBuyVip35Dialog() {
        if (!UserBiz.get().isVipDialog()) return;
        popupVip35 = showPopup().asCustom(new BuyVip35Dialog(this)).show();
    }

    public void showBuyVip40Dialog() {
        if (!UserBiz.get().isVipDialog()) return;
        popupVip40 = showPopup().asCustom(new BuyVip40Dialog(this)).show();
    }

    public void showBuyVipVoiceDialog() {
        if (!UserBiz.get().isVipDialog()) return;
        popupVipVoice = showPopup().asCustom(new BuyVipVoiceDialog(this)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the one request and result code pair closes the dialogs, but the VIP and profile
        // rows are redrawn after every result.
        super.onActivityResult(requestCode, resultCode, intent);
        // Close any VIP purchase dialogs still open for this result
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
        refreshVip();
        refreshUser();
    }

    /**
     * Fills the profile rows from UserBiz and ConfigBiz; the update row shows the new version name
     * in red when an update exists and a grey label otherwise.
     */
    private void refreshUser() {
        binding.idMineName.setRightText(UserBiz.get().getName());
        if (ConfigBiz.get().isUpdateApk()) {
            binding.idMineUpdate.setRightText("发现新版本:" + ConfigBiz.get().getUpdateApk().getVersionName());
            binding.idMineUpdate.setRightTextColor(Color.parseColor("#FF534A"));
        } else {
            binding.idMineUpdate.setRightText("已是最新版本");
            binding.idMineUpdate.setRightTextColor(Color.parseColor("#8D9198"));
        }
        // The phone text is red only for a VIP who is not fully signed in; e.g. VIP, logged in,
        // login type 0 gives red, and any non-VIP gets grey.
        if (UserBiz.get().isVip()) {
            if (UserBiz.get().isLogin() && UserBiz.get().getLoginType() > 0) {
                binding.idMinePhone.setRightTextColor(Color.parseColor("#8D9198"));
            } else {
                binding.idMinePhone.setRightTextColor(Color.parseColor("#FF534A"));
            }
        } else {
            binding.idMinePhone.setRightTextColor(Color.parseColor("#8D9198"));
        }
        binding.idMinePhone.setRightText(UserBiz.get().getPhone());
        binding.idMineEmail.setRightText(UserBiz.get().getEmail());
        // Logout and cancel-account rows are visible only when logged in with a login type above
        // zero.
        if (UserBiz.get().isLogin() && UserBiz.get().getLoginType() > 0) {
            binding.idMineLogout.setVisibility(View.VISIBLE);
            binding.idMineCancel.setVisibility(View.VISIBLE);
        } else {
            binding.idMineLogout.setVisibility(View.GONE);
            binding.idMineCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the VIP section from UserBiz; TextUtils.isEmpty treats null and empty alike, so either
     * hides the matching renewal label.
     */
    private void refreshVip() {
        binding.idVip35Time.setText(UserBiz.get().getVipRemainDay());
        if (TextUtils.isEmpty(UserBiz.get().getOpenVipContent())) {
            binding.idVip35Renew.setVisibility(View.GONE);
        } else {
            binding.idVip35Renew.setVisibility(View.VISIBLE);
            binding.idVip35Renew.setText(UserBiz.get().getOpenVipContent());
        }
        binding.idVip40Time.setText(UserBiz.get().getGpt4VipRemainDay());
        if (TextUtils.isEmpty(UserBiz.get().getOpenVipFourContent())) {
            binding.idVip40Renew.setVisibility(View.GONE);
        } else {
            binding.idVip40Renew.setVisibility(View.VISIBLE);
            binding.idVip40Renew.setText(UserBiz.get().getOpenVipFourContent());
        }
        binding.idMineVipVoice.setRightText(UserBiz.get().getOpenVipModuleContent());
        binding.idVipLevelTime.setText(UserBiz.get().getVipName());
    }

    /**
     * Only the profile rows are redrawn, which reads the changed email back from UserBiz.
     */
    @Override
    public void bindEmail() {
        refreshUser();
    }

    @Override
    public void unbindEmail() {
        refreshUser();
    }

    @Override
    public void menuUse(List<MenuUseBean> menuUseBeanList) {
        if (menuUseBeanList != null && menuUseBeanList.size() > 0) {
            binding.idMineVideoTxt.setVisibility(View.VISIBLE);
            binding.idMenuUse.setVisibility(View.VISIBLE);
            if (this.menuUseBeanList == null) {
                this.menuUseBeanList = new ArrayList<>();
            }
            this.menuUseBeanList.clear();
            this.menuUseBeanList.addAll(menuUseBeanList);
            mAdapter.notifyDataSetChanged();
        }else {
            binding.idMineVideoTxt.setVisibility(View.GONE);
            binding.idMenuUse.setVisibility(View.GONE);
        }
    }
}
