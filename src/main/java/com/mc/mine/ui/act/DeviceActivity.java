/*
 * Debug screen that gathers package, version, channel, app ID, Android ID and signing-certificate
 * details into one text block. A long press copies that block to the clipboard. The text is built
 * once in initView. The plain signature line comes from getSign, which reads the first signing
 * certificate through PackageManager and has getMessageDigest turn it into lowercase MD5 hex. The
 * SHA1, SHA256 and MD5 lines come from the utility library.
 */
package com.mc.mine.ui.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.mc.mine.R;
import com.mc.mine.databinding.ActDeviceBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;
import com.mp.common.biz.AppConfig;
import com.mp.common.constant.PageHelper;

import java.security.MessageDigest;

/**
 * 设备与应用信息
 */
@Route(path = "/mine/DeviceActivity")
public class DeviceActivity extends BaseActivity<ActDeviceBinding, BaseView, BasePresenter> implements BaseView {
    public static void startActivity() {
        PageHelper.showActivity("/mine/DeviceActivity");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_device;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        // Two different AppUtils classes are used. The imported utility-library one supplies
        // package, name, version and signatures, and the fully qualified common one supplies
        // channel and Android ID.
        StringBuffer sb = new StringBuffer()
                .append("App包名：").append(AppUtils.getAppPackageName()).append("\n\n")
                .append("App名称：").append(AppUtils.getAppName()).append("\n\n")
                .append("App版本号：").append(AppUtils.getAppVersionName()).append("\n\n")
                .append("App版本码：").append(AppUtils.getAppVersionCode()).append("\n\n")
                .append("App渠道号：").append(com.mp.common.utils.AppUtils.getChannel()).append("\n\n")
                .append("AppID：").append(AppConfig.APP_ID).append("\n\n")
                .append("AndroidID：").append(com.mp.common.utils.AppUtils.getAndroidId()).append("\n\n")
                .append("App签名：").append(getSign(AppUtils.getAppPackageName())).append("\n\n")
                .append("App签名SHA1：").append(AppUtils.getAppSignaturesSHA1()).append("\n\n")
                .append("App签名SHA256：").append(AppUtils.getAppSignaturesSHA256()).append("\n\n")
                .append("App签名MD5：").append(AppUtils.getAppSignaturesMD5());

        binding.tvTest.setText(sb);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        binding.tvTest.setOnLongClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", binding.tvTest.getText().toString()));
            showToast("复制成功");
            // Returning false reports the long press as not consumed, so the view may still run
            // its own long-click handling after the copy and toast.
            return false;
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * Returns null for a null or empty package name, or when the package is not found. Otherwise
     * it returns the signatures array from a GET_SIGNATURES lookup, which getSign checks for null
     * or empty.
     */
    private Signature[] getRawSignature(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageinfo = null;
        try {
            packageinfo = pm.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (packageinfo == null) {
            return null;
        }
        return packageinfo.signatures;
    }

    private String getSign(String packageName) {
        Signature[] signs = getRawSignature(this, packageName);
        if (signs == null||signs.length==0) {
            return "signs is null";
        } else {
            // Only the first certificate is hashed; any further signers are ignored.
            Signature sign = signs[0];
            return getMessageDigest(sign.toByteArray());
        }
    }

    /**
     * Returns the MD5 of the buffer as 32 lowercase hex chars, or null if the digest cannot be
     * created. Each digest byte becomes two chars, high nibble first.
     */
    public static final String getMessageDigest(byte[] buffer) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // The & 0xf mask keeps the index in 0..15 even though >>> on a negative byte works
                // on its sign-extended int. For example, byte 0xA3 (-93) gives 'a' then '3'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }
}
