/*
 * XPopup bottom sheet showing the voice selector layout, never taller than three quarters of the
 * screen height, so 1800 pixels on a 2400-pixel screen.
 */
package com.mc.session.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mc.session.R
import com.mp.common.utils.DisplayUtil

class VoiceSelectorPop(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_voice_selector
    }

    override fun getMaxHeight(): Int {
        return DisplayUtil.getScreenHeight() * 3 / 4
    }
}
