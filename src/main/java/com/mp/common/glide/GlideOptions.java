package com.mp.common.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 生成的请求选项类型（本应用没有 @GlideOption 静态方法）
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
