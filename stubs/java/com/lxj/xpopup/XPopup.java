// Stand-in for XPopup (com.lxj.xpopup:XPopup 2.x, li-xiaojun), not served by any registry:
// the Builder chain the app calls, filling a PopupInfo and handing it to a custom BasePopupView.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        /**
         * The context is dropped here, whereas the library's Builder keeps it.
         */
        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(boolean b) { popupInfo.isDismissOnBackPressed = b; return this; }

        public Builder dismissOnTouchOutside(boolean b) { popupInfo.isDismissOnTouchOutside = b; return this; }

        public Builder hasStatusBar(boolean b) { popupInfo.hasStatusBar = b; return this; }

        public Builder hasShadowBg(boolean b) { popupInfo.hasShadowBg = b; return this; }

        public Builder shadowBgColor(int color) { popupInfo.shadowBgColor = color; return this; }

        public Builder autoOpenSoftInput(boolean b) { popupInfo.autoOpenSoftInput = b; return this; }

        public Builder atView(View view) { popupInfo.atView = view; return this; }

        public Builder offsetX(int x) { popupInfo.offsetX = x; return this; }

        public Builder isDestroyOnDismiss(boolean b) { popupInfo.isDestroyOnDismiss = b; return this; }

        public Builder setPopupCallback(SimpleCallback callback) { popupInfo.xPopupCallback = callback; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
