/*
 * Holds static option presets that GlideRequest's applyAvatar, applyNotice, applyItemImage and
 * applySizeMultiplier delegate to. Each one takes request options, adds a placeholder, an error
 * drawable and one size or shape setting, and returns the result of the chain for the caller to
 * cast back.
 */
package com.mp.common.glide;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.mp.common.R;
import com.mp.common.utils.DisplayUtil;

public class GlideAppExtension {

    private GlideAppExtension() {
    }

    /**
     * override(size) asks for a size-by-size square, so 120 decodes at 120x120 px, and circleCrop
     * then cuts that square into a circle.
     */
    public static BaseRequestOptions<?> applyAvatar(BaseRequestOptions<?> options, int size) {
        return options
                .placeholder(R.drawable.icon_image_loading)
                .error(R.drawable.icon_image_error)
                .override(size)
                .circleCrop();
    }

    public static BaseRequestOptions<?> applyNotice(BaseRequestOptions<?> options, int roundingRadius) {
        // The radius argument is in dp; DisplayUtil.dp2px converts it to pixels before
        // RoundedCorners uses it.
        return options
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(roundingRadius))))
                .placeholder(R.drawable.ic_chat_notice_no)
                .error(R.drawable.ic_chat_notice_no);
    }

    public static BaseRequestOptions<?> applyItemImage(BaseRequestOptions<?> options, int roundingRadius) {
        return options
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(roundingRadius))))
                .placeholder(R.drawable.icon_image_loading)
                .error(R.drawable.icon_image_error);
    }

    /**
     * Glide accepts only multipliers from 0 to 1, so 0.5 loads at half the target's size.
     */
    public static BaseRequestOptions<?> applySizeMultiplier(BaseRequestOptions<?> options, float sizeMultiplier) {
        return options
                .sizeMultiplier(sizeMultiplier)
                .placeholder(R.drawable.icon_image_loading)
                .error(R.drawable.icon_image_error);
    }

}
