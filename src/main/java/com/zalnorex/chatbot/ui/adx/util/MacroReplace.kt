/*
 * Fills placeholder tokens in an ad tracking URL with runtime values: fixed codes, the current
 * time, tap and request coordinates, an encrypted price and device identifiers from TelephoneUtil
 * and DeviceUtils. replaceAll works through the tokens in a fixed sequence, and each step replaces
 * every occurrence of one MacroKey name in the running string. Values taken from MacroBean are
 * filled only when the bean and the point they need are non-null; otherwise those tokens stay in
 * the output as written. The screen-coordinate tokens are the exception and fall back to -999
 * instead.
 */
package com.zalnorex.chatbot.ui.adx.util

import android.text.TextUtils

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zalnorex.chatbot.bean.MacroBean

import java.util.Locale

object MacroReplace {

    /**
     * 宏替换
     * @param source String
     */
    fun replaceAll(source: String, macroBean: MacroBean? = null): String {
        // Empty input is returned unchanged. Each contains check only skips a step when its token
        // is absent, and String.replace swaps all occurrences, so a token that appears twice gets
        // the same value both times.
        var adClickUrl = source
        if (TextUtils.isEmpty(source)) {
            return source
        }

        // COMPONENT_TYPE is always filled with the constant 1.
        if (adClickUrl.contains(MacroKey.__COMPONENT_TYPE__.name)) {
            adClickUrl = adClickUrl.replace(MacroKey.__COMPONENT_TYPE__.name, "1")
        }

        // 暂不替换
        if (adClickUrl.contains(MacroKey.__DISLIKE_RULE_ID__.name)) {
        }

        // 暂不替换
        if (adClickUrl.contains(MacroKey.__DISLIKE_TAG__.name)) {
        }

        // Start and end times both read the clock during this call, in milliseconds, so the two
        // values come out nearly equal.
        if (adClickUrl.contains(MacroKey.__EVENT_TIME_START__.name)) {
            adClickUrl =
                adClickUrl.replace(MacroKey.__EVENT_TIME_START__.name, System.currentTimeMillis().toString())
        }

        if (adClickUrl.contains(MacroKey.__EVENT_TIME_END__.name)) {
            adClickUrl =
                adClickUrl.replace(MacroKey.__EVENT_TIME_END__.name, System.currentTimeMillis().toString())
        }

        // OFFSET_X and OFFSET_Y take upPoint, the same values UP_X and UP_Y use below. If the bean
        // or upPoint is null, the token is left in place.
        if (adClickUrl.contains(MacroKey.__OFFSET_X__.name) && macroBean != null) {
            macroBean.upPoint?.x?.toString()?.let {
                adClickUrl = adClickUrl.replace(MacroKey.__OFFSET_X__.name, it)
            }
        }

        if (adClickUrl.contains(MacroKey.__OFFSET_Y__.name) && macroBean != null) {
            macroBean.upPoint?.y?.toString()?.let {
                adClickUrl = adClickUrl.replace(MacroKey.__OFFSET_Y__.name, it)
            }
        }

        // REQ_WIDTH, REQ_HEIGHT, WIDTH and HEIGHT all read requestPoint, with x as width and y as
        // height.
        if (adClickUrl.contains(MacroKey.__REQ_HEIGHT__.name) && macroBean != null) {
            macroBean.requestPoint?.y?.toString()?.let {
                adClickUrl = adClickUrl.replace(MacroKey.__REQ_HEIGHT__.name, it)
            }
        }
        if (adClickUrl.contains(MacroKey.__REQ_WIDTH__.name) && macroBean != null) {
            macroBean.requestPoint?.x?.toString()?.let {
                adClickUrl = adClickUrl.replace(MacroKey.__REQ_WIDTH__.name, it)
            }
        }
        // The name __WIDTH__ is not a substring of __REQ_WIDTH__, because only one underscore
        // precedes WIDTH there, so running this step after the REQ step cannot overwrite part of
        // it.
        if (adClickUrl.contains(MacroKey.__WIDTH__.name) && macroBean != null) {
            macroBean.requestPoint?.x?.toString()?.let {
                adClickUrl = adClickUrl.replace(MacroKey.__WIDTH__.name, it)
            }
        }

        if (adClickUrl.contains(MacroKey.__HEIGHT__.name) && macroBean != null) {
            macroBean.requestPoint?.y?.toString()?.let {
                adClickUrl = adClickUrl.replace(MacroKey.__HEIGHT__.name, it)
            }
        }
        if (adClickUrl.contains(MacroKey.__DOWN_Y__.name) && macroBean != null) {
            macroBean.downPoint?.y?.toString()?.let {
                adClickUrl = adClickUrl.replace(MacroKey.__DOWN_Y__.name, it)
            }
        }
        if (adClickUrl.contains(MacroKey.__DOWN_X__.name) && macroBean != null) {
            macroBean.downPoint?.x?.toString()?.let {
                adClickUrl = adClickUrl.replace(MacroKey.__DOWN_X__.name, it)
            }
        }
        if (adClickUrl.contains(MacroKey.__UP_Y__.name) && macroBean != null) {
            macroBean.upPoint?.y?.toString()?.let {
                adClickUrl = adClickUrl.replace(MacroKey.__UP_Y__.name, it)
            }
        }
        if (adClickUrl.contains(MacroKey.__UP_X__.name) && macroBean != null) {
            macroBean.upPoint?.x?.toString()?.let {
                adClickUrl = adClickUrl.replace(MacroKey.__UP_X__.name, it)
            }
        }
        // TIMESTAMP is whole seconds and TS is milliseconds. For example, a clock of 12345678 ms
        // gives 12345 and 12345678.
        if (adClickUrl.contains(MacroKey.__TIMESTAMP__.name)) {
            adClickUrl = adClickUrl.replace(MacroKey.__TIMESTAMP__.name, (System.currentTimeMillis() / 1000).toString())
        }
        if (adClickUrl.contains(MacroKey.__TS__.name)) {
            adClickUrl = adClickUrl.replace(MacroKey.__TS__.name, (System.currentTimeMillis()).toString())
        }
        // The price is multiplied by 100, turned into a string and encrypted with AESUtils. With
        // no bean the token stays in the URL.
        if (adClickUrl.contains(MacroKey.__AUCTION_PRICE__.name) && macroBean != null) {
            adClickUrl =
                adClickUrl.replace(
                    MacroKey.__AUCTION_PRICE__.name,
                    AESUtils.encrypt((macroBean.price * 100).toString()),
                )
        }

        // The ${AUCTION_PRICE} form uses a different scheme: the unscaled price goes through
        // WinnoticeUtil.encrytPrice. The bean is logged as JSON even when it is null.
        if (adClickUrl.contains("\${AUCTION_PRICE}")) {
            LogUtils.e("${GsonUtils.toJson(macroBean)}")
            if (macroBean != null) {
                adClickUrl =
                    adClickUrl.replace(
                        "\${AUCTION_PRICE}",
                        WinnoticeUtil.encrytPrice(macroBean.price.toString()),
                    )
            }
        }

        // OS is always the constant 0.
        if (adClickUrl.contains(MacroKey.__OS__.name)) {
            adClickUrl = adClickUrl.replace(MacroKey.__OS__.name, "0")
        }
        if (adClickUrl.contains(MacroKey.__IMEI__.name)) {
            adClickUrl = adClickUrl.replace(MacroKey.__IMEI__.name, TelephoneUtil.getImei())
        }
        // The MAC is upper-cased in the device locale and stripped of colons, so a1:b2:c3:d4:e5:f6
        // becomes A1B2C3D4E5F6. An empty address is inserted unchanged.
        if (adClickUrl.contains(MacroKey.__MAC__.name)) {
            var mac = TelephoneUtil.getMacAddress()
            if (!TextUtils.isEmpty(mac)) {
                mac =
                    mac.uppercase(
                        Locale.getDefault(),
                    ).replace(":", "")
            }
            adClickUrl = adClickUrl.replace(MacroKey.__MAC__.name, mac)
        }
        if (adClickUrl.contains(MacroKey.__OAID__.name)) {
            val oaid = TelephoneUtil.getOaid()
            adClickUrl = adClickUrl.replace(MacroKey.__OAID__.name, oaid)
        }
        // A missing IP or http.agent property becomes an empty string, so the token is still
        // removed.
        if (adClickUrl.contains(MacroKey.__IP__.name)) {
            adClickUrl = adClickUrl.replace(MacroKey.__IP__.name, TelephoneUtil.getIPAddress() ?: "")
        }
        if (adClickUrl.contains(MacroKey.__UA__.name)) {
            val userAgent = System.getProperty("http.agent")
            adClickUrl = adClickUrl.replace(MacroKey.__UA__.name, userAgent ?: "")
        }
        // 没有有效坐标时用 -999 代替
        if (adClickUrl.contains(MacroKey.__SC_DOWN_X__.name)) {
            // These four tokens are filled even without a bean. Each axis is checked on its own,
            // and a value of exactly 0 counts as missing, so rawDownPoint (0, 640) gives SC_DOWN_X
            // -999 and SC_DOWN_Y 640.
            if (macroBean?.rawDownPoint != null && macroBean.rawDownPoint.x != 0) {
                adClickUrl = adClickUrl.replace(MacroKey.__SC_DOWN_X__.name, macroBean.rawDownPoint.x.toString())
            } else {
                adClickUrl = adClickUrl.replace(MacroKey.__SC_DOWN_X__.name, "-999")
            }
        }
        if (adClickUrl.contains(MacroKey.__SC_DOWN_Y__.name)) {
            if (macroBean?.rawDownPoint != null && macroBean.rawDownPoint.y != 0) {
                adClickUrl = adClickUrl.replace(MacroKey.__SC_DOWN_Y__.name, macroBean.rawDownPoint.y.toString())
            } else {
                adClickUrl = adClickUrl.replace(MacroKey.__SC_DOWN_Y__.name, "-999")
            }
        }
        if (adClickUrl.contains(MacroKey.__SC_UP_X__.name)) {
            if (macroBean?.rawUpPoint != null && macroBean.rawUpPoint.x != 0) {
                adClickUrl = adClickUrl.replace(MacroKey.__SC_UP_X__.name, macroBean.rawUpPoint.x.toString())
            } else {
                adClickUrl = adClickUrl.replace(MacroKey.__SC_UP_X__.name, "-999")
            }
        }
        if (adClickUrl.contains(MacroKey.__SC_UP_Y__.name)) {
            if (macroBean?.rawUpPoint != null && macroBean.rawUpPoint.y != 0) {
                adClickUrl = adClickUrl.replace(MacroKey.__SC_UP_Y__.name, macroBean.rawUpPoint.y.toString())
            } else {
                adClickUrl = adClickUrl.replace(MacroKey.__SC_UP_Y__.name, "-999")
            }
        }
        // The manufacturer comes from DeviceUtils and needs no bean.
        if (adClickUrl.contains(MacroKey.__MANUFACTURER__.name)) {
            adClickUrl = adClickUrl.replace(MacroKey.__MANUFACTURER__.name, DeviceUtils.getManufacturer())
        }

        // UTC_TS and UTC_END_TS copy the bean's startTime and endTime unchanged. With no bean,
        // both tokens stay in the URL.
        if (adClickUrl.contains(MacroKey.__UTC_TS__.name) && macroBean != null) {
            adClickUrl = adClickUrl.replace(MacroKey.__UTC_TS__.name, macroBean.startTime.toString())
        }
        if (adClickUrl.contains(MacroKey.__UTC_END_TS__.name) && macroBean != null) {
            adClickUrl = adClickUrl.replace(MacroKey.__UTC_END_TS__.name, macroBean.endTime.toString())
        }
        // Any token with no matching step above comes back in the result exactly as it was in
        // source.
        return adClickUrl
    }
}
