package com.zalnorex.chatbot.ui.mediaGpt

import com.alibaba.idst.nui.NativeNui

internal object MediaGptActivityNuiInstanceClosure2 : () -> NativeNui {
    override fun invoke(): NativeNui {
       return NativeNui()
    }
}
