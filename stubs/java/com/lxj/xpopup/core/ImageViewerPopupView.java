// Stand-in for XPopup's com.lxj.xpopup.core.ImageViewerPopupView: a full-screen viewer of one image, loaded by the
// XPopupImageLoader; the subclass's getImplLayoutId() is laid over it; a tap on the image closes it. This stand-in
// draws no page indicator, placeholder or save button (the isShow* switches are only recorded).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    protected Object url;
    protected XPopupImageLoader imageLoader;
    protected int bgColor = Color.rgb(32, 36, 46);
    protected boolean isShowIndicator = true;
    protected boolean isShowPlaceholder = true;
    protected boolean isShowSaveBtn = true;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public ImageViewerPopupView isShowIndicator(boolean show) {
        isShowIndicator = show;
        return this;
    }

    public ImageViewerPopupView isShowPlaceholder(boolean show) {
        isShowPlaceholder = show;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        isShowSaveBtn = show;
        return this;
    }

    @Override
    protected void initPopupContent() {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dismiss());
        addView(image, new LayoutParams(-1, -1));
        super.initPopupContent();
        if (getPopupImplView() != null) getPopupImplView().setClickable(false); // taps fall through to the image
        if (imageLoader != null && url != null) imageLoader.loadImage(0, url, image);
    }

    @Override
    public BasePopupView show() {
        super.show();
        setBackgroundColor(bgColor);
        return this;
    }
}
