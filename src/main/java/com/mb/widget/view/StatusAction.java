/*
 * Lets any class that supplies a StatusLayout show loading, empty and error states over its
 * content, or hide them, through default methods. Each show path ends in the Drawable overload,
 * which shows the layout before it sets the icon, hint and retry listener.
 */
package com.mb.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.mb.widget.R;

/**
 * 状态布局意图：实现类给出 StatusLayout，即可显示加载中、空数据、错误
 */
public interface StatusAction {

    StatusLayout getStatusLayout();

    default void showLoading() {
        StatusLayout layout = getStatusLayout();
        // Loading uses the platform's indeterminate progress drawable with an empty hint and no
        // retry button.
        showLayout(ContextCompat.getDrawable(layout.getContext(), android.R.drawable.progress_indeterminate_horizontal), "", null);
    }

    default void showComplete() {
        StatusLayout layout = getStatusLayout();
        // Does nothing when there is no layout or when it is not showing.
        if (layout != null && layout.isShow()) {
            layout.hide();
        }
    }

    default void showEmpty() {
        showLayout(R.drawable.status_empty_ic, R.string.status_layout_no_data, null);
    }

    /**
     * 没有网络时提示检查网络，否则提示请求错误
     */
    @SuppressWarnings("deprecation")
    default void showError(StatusLayout.OnRetryListener listener) {
        // The network hint is chosen only when a connectivity service exists and reports no active
        // or no connected network; a missing service falls back to the request error.
        ConnectivityManager manager = ContextCompat.getSystemService(getStatusLayout().getContext(), ConnectivityManager.class);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (manager != null && (info == null || !info.isConnected())) {
            showLayout(R.drawable.status_network_ic, R.string.status_layout_error_network, listener);
            return;
        }
        showLayout(R.drawable.status_error_ic, R.string.status_layout_error_request, listener);
    }

    default void showLayout(int drawableId, int stringId, StatusLayout.OnRetryListener listener) {
        Context context = getStatusLayout().getContext();
        showLayout(ContextCompat.getDrawable(context, drawableId), context.getString(stringId), listener);
    }

    default void showLayout(Drawable drawable, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        // show must come first because it creates the child views that the setters below use.
        layout.show();
        layout.setIcon(drawable);
        layout.setHint(hint);
        layout.setOnRetryListener(listener);
    }
}
