/*
 * Builds an ad bid request. A JSON template from assets is parsed into an AdRequestBean and then
 * filled with the app and ad ids, hashed request and user ids, device and network details, and the
 * impression size and floor price. Every call reads the device state again and returns a new bean.
 */
package com.zalnorex.chatbot.utils

import android.os.Build
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.zalnorex.chatbot.bean.AdRequestBean
import com.zalnorex.chatbot.ui.adx.util.SnowFlake
import com.zalnorex.chatbot.ui.adx.util.TelephoneUtil
import com.mp.common.biz.ConfigBiz
import java.util.Locale

object AdResponseUtils {


    fun getAdRequestBean(appId: String, adId: String): AdRequestBean {
        val netWorkType = NetworkUtils.getNetworkType()
        // Maps the network type to a numeric code: ethernet 1, wifi 2, 2G to 5G give 4 to 7, and
        // any other type, including unknown, gives 3.
        val net: Int = when (netWorkType) {
            NetworkUtils.NetworkType.NETWORK_ETHERNET -> 1
            NetworkUtils.NetworkType.NETWORK_WIFI -> 2
            NetworkUtils.NetworkType.NETWORK_5G -> 7
            NetworkUtils.NetworkType.NETWORK_4G -> 6
            NetworkUtils.NetworkType.NETWORK_3G -> 5
            NetworkUtils.NetworkType.NETWORK_2G -> 4
            else -> 3
        }
        // Joins a snowflake id, the device id, the package name and the current time. Only its MD5
        // digest is sent.
        val bid =
            SnowFlake.getID().toString() + TelephoneUtil.getUniqueDeviceId() + AppUtils.getAppPackageName() + System.currentTimeMillis()
        val topActivity = ActivityUtils.getTopActivity()
        // Built like bid, but it ends with the top activity's hash code, which becomes the text
        // "null" when no activity is on top.
        val uid =
            SnowFlake.getID().toString() + TelephoneUtil.getUniqueDeviceId() + AppUtils.getAppPackageName() + topActivity?.hashCode()

        // Each call parses the template again, so the fields set below start from the template
        // values every time.
        val adRequestBean = GsonUtils.fromJson(
            ResourceUtils.readAssets2String("ad_requse_default.json"),
            AdRequestBean::class.java
        )

        adRequestBean.app_id = appId
        // EncryptUtils returns an uppercase hex digest, so this stores a 32-character lowercase
        // MD5.
        adRequestBean.bid = EncryptUtils.encryptMD5ToString(bid).lowercase(Locale.getDefault())
        adRequestBean.uid = EncryptUtils.encryptMD5ToString(uid).lowercase(Locale.getDefault())

        val deviceBean = AdRequestBean.DeviceBean()
        deviceBean.device_type = 0
        deviceBean.os = 0
        deviceBean.osv = DeviceUtils.getSDKVersionName().toString()

        deviceBean.adid = TelephoneUtil.getUniqueDeviceId()
        deviceBean.imei = TelephoneUtil.getImei()
        deviceBean.oaid = TelephoneUtil.getOaid()
        deviceBean.mac = TelephoneUtil.getMacAddress()
        // The MAC is uppercased before hashing, so "aa:bb" and "AA:BB" give the same digest.
        deviceBean.mac_md5 = EncryptUtils.encryptMD5ToString(
            TelephoneUtil.getMacAddress().uppercase(Locale.getDefault())
        )
        // Density is truncated to an Int, so 2.75 becomes 2. A null anywhere in the resources
        // chain gives 0.
        deviceBean.density = Utils.getApp().resources?.displayMetrics?.density?.toInt() ?: 0
        deviceBean.net = net
        deviceBean.ip = TelephoneUtil.getIPAddress()
        deviceBean.dvh = ScreenUtils.getScreenHeight()
        deviceBean.dvw = ScreenUtils.getScreenWidth()
        deviceBean.orientation = 0

        deviceBean.make = Build.BRAND
        deviceBean.model = DeviceUtils.getModel()
        deviceBean.UA = System.getProperty("http.agent")

        adRequestBean.device = deviceBean
        // Changes the impression object that came from the parsed template instead of creating a
        // new one.
        val imp = adRequestBean.imp
        // The ad size is set to the full screen size, the same values as dvw and dvh.
        imp.adw = ScreenUtils.getScreenWidth()
        imp.adh = ScreenUtils.getScreenHeight()
        imp.ad_id = adId
        imp.bidfloor = ConfigBiz.get().adxPrice
        imp.dp_support_status = mutableListOf(1, 2)
        imp.secure = 3

        return adRequestBean
    }


}
