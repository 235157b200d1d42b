/*
 * Extends Glide's RequestBuilder so that every chained option keeps returning GlideRequest, which
 * lets the app's presets be called anywhere in a chain. Each override calls the RequestBuilder
 * method and casts its result back. The four preset methods at the end pass this builder to
 * GlideAppExtension and cast its result the same way. The casts hold because RequestBuilder
 * methods return either this builder or a copy made through clone(), and Object.clone keeps
 * GlideRequest as the runtime class.
 */
package com.mp.common.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Builds a request for another result type that starts from an existing builder's settings;
     * getDownloadOnlyRequest uses it to switch to File.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other){
        super(transcodeClass, other);
    }
    /**
     * Package-private, so only code in this package can create requests from a Glide instance and
     * RequestManager.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context)
            {
        super(glide, requestManager, transcodeClass, context);
    }

            /**
             * Turns this request into one that yields the downloaded File by applying
             * DOWNLOAD_ONLY_OPTIONS over the copied settings. The apply call goes through the
             * override below, so the result is already a GlideRequest.
             */
            @NonNull
            @Override
            @CheckResult
            protected GlideRequest<File> getDownloadOnlyRequest() {
                return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
            }

            /**
             * Loads at a fraction of the target size; Glide rejects values outside 0 to 1 with an
             * IllegalArgumentException.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> sizeMultiplier(float value) {
                return (GlideRequest)super.sizeMultiplier(value);
            }
        
            /**
             * Lets source loads for this request use an unbounded thread pool instead of the
             * default bounded one.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
                return (GlideRequest)super.useUnlimitedSourceGeneratorsPool(flag);
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
                return (GlideRequest)super.useAnimationPool(flag);
            }
        
            /**
             * With true, a resource that is not already in a cache fails instead of being fetched.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
                return (GlideRequest)super.onlyRetrieveFromCache(flag);
            }
        
            /**
             * Controls what is read from and written to the disk cache; for example,
             * DiskCacheStrategy.NONE skips it entirely.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
                return (GlideRequest)super.diskCacheStrategy(strategy);
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
                return (GlideRequest)super.priority(priority);
            }
        
            /**
             * The placeholder shows while loading, the fallback shows when the model is null, and
             * the error drawable shows when the load fails. Each has a Drawable and a resource-id
             * overload.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
                return (GlideRequest)super.placeholder(drawable);
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> placeholder(@DrawableRes int id) {
                return (GlideRequest)super.placeholder(id);
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
                return (GlideRequest)super.fallback(drawable);
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> fallback(@DrawableRes int id) {
                return (GlideRequest)super.fallback(id);
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
                return (GlideRequest)super.error(drawable);
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> error(@DrawableRes int id) {
                return (GlideRequest)super.error(id);
            }
        
            /**
             * Theme used when resolving resource-id drawables such as the placeholder.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
                return (GlideRequest)super.theme(theme);
            }
        
            /**
             * With true, the in-memory cache is neither read nor written for this request.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
                return (GlideRequest)super.skipMemoryCache(skip);
            }
        
            /**
             * Fixes the decode size in pixels instead of using the target view's size;
             * override(size) below uses the same value for width and height.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> override(int width, int height) {
                return (GlideRequest)super.override(width, height);
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> override(int size) {
                return (GlideRequest)super.override(size);
            }
        
            /**
             * Mixed into the cache key, so changing the key forces a fresh load of the same model.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> signature(@NonNull Key key) {
                return (GlideRequest)super.signature(key);
            }
        
            /**
             * Sets one decoder or encoder option; the value's type must match the option's type
             * parameter.
             */
            @NonNull
            @Override
            @CheckResult
            public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
                return (GlideRequest)super.set(option, value);
            }
        
            /**
             * Restricts decoding to resources of this class, for example Bitmap.class.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
                return (GlideRequest)super.decode(clazz);
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
                return (GlideRequest)super.encodeFormat(format);
            }
        
            /**
             * Quality for re-encoding bitmaps, from 0 to 100; Glide rejects values outside that
             * range.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> encodeQuality(int value) {
                return (GlideRequest)super.encodeQuality(value);
            }
        
            /**
             * Picks the frame of a video source at this time, in microseconds.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> frame(long value) {
                return (GlideRequest)super.frame(value);
            }
        
            /**
             * Preferred bitmap config; for example, PREFER_RGB_565 uses 2 bytes per pixel instead
             * of 4.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
                return (GlideRequest)super.format(format);
            }
        
            /**
             * Rules out hardware bitmaps, whose pixels cannot be read or drawn into a software
             * canvas.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> disallowHardwareConfig() {
                return (GlideRequest)super.disallowHardwareConfig();
            }
        
            /**
             * Decides how the source is scaled down toward the requested size before any
             * transformation.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
                return (GlideRequest)super.downsample(strategy);
            }
        
            /**
             * Timeout in milliseconds for network fetches.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> timeout(int value) {
                return (GlideRequest)super.timeout(value);
            }
        
            /**
             * The optional variants apply only where a transformation exists for the decoded type
             * and otherwise leave it as is, while the plain variants make the transformation
             * required.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> optionalCenterCrop() {
                return (GlideRequest)super.optionalCenterCrop();
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> centerCrop() {
                return (GlideRequest)super.centerCrop();
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> optionalFitCenter() {
                return (GlideRequest)super.optionalFitCenter();
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> fitCenter() {
                return (GlideRequest)super.fitCenter();
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> optionalCenterInside() {
                return (GlideRequest)super.optionalCenterInside();
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> centerInside() {
                return (GlideRequest)super.centerInside();
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> optionalCircleCrop() {
                return (GlideRequest)super.optionalCircleCrop();
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> circleCrop() {
                return (GlideRequest)super.circleCrop();
            }
        
            /**
             * Applies one bitmap transformation; the varargs overload below applies several in the
             * order given.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
                return (GlideRequest)super.transform(transformation);
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
                return (GlideRequest)super.transform(transformations);
            }

            /**
             * Older alias of transform(Transformation...); the suppressed warnings come from the
             * generic varargs parameter.
             */
            @SuppressWarnings({"unchecked", "varargs"})
            @NonNull
            @Override
            @CheckResult
            @Deprecated
            public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
                return (GlideRequest)super.transforms(transformations);
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
                return (GlideRequest)super.optionalTransform(transformation);
            }
        
            @NonNull
            @Override
            @CheckResult
            public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
                return (GlideRequest)super.optionalTransform(clazz, transformation);
            }
        
            /**
             * Registers a transformation for a single resource class, for example Bitmap.class.
             */
            @NonNull
            @Override
            @CheckResult
            public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
                return (GlideRequest)super.transform(clazz, transformation);
            }
        
            /**
             * Drops every transformation set so far, including those added by earlier presets in
             * the same chain.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> dontTransform() {
                return (GlideRequest)super.dontTransform();
            }
        
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> dontAnimate() {
                return (GlideRequest)super.dontAnimate();
            }
        
            /**
             * Merges another set of options into this one, with values set in options overwriting
             * this builder's. The GlideAppExtension presets use this to add RoundedCorners.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
                return (GlideRequest)super.apply(options);
            }
        
            /**
             * Animation used when the resource appears, such as a cross-fade.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
                return (GlideRequest)super.transition(options);
            }
        
            /**
             * Replaces any listeners already set, while addListener below appends to them.
             */
            @NonNull
            @Override
            public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
                return (GlideRequest)super.listener(listener);
            }
        
            @NonNull
            @Override
            public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
                return (GlideRequest)super.addListener(listener);
            }
        
            /**
             * On failure, runs the given request in place of only showing the error drawable.
             */
            @NonNull
            @Override
            public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder) {
                return (GlideRequest)super.error(builder);
            }
        
            /**
             * On failure, loads this other model with the same options.
             */
            @NonNull
            @Override
            public GlideRequest<TranscodeType> error(@Nullable Object model) {
                return (GlideRequest)super.error(model);
            }
        
            /**
             * Loads the given request alongside the main one and shows its result until the main
             * one finishes.
             */
            @NonNull
            @Override
            public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> builder) {
                return (GlideRequest)super.thumbnail(builder);
            }
        
            @SafeVarargs
                    @SuppressWarnings({"varargs"})
            @NonNull
            @Override
            public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... builders) {
                return (GlideRequest)super.thumbnail(builders);
            }
        
            @NonNull
            @Override
            public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> list) {
                return (GlideRequest)super.thumbnail(list);
            }
        
            /**
             * Older form that shows the same model scaled by sizeMultiplier while the full one
             * loads.
             */
            @NonNull
            @Override
            @Deprecated
            public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
                return (GlideRequest)super.thumbnail(sizeMultiplier);
            }
        
            /**
             * The model's type selects the loader; the typed overloads below let each argument
             * resolve without a cast.
             */
            @NonNull
            @Override
            public GlideRequest<TranscodeType> load(@Nullable Object model) {
                return (GlideRequest)super.load(model);
            }
        
            /**
             * A Bitmap or Drawable is already decoded in memory, so Glide skips the disk cache for
             * it.
             */
            @NonNull
            @Override
            public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
                return (GlideRequest)super.load(bitmap);
            }
        
            @NonNull
            @Override
            public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
                return (GlideRequest)super.load(drawable);
            }
        
            @NonNull
            @Override
            public GlideRequest<TranscodeType> load(@Nullable String string) {
                return (GlideRequest)super.load(string);
            }
        
            @NonNull
            @Override
            public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
                return (GlideRequest)super.load(uri);
            }
        
            @NonNull
            @Override
            public GlideRequest<TranscodeType> load(@Nullable File file) {
                return (GlideRequest)super.load(file);
            }
        
            /**
             * Takes a raw or drawable resource id.
             */
            @NonNull
            @Override
            public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer id) {
                return (GlideRequest)super.load(id);
            }
        
            @NonNull
            @Override
            @Deprecated
            public GlideRequest<TranscodeType> load(@Nullable URL url) {
                return (GlideRequest)super.load(url);
            }
        
            /**
             * Takes encoded image bytes.
             */
            @NonNull
            @Override
            public GlideRequest<TranscodeType> load(@Nullable byte[] bytes) {
                return (GlideRequest)super.load(bytes);
            }
        
            /**
             * Returns an independent copy, so options changed on it leave this builder unchanged.
             */
            @NonNull
            @Override
            @CheckResult
            public GlideRequest<TranscodeType> clone() {
                return (GlideRequest)super.clone();
            }
        

        @NonNull
        @CheckResult
        public GlideRequest<TranscodeType> applyAvatar(int size) {
           return (GlideRequest<TranscodeType>) GlideAppExtension.applyAvatar(this, size);
        }
    
        /**
         * Rounds corners by a radius given in dp and uses the notice drawable both while loading
         * and on error.
         */
        @NonNull
        @CheckResult
        public GlideRequest<TranscodeType> applyNotice(int roundingRadius) {
            return (GlideRequest<TranscodeType>) GlideAppExtension.applyNotice(this, roundingRadius);
        }
    
        /**
         * Rounds corners by a radius given in dp and uses the standard loading and error
         * drawables.
         */
        @NonNull
        @CheckResult
        public GlideRequest<TranscodeType> applyItemImage(int roundingRadius) {
            return (GlideRequest<TranscodeType>) GlideAppExtension.applyItemImage(this, roundingRadius);
        }
    
        /**
         * Loads at sizeMultiplier of the target size, for example 0.25 for a quarter, with the
         * standard loading and error drawables.
         */
        @NonNull
        @CheckResult
        public GlideRequest<TranscodeType> applySizeMultiplier(float sizeMultiplier) {
            return (GlideRequest<TranscodeType>) GlideAppExtension.applySizeMultiplier(this, sizeMultiplier);
        }
    
    }
