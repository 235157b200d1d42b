/*
 * Popup callback whose dismiss handler only calls the base SimpleCallback behaviour and adds
 * nothing.
 */
package com.zalnorex.chatbot.ui.mediaGpt

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class VoiceSelectorPopupCallback: SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
    }
}
