/*
 * Shows a web page in a BrowserView screen reached through the /common/WebViewActivity route, with
 * the URL and an optional heading taken from intent extras. initData cleans the heading, installs
 * the view and chrome clients, posts the first load and registers the activity-result launcher.
 * From then on, the clients drive the progress bar, pull-to-refresh, error and complete states,
 * the heading text and in-page navigation. When the page asks for a file, the chrome client checks
 * camera permission, and openSystemFileChooser stores the page's callback and opens a
 * gallery-or-camera picker. chooseAbove later answers that callback and clears it.
 */
package com.mp.common.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mb.net.net.exception.ApiException;
import com.mb.widget.view.StatusAction;
import com.mb.widget.view.StatusLayout;
import com.mb.widget.view.web.BrowserView;
import com.mp.common.R;
import com.mp.common.action.KeyboardWatcher;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;
import com.mp.common.databinding.ActWebviewBinding;
import com.mp.common.utils.IPermissionCallBack;
import com.mp.common.utils.PermissionsHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@Route(path = "/common/WebViewActivity")
public class WebViewActivity extends BaseActivity<ActWebviewBinding, BaseView, BasePresenter> implements BaseView, StatusAction {

    /**
     * Holds the page's pending file-chooser callback from openSystemFileChooser until chooseAbove
     * answers it and sets it to null.
     */
    ValueCallback<android.net.Uri[]> callback;
    /**
     * title and url are package-visible so the generated injector can assign them from the intent
     * extras.
     */
    String title;
    String url;
    // 2. 选择文件
    ActivityResultLauncher<Intent> launcher;

    /**
     * Content URI of the file the camera should write to; it is recreated on each chooser launch
     * and returned whenever no gallery URI comes back.
     */
    private Uri imageUri;

    //跳转界面
    public static void startActivity(String title, String url) {
        ARouter.getInstance().build("/common/WebViewActivity")
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.act_webview;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        binding.wvBrowserView.setLifecycleOwner(this);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                WebViewActivity.this.reload();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and falls through to the default key handling
        // only when there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.wvBrowserView.canGoBack()) {
            binding.wvBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //  初始化参数
    @Override
    public void initParams() {

    }

    @Override
    public void initData() {
        if (title != null && title.contains("查看教学视频")) {
            title = "教学视频";
        }
        if(!TextUtils.isEmpty(title)) {
            // The pattern removes every whitespace character, so a heading such as "My  Page\n"
            // becomes "MyPage". Null or empty headings skip this step.
            title = title.replaceAll("\\s*|\t|\r|\n", "");
        }
        binding.idTvTitle.setText(title);
        binding.wvBrowserView.setBrowserViewClient(new AppBrowserViewClient());
        binding.wvBrowserView.setBrowserChromeClient(new AppBrowserChromeClient(binding.wvBrowserView));
        // The first load is posted with a 2 ms delay, so it runs after initData returns rather
        // than inside it.
        postDelayed(() -> binding.wvBrowserView.loadUrl(url), 2);

        // 1. 注册
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),// 打开其他app的入参契约实现类（打开系统相机、相册、文件管理器等）
                result -> chooseAbove(result.getResultCode(), result.getData())); // 需要回传给网页的数据(网页就可以利用从这里返回的值接着加载网页等)
    }

    @Override
    public void initEvent() {
        KeyboardWatcher.with(this).setListener(new KeyboardWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
                // The bottom spacer grows to the keyboard height so the content above it is pushed
                // clear of the keyboard, and it returns to 0 when the keyboard closes.
                ViewGroup.LayoutParams layoutParams = binding.idBottomLl.getLayoutParams();
                layoutParams.height = keyboardHeight;
                binding.idBottomLl.setLayoutParams(layoutParams);
            }

            @Override
            public void onSoftKeyboardClosed() {
                ViewGroup.LayoutParams layoutParams = binding.idBottomLl.getLayoutParams();
                layoutParams.height = 0;
                binding.idBottomLl.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);

    }

    private void reload() {
        binding.wvBrowserView.reload();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.hlBrowserHint;
    }

    private class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private AppBrowserChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onReceivedTitle(WebView view, String receivedTitle) {
            // A null page title is ignored. Otherwise a heading passed in the extras wins, and the
            // page's own title shows only when no heading was given.
            if (receivedTitle == null) {
                return;
            }
            if (TextUtils.isEmpty(title)) {
                binding.idTvTitle.setText(receivedTitle);
            } else {
                binding.idTvTitle.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            binding.mProgressBar.setProgress(newProgress);
        }

        // For Android  >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // The camera permission group is checked because the chooser can launch image capture,
            // and gallery picking goes through the same gate.
            boolean isGranted = PermissionsHelper.isGranted(WebViewActivity.this, PermissionsHelper.GROUP_CAMERA);
            if (isGranted) {
                openSystemFileChooser(filePathCallback);
            } else {
                PermissionsHelper.permission(WebViewActivity.this, new IPermissionCallBack() {
                    @Override
                    public void onGranted() {
                        openSystemFileChooser(filePathCallback);
                    }

                    @Override
                    public void onDenied() {
                        showToast("授权失败");
                        // Passing null answers the page's request as cancelled, so the page is not
                        // left waiting for a file.
                        filePathCallback.onReceiveValue(null);
                    }
                }, PermissionsHelper.GROUP_CAMERA);
            }

            // Returning true tells the WebView that this code will call filePathCallback, either
            // now or after the permission result.
            return true;
        }
    }

    private class AppBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            post(() -> showError(layout -> reload()));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            binding.mProgressBar.setVisibility(View.GONE);
            // Ends any pull-to-refresh spinner started by onRefresh and clears the loading or
            // error state.
            binding.refreshLayout.finishRefresh();
            showComplete();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL is handled here and true is always returned, so the WebView never
            // navigates on its own; an empty URL is simply ignored.
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("weixin://")) { // 如果是微信Pay协议
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                        // The screen is finished only after the external app has started. If no
                        // app handles the scheme, the toast is shown and the page stays open.
                        finish();
                    } catch (ActivityNotFoundException e) {
                        showToast("未安装微信客户端");
                    }
                } else {
                    Map<String, String> map = new HashMap<>();
                    // Ordinary links are loaded manually so the current page URL can be sent as
                    // the Referer header.
                    map.put("Referer", view.getUrl());
                    binding.wvBrowserView.loadUrl(url, map);
                }
            }
            return true;
        }
    }


    private void openSystemFileChooser(ValueCallback<Uri[]> callback) {
        this.callback = callback;
        // The target file sits in the app's external cache directory and is named IMG_ plus the
        // current date and time, with hours in 12-hour form.
        String imagePath = getExternalCacheDir() + File.separator;
        String imageName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        // FileProvider turns the file path into a content URI under the authority
        // packageName.provider, which the camera app can write to.
        imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath + imageName));
        // 通过MediaStore 构建IMAGE_CAPTURE intent
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); // 指定图片输出地址
        // 通过intent 动作构建内容获取的intent
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 通过Intent类中CreateChooser 实现构建只有图片选择和拍照的页面内容
        Intent chooserIntent = Intent.createChooser(pickIntent, "选择上传方式");
        // Gallery picking is the chooser's main intent and camera capture is added as an extra
        // initial intent, so both appear in one list.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});
        // The launcher must already have been registered in initData, because the chooser result
        // returns through it to chooseAbove.
        launcher.launch(chooserIntent);
    }


    // 3. 回传选择结果
    public void chooseAbove(int resultCode, Intent data) {
        // Success with a data URI returns that picked image. Success with data but no URI, or with
        // no data at all, returns the camera file imageUri. Any other result code returns null,
        // which cancels the request.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                // 这里是针对从文件中选图片的处理
                Uri[] results;
                Uri uri = data.getData();
                if (uri != null) {
                    results = new Uri[]{uri};
                    if (null != callback) {
                        Log.e("LOGTAG:::", "系统里取到的图片: " + uri);
                        callback.onReceiveValue(results);
                    }
                } else {
                    if (callback != null) {
                        callback.onReceiveValue(new Uri[]{imageUri});
                    }
                }
            } else {
                // 没有返回数据时，使用拍照保存的图片
                if (null != callback) {
                    Log.e("LOGTAG:::", "自己命名的图片: " + imageUri);
                    callback.onReceiveValue(new Uri[]{imageUri});
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(null);
            }
        }
        // Cleared after every result so that a later chooser request cannot reuse a callback that
        // has already been answered.
        callback = null;
    }

    private void updatePhotos() {
        // 该广播即使多发（即选取照片成功时也发送）也没有关系，只是唤起系统进行一次媒体扫描，保证拍照后从相册可以找到图片
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Only openSystemFileChooser sets imageUri, so the scan targets the camera file even after
        // a gallery pick.
        intent.setData(imageUri);
        WebViewActivity.this.sendBroadcast(intent);
    }
}
