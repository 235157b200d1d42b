// Stand-in for XPopup's com.lxj.xpopup.core.DrawerPopupView: a BasePopupView whose content sits
// as a full-height drawer at the start edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
        implGravity = Gravity.START;
    }
}
