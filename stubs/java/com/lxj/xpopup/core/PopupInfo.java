// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo: the options a Builder collects for one popup.
package com.lxj.xpopup.core;

import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasStatusBar = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = Color.parseColor("#7F000000");
    public boolean autoOpenSoftInput = false;
    public View atView;
    public int offsetX;
    public boolean isDestroyOnDismiss = false;
    public SimpleCallback xPopupCallback;
}
