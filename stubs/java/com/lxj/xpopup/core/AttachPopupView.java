// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView: a BasePopupView whose content sits
// next to the Builder's atView (below it, or above when there is no room), shifted by offsetX.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
        implGravity = Gravity.TOP | Gravity.START;
    }
}
