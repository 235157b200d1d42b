/*
 * Sends ad tracking callbacks. adRequest filters a list of URLs and passes each one to
 * toAdCallback. That method fills in macros from a MacroBean and fires a GET request whose result
 * is only logged.
 */
package com.zalnorex.chatbot.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zalnorex.chatbot.bean.MacroBean
import com.zalnorex.chatbot.ui.adx.util.MacroReplace
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * @Description:AdX回调上报公用类
 */
object AdXManner {
    private val TAG = "AdXManner"
    fun getTAG(): String {
        return TAG
    }

    fun adRequest(url: List<String>?, macroBean: MacroBean) {
        // A null list does nothing, and an empty list sends no requests.
        if (url != null) {
            for (s in url) {
                // Only strings starting with http, which includes https, are requested. Any other
                // entry is skipped without notice.
                if (s.startsWith("http") || s.startsWith("https")) {
                    toAdCallback(s, macroBean)
                }
            }
        }
    }
    //通知回调-需要宏替换
    /**
     * url 请求url中需要设置宏替换
     * macroBean 宏替换参数
     * */
    fun toAdCallback(url: String, macroBean: MacroBean? = null) {
        LogUtils.e("请求广告回调入参" + GsonUtils.toJson(macroBean))

        // Macros are replaced before the request is sent. macroBean is null when the caller relies
        // on the default.
        val reallyUrl = MacroReplace.replaceAll(url, macroBean)

        // The request runs through OkHttpUtils with a callback, so this method does not wait for
        // it. Errors are only logged, with no retry and no signal to the caller.
        OkHttpUtils.get().url(reallyUrl).build().execute(object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                LogUtils.e("广告回调onError" + e + "id:" + id)
            }

            override fun onResponse(response: String, id: Int) {
                LogUtils.e("广告回调onResponse" + response + "id:" + id)
            }
        })
    }
}
