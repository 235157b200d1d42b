/*
 * Creates a VIP purchase when the screen opens, shows the returned payment URL as a QR code, and
 * lets the user save that image to the gallery. initView sends the request and, on success,
 * encodes the QR bitmap into a field and loads it into the image view. The save button asks for
 * storage permission, then writes the bitmap on a pool thread. From Android Q it goes through a
 * pending MediaStore entry; below Q it writes a file in DCIM and scans it.
 */
package com.mc.mine.ui.act.pay;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.util.XPermission;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.R;
import com.mc.mine.databinding.ActQrcodePayBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.glide.GlideApp;
import com.mp.common.net.user.UserManager;
import com.mp.common.utils.DisplayUtil;
import com.mp.common.utils.GSON;
import com.mp.common.utils.ThreadPoolManager;
import com.mp.common.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@Route(path = "/mine/QRCodePayActivity")
public class QRCodePayActivity extends BaseActivity<ActQrcodePayBinding, BaseView, BasePresenter> implements BaseView {

    public static void startActivity(Activity context, double version, int appPay, int payType, int vipLevel) {
        ARouter.getInstance().build("/mine/QRCodePayActivity")
                .withDouble("version", version)
                .withInt("appPay", appPay)
                .withInt("payType", payType)
                .withInt("vipLevel", vipLevel)
                .navigation(context, 100001);
    }


    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }


    @Override
    public int bindLayout() {
        return R.layout.act_qrcode_pay;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        UserManager userManager = new UserManager();

        // Same purchase request as PayWebViewActivity.buy() except that the fifth argument is 1
        // instead of 2.
        userManager.buyVip(version, appPay, payType, vipLevel, 1, 0, this, new ICallback<BuyVipBena>() {
            @Override
            public void onSuccess(BuyVipBena buyVipBena) {
                LogUtils.eTag("LOGTAG:::", "QRCodePayActivity.onSuccess: " + GSON.toJson(buyVipBena));
                post(() -> {
                    QRCodeEncoder qrCodeEncoder = new QRCodeEncoder();
                    // Encodes the pay URL into a square bitmap 220dp wide in pixels, then keeps it
                    // in the bitmap field for saving.
                    bitmap = qrCodeEncoder.syncEncodeQRCode(buyVipBena.getPayUrl(), DisplayUtil.dp2px(220));
                    GlideApp.with(QRCodePayActivity.this)
                            .load(bitmap)
                            .into(binding.idQrCode);
                });
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtil.showToast("购买错误:" + e.getErrorMsg());
            }
        });
    }

    /**
     * Set only after a successful purchase; until then it is null.
     */
    Bitmap bitmap;

    /**
     * Asks for the STORAGE permission group through XPermission; only on grant does the bitmap go
     * to saveBmpToAlbum, and on denial a toast appears.
     */
    protected void save(Context context, Bitmap data) {
        XPermission.create(context, "STORAGE").callback(new XPermission.SimpleCallback() {
            @Override
            public void onGranted() {
                saveBmpToAlbum(context, data);
            }

            @Override
            public void onDenied() {
                showToast("图片保存失败，权限未开通");
            }
        }).request();
    }

    /**
     * 保存图片到相册
     */
    public void saveBmpToAlbum(Context context, Bitmap data) {
        // Runs the save on a ThreadPoolManager thread, so the toasts below come from that thread.
        ThreadPoolManager.get().execute(() -> {
            try {
                File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }

                // The name is the current time in milliseconds plus .png; from Q on this File only
                // supplies DISPLAY_NAME.
                File file = new File(appDir, System.currentTimeMillis() + ".png");
                Uri insert = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    LogUtils.eTag("LOGTAG:::", "QRCodePayActivity.saveBmpToAlbum:11111111111111111 ");
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    Uri external;
                    // Uses the external images collection when storage is mounted, otherwise the
                    // internal one.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                    }

                    // Places the image under DCIM/<package name> on Q and above.
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.getPackageName());
                    // A pending entry stays hidden from other apps until IS_PENDING is reset to 0
                    // after the write.
                    values.put(MediaStore.Images.Media.IS_PENDING, 1);

                    insert = context.getContentResolver().insert(external, values);
                    // A null insert means no entry exists, so the method returns before opening
                    // any stream.
                    if (insert == null) {
                        ToastUtil.showToast("图片保存失败");
                        return;
                    }
                }

                // insert is non-null only on Q and above; older versions write straight to the
                // DCIM file.
                OutputStream fos = insert != null ? context.getContentResolver().openOutputStream(insert) : new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    data.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    // The stream closes even if compress or flush throws, and the outer catch then
                    // reports the failure.
                    fos.close();
                }
                // On Q and above, clears the pending flag to publish the image, then returns
                // before the media scan used for older versions.
                if (insert != null) {
                    ContentValues published = new ContentValues();
                    published.put(MediaStore.Images.Media.IS_PENDING, 0);
                    context.getContentResolver().update(insert, published, null, null);
                    ToastUtil.showToast("已保存到相册");
                    return;
                }
                // Below Q, scans the new file so the gallery lists it; the success toast comes
                // when the scan completes.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {

                            }

                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                LogUtils.eTag("LOGTAG:::", "QRCodePayActivity.onScanCompleted: " + path);
                                LogUtils.eTag("LOGTAG:::", "QRCodePayActivity.onScanCompleted: " + uri);
                                ToastUtil.showToast("已保存到相册");
                            }
                        });
            } catch (Exception e) {
                // Any I/O or resolver exception ends here with a stack trace and a failure toast.
                e.printStackTrace();
                ToastUtil.showToast("图片保存失败");
            }
        });
    }


    @Override
    public void initEvent() {
        // Saves whatever bitmap the field holds when the button is tapped.
        binding.idSave.setOnClickListener(view -> {
            save(this, bitmap);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
    }

    @Override
    public void initData() {

    }


    /**
     * Filled by QRCodePayActivity$$ARouter$$Autowired, which assigns these package-private fields
     * directly.
     */
    @Autowired
    int payType;

    @Autowired
    int vipLevel;

    @Autowired
    double version;

    @Autowired
    int appPay;
}
