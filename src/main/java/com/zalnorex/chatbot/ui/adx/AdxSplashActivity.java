/*
 * Shows a splash ad before opening the home chat page. On start it asks the presenter for an ad,
 * which goes through the model. A response with at least one ad reports the first ad's win notices
 * and places an AdxSplashView in the container. A missing ad, a failed request or the ad view's
 * close callback all lead to startMain. startMain opens the home page at most once and then
 * finishes this activity.
 */
package com.zalnorex.chatbot.ui.adx;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalnorex.chatbot.R;
import com.zalnorex.chatbot.bean.AdResponseBean;
import com.zalnorex.chatbot.bean.AdxBean;
import com.zalnorex.chatbot.bean.MacroBean;
import com.zalnorex.chatbot.databinding.ActAdxSplashBinding;
import com.zalnorex.chatbot.utils.AdXManner;
import com.mb.net.net.exception.ApiException;
import com.mp.common.base.BaseActivity;
import com.mp.common.constant.PageHelper;

@Route(path = "/app/AdxSplashActivity")
public class AdxSplashActivity extends BaseActivity<ActAdxSplashBinding, IAdxSplashView, AdxSplashPresenter> implements IAdxSplashView, AdxSplashListener {

    /**
     * Guards startMain so the home page is opened at most once, even when both failure and close
     * arrive.
     */
    private boolean isStart = true;

    public static void startActivity() {
        PageHelper.showActivity("/app/AdxSplashActivity");
    }

    @Override
    protected AdxSplashPresenter createPresenter() {
        return new AdxSplashPresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.act_adx_splash;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initParams() {
        // Starts the ad request. The result comes back through getAd or getAdFailure below.
        mPresenter.getAd(this);
    }

    @Override
    public void initView() {
        isStart = true;
    }

    @Override
    public void initEvent() {
        // Shows a short toast, writes the stored "asd" preference string into idTv2 and copies it
        // to the clipboard. The + "" turns a null result into the text "null" for display.
        binding.idTv2.setOnClickListener(v -> {
            ToastUtils.showShort("点击");
            binding.idTv2.setText(SPUtils.getInstance().getString("asd") + "");
            copyToClipboard(this, SPUtils.getInstance().getString("asd"));

        });
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip with a fixed label, then confirms
     * with a short toast.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        // 显示复制成功的提示
        Toast.makeText(context, "已经复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getAd(AdResponseBean bean) {
        // Writes the whole response as JSON into idTv before any checks, so even a response
        // without ads is shown.
        binding.idTv.setText(GsonUtils.toJson(bean) + "");
        if (bean != null) {
            // Only the first ad is used. A null bean or an empty list falls through to startMain.
            if (bean.getAd() != null && bean.getAd().size() > 0) {
                //点位信息
                Point requestPoint = new Point(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                AdxBean adx = bean.getAd().get(0);
                // For example, on a 1080x2340 screen with a 720x1280 ad image, requestPoint is
                // (1080,2340) and responsePoint is (720,1280), and both go into the MacroBean with
                // the ad's price.
                Point responsePoint = new Point(adx.getImg().getWidth(), adx.getImg().getHeight());
                MacroBean mb = new MacroBean();
                mb.setRequestPoint(requestPoint);
                mb.setResponsePoint(responsePoint);
                mb.setPrice(adx.getPrice());
                AdXManner.INSTANCE.adRequest(adx.getMonitor().getWin_notice_urls(), mb);
                // Clears the container before adding the view, so only one ad view is shown.
                binding.splashContainer.removeAllViews();
                AdxSplashView adxSplashView = new AdxSplashView(this, adx, this);
                binding.splashContainer.addView(adxSplashView);
                // Returns early so the splash stays on screen until the ad view reports a close.
                return;
            }
        }
        startMain();
    }

    @Override
    public void getAdFailure(ApiException e) {
        // Shows a short toast and moves on to the home page instead of waiting.
        ToastUtils.showShort("广告未加载成功");
        startMain();
    }

    @Override
    public void onSplashAdClick() {
    }

    @Override
    public void onSplashAdClose(int closeCode) {
        // Any close code leads to the home page.
        startMain();
    }

    private void startMain() {
        if (isStart) {
            isStart = false;
            PageHelper.showActivity("/session/HomeChatActivity");
        }
        // finish runs on every call, even when the home page was already opened.
        finish();
    }
}
