/*
 * Popup callback tied to a MediaGptActivity that reacts when the popup is dismissed.
 */
package com.zalnorex.chatbot.ui.mediaGpt

import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class BuyVipVoicePopupCallback(val activity:MediaGptActivity):SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
        // Shows the voice area on every dismissal, whatever closed the popup.
        activity.binding.flVoice.visibility= View.VISIBLE
    }
}
