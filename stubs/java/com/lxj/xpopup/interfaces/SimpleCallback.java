// Stand-in for XPopup's com.lxj.xpopup.interfaces.SimpleCallback: popup callbacks with empty defaults.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void onDismiss(BasePopupView popupView) {
    }
}
