/*
 * Function object that returns a new NativeNui on each call.
 */
package com.zalnorex.chatbot.ui.mediaGpt

import com.alibaba.idst.nui.NativeNui

internal object NativeNuiFactory : () -> NativeNui {
    override fun invoke(): NativeNui {
       return NativeNui()
    }
}
