/*
 * Shows a payment web page, turns its navigations into app payments, then reports the order
 * outcome to the caller. ARouter injects the URL, headers and purchase fields, and initData
 * attaches the clients and loads the page. AppBrowserViewClient sends WeChat and Alipay scheme
 * URLs to external apps and falls back to buy() when no app handles the WeChat URL. Any handled
 * URL sets isQuery. The next onResume, normally on return from the payment app, calls findOrder,
 * which queries the order and finishes with result code 100002 and a msg extra.
 */
package com.mc.mine.ui.act.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mb.widget.view.StatusAction;
import com.mb.widget.view.StatusLayout;
import com.mb.widget.view.web.BrowserView;
import com.mc.mine.R;
import com.mc.mine.databinding.ActPayWebviewBinding;
import com.mc.mine.net.MineManager;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.FindOrderBean;
import com.mp.common.bean.User;
import com.mp.common.biz.UserBiz;
import com.mp.common.net.user.UserManager;
import com.mp.common.utils.GSON;
import com.mp.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/mine/PayWebViewActivity")
public class PayWebViewActivity extends BaseActivity<ActPayWebviewBinding, BaseView, BasePresenter> implements BaseView, StatusAction {

    private static final int MSG_QUERY = 1;


    /**
     * These fields are filled by PayWebViewActivity$$ARouter$$Autowired, which assigns them
     * directly; they are package-private so that same-package class can reach them.
     */
    @Autowired
    String title;
    @Autowired
    String url;

    @Autowired
    int payType;

    @Autowired
    double version;

    @Autowired
    int appPay;

    @Autowired
    int vipLevel;

    @Autowired
    String order_id;

    @Autowired
    Map<String, String> extraHeaders;

    /**
     * Selects the query in findOrder: 2 calls findPointOrder, 1 calls findOrder, and any other
     * value runs no query.
     */
    @Autowired
    int gpt_type;
    ValueCallback<Uri[]> callback;


    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * Stays false until shouldOverrideUrlLoading handles a non-empty URL. That keeps the onResume
     * that follows launch from querying an order before any payment started.
     */
    private boolean isQuery = false;

    @Override
    public int bindLayout() {
        return R.layout.act_pay_webview;
    }

    @Override
    public void initParams() {


    }

    @Override
    public void initView() {

        binding.wvBrowserView.setLifecycleOwner(this);
        // The pull-to-refresh indicator is stopped in AppBrowserViewClient.onPageFinished, not
        // here.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            reload();
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web history; only with no history left does the key reach
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.wvBrowserView.canGoBack()) {
                binding.wvBrowserView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // The browser is destroyed before super.onDestroy tears down the activity.
        binding.wvBrowserView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initData() {
        binding.idTvTitle.setText(title);

        binding.wvBrowserView.setBrowserViewClient(new AppBrowserViewClient());
        binding.wvBrowserView.setBrowserChromeClient(new AppBrowserChromeClient(binding.wvBrowserView));
        //必须在loadUrl之前设置client
        postDelayed(() -> binding.wvBrowserView.loadUrl(url, extraHeaders), 2);

        binding.wvBrowserView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从支付应用返回后查询订单结果
        findOrder();
    }

    /**
     * Both branches end the same way: every outcome puts a msg extra, sets result code 100002 and
     * finishes. Query success plus refresh success gives 支付成功, query success plus refresh failure
     * gives 支付失败, and query failure toasts the server message and gives 订单查询失败.
     */
    private void findOrder() {
        if (isQuery) {

            Intent data = new Intent();
            // A new MineManager is built for each query.
            MineManager mineManager = new MineManager();
            if (gpt_type == 2) {
                mineManager.findPointOrder(order_id, this, new ICallback<FindOrderBean>() {
                    @Override
                    public void onSuccess(FindOrderBean findOrderBean) {
                        showToast("支付成功");
                        // After the order is found, the user is refreshed through UserBiz; the
                        // result is only sent once that refresh reports back.
                        UserBiz.get().refresh(PayWebViewActivity.this, new ICallback<User>() {
                            @Override
                            public void onSuccess(User user) {
                                data.putExtra("msg", "支付成功");
                                setResult(100002, data);
                                finish();
                            }

                            @Override
                            public void onFailure(ApiException e) {
                                data.putExtra("msg", "支付失败");
                                setResult(100002, data);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast("查询订单失败:" + e.getErrorMsg());
                        data.putExtra("msg", "订单查询失败");
                        setResult(100002, data);
                        finish();
                    }
                });
            } else if (gpt_type == 1) {

                // Same outcome handling as the gpt_type 2 branch, but through the regular order
                // query.
                mineManager.findOrder(order_id, this, new ICallback<FindOrderBean>() {
                    @Override
                    public void onSuccess(FindOrderBean findOrderBean) {
                        showToast("支付成功");
                        UserBiz.get().refresh(PayWebViewActivity.this, new ICallback<User>() {
                            @Override
                            public void onSuccess(User user) {
                                data.putExtra("msg", "支付成功");
                                setResult(100002, data);
                                finish();
                            }

                            @Override
                            public void onFailure(ApiException e) {
                                data.putExtra("msg", "支付失败");
                                setResult(100002, data);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast("查询订单失败:" + e.getErrorMsg());
                        data.putExtra("msg", "订单查询失败");
                        setResult(100002, data);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Gives hlBrowserHint as the layout that StatusAction calls such as showComplete act on.
        return binding.hlBrowserHint;
    }

    private class AppBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // On page finish: hides the progress bar, ends any pull-to-refresh, and switches the
            // status layout to its content state.
            binding.mProgressBar.setVisibility(View.GONE);
            binding.refreshLayout.finishRefresh();
            showComplete();
        }

        /**
         * Always returns true, so the WebView never follows a link by itself. Each non-empty URL
         * either goes to an external app or is reloaded here with a Referer header, and each of
         * these cases sets isQuery, ordinary page links included.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    //给intent对象设置data属性
                    intent.setData(Uri.parse(url));
                    //通过PackageManager类来判断用户有没有安装微信客户端
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        //调起系统的支付窗口
                        startActivity(intent);
                    } else {
                        buy();
                    }
                } else if (url.startsWith("alipays://") || url.startsWith("alipayqr://") || url.startsWith("intent://platformapi/startapp")) {
                    if (url.startsWith("intent://platformapi/startapp")) {
                        url = url.replaceFirst("intent://platformapi/startapp", "alipays://platformapi/startApp");
                    }
                    Intent intent = new Intent("android.intent.action.VIEW",Uri.parse(url));
                    startActivity(intent);
                } else {
                    //使用带来源地址的方法加载
                    Map<String, String> extraHeaders = new HashMap<>();
                    // The Referer is the page being left, read from the WebView before the new URL
                    // loads.
                    extraHeaders.put("Referer", view.getUrl());
                    binding.wvBrowserView.loadUrl(url, extraHeaders);
                }
                isQuery = true;
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

    private class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private AppBrowserChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Mirrors WebView load progress (0–100) on the progress bar.
            binding.mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String originTitle) {
        }

        /**
         * 拦截文件选择，不打开选择器
         */
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> valueCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            return true;
        }

    }

    /**
     * Sends the same purchase request as QRCodePayActivity.initView, built from the injected
     * fields, except that the fifth argument is 2 instead of 1. On success the returned payUrl
     * opens in an external VIEW intent inside a posted task, and this activity finishes. On
     * failure only a toast appears and the activity stays open.
     */
    public void buy() {
        UserManager userManager = new UserManager();

        userManager.buyVip(version, appPay, payType, vipLevel, 2, 0, this, new ICallback<BuyVipBena>() {
            @Override
            public void onSuccess(BuyVipBena buyVipBena) {
                LogUtils.eTag("LOGTAG:::", "QRCodePayActivity.onSuccess: " + GSON.toJson(buyVipBena));
                post(() -> {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(buyVipBena.getPayUrl()));
                    startActivity(intent);
                    finish();
                });
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtil.showToast("购买错误:" + e.getErrorMsg());
            }
        });
    }


    private void reload() {
    }
}
