package com.zalnorex.chatbot.ui.mediaGpt

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class MediaGptActivityInitViewClosure1x1: SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
    }
}
