/*
 * Lets callers chain Glide request settings while keeping the builder typed as GlideRequest and
 * its options typed as GlideOptions. Each option setter works on this builder's requestOptions
 * field and returns this. If the current options are plain RequestOptions, the setter first copies
 * them into a new GlideOptions and then applies the setting. The remaining overrides delegate to
 * RequestBuilder and narrow the return type with a cast. GlideRequests creates these builders
 * through the three-argument constructor, and getDownloadOnlyRequest derives a File request from
 * an existing one.
 */
package com.melvetix.android.context;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;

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
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@link RequestBuilder} whose option setters return a {@code GlideRequest}, keeping the request
 * options as {@link GlideOptions}.
 *
 * @param <TranscodeType> The type of resource that will be transcoded from the decoded and
 *                        transformed resource.
 * @see GlideOptions
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copies the state of another builder under a new transcode class; getDownloadOnlyRequest uses
     * it to turn this request into a File request without losing the model or settings already
     * given.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * GlideRequests.as calls this to start a fresh builder bound to that manager and to the
     * requested result class.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass) {
        super(glide, requestManager, transcodeClass);
    }

    // Wraps the download-only request in a GlideRequest.
    @Override
    @CheckResult
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // The copy keeps this builder's model and settings, and DOWNLOAD_ONLY_OPTIONS is layered
        // on top of them; the overridden apply already returns GlideRequest, so no cast is needed
        // here.
        return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    // Option setters that return GlideRequest instead of RequestBuilder.

    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            // Stores whatever the GlideOptions setter returns back into requestOptions, so the
            // builder reads the result of the latest setter. As an example of the setting itself,
            // sizeMultiplier(0.5f) on a 200 by 100 target loads the image at 100 by 50.
            requestOptions = ((GlideOptions) getMutableOptions()).sizeMultiplier(sizeMultiplier);
        } else {
            // Plain RequestOptions are copied into a new GlideOptions through apply, so earlier
            // settings survive the change of type; the result replaces requestOptions, which lets
            // later setters take the first branch.
            requestOptions = new GlideOptions().apply(requestOptions).sizeMultiplier(sizeMultiplier);
        }

        // Each setter here changes this builder rather than a copy, so a builder reused for two
        // loads carries settings from both; call clone first to branch off a separate builder. The
        // same pattern repeats in every setter below.
        return this;
    }

    /**
     * With true, source loading runs on Glide's unbounded source executor instead of the default
     * bounded pool.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).useUnlimitedSourceGeneratorsPool(flag);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).useUnlimitedSourceGeneratorsPool(flag);
        }

        return this;
    }

    /**
     * With true, the load completes only from memory or disk cache and fails instead of fetching
     * from the model's source.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).onlyRetrieveFromCache(flag);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).onlyRetrieveFromCache(flag);
        }

        return this;
    }

    /**
     * The strategy decides whether the original source data, the transformed resource, both or
     * neither are written to the disk cache and read back from it.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).diskCacheStrategy(strategy);
        }

        return this;
    }

    /**
     * Priority is a hint for ordering this load relative to other loads that are waiting to start.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> priority(Priority priority) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).priority(priority);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).priority(priority);
        }

        return this;
    }

    /**
     * The placeholder is shown while the load is in progress; this Drawable overload and the
     * resource-id overload below are two ways of giving the same setting.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).placeholder(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).placeholder(drawable);
        }

        return this;
    }

    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).placeholder(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).placeholder(resourceId);
        }

        return this;
    }

    /**
     * The fallback is shown when the model passed to load is null; with no fallback set, Glide
     * shows the error drawable instead, and with neither set, the placeholder.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> fallback(Drawable drawable) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).fallback(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fallback(drawable);
        }

        return this;
    }

    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> fallback(int resourceId) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).fallback(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fallback(resourceId);
        }

        return this;
    }

    /**
     * The error drawable is shown when the load fails, and also for a null model when no fallback
     * is set.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> error(Drawable drawable) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).error(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).error(drawable);
        }

        return this;
    }

    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> error(int resourceId) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).error(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).error(resourceId);
        }

        return this;
    }

    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).theme(theme);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).theme(theme);
        }

        return this;
    }

    /**
     * With true, the memory cache is neither read nor written for this load; disk caching is still
     * governed by diskCacheStrategy.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).skipMemoryCache(skip);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).skipMemoryCache(skip);
        }

        return this;
    }

    /**
     * Loads at exactly these pixel dimensions instead of the target's measured size; for example,
     * override(300, 200) decodes for a 300 by 200 result even when the view is larger.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> override(int width, int height) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).override(width, height);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).override(width, height);
        }

        return this;
    }

    /**
     * Shorthand for a square size: override(128) behaves like override(128, 128).
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> override(int size) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).override(size);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).override(size);
        }

        return this;
    }

    /**
     * The key becomes part of the cache key, so changing it makes earlier cached results for the
     * same model miss and forces a fresh load.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> signature(Key key) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).signature(key);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).signature(key);
        }

        return this;
    }

    /**
     * The type parameter ties the value to the type that the Option declares, so a value of the
     * wrong type fails to compile instead of failing at load time.
     */
    @SuppressWarnings({"unchecked"})
    public <T> GlideRequest<TranscodeType> set(Option<T> option, T value) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).set(option, value);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).set(option, value);
        }

        return this;
    }

    /**
     * Sets the resource class to decode into, which selects the decoders Glide uses for this load.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> decode(Class<?> clazz) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).decode(clazz);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).decode(clazz);
        }

        return this;
    }

    /**
     * Format used when Glide encodes bitmap resources, for example when writing transformed
     * results to its disk cache.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).encodeFormat(format);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).encodeFormat(format);
        }

        return this;
    }

    /**
     * Quality for the chosen compress format, on the 0 to 100 scale used by Bitmap.compress;
     * lossless formats such as PNG ignore it.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).encodeQuality(quality);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).encodeQuality(quality);
        }

        return this;
    }

    /**
     * Selects a single video frame at this time in microseconds; for example, 2000000 picks the
     * frame at two seconds.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).frame(frameTimeMicros);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).frame(frameTimeMicros);
        }

        return this;
    }

    /**
     * Preferred bitmap config for decoding; it is a preference, so the decoder may still fall back
     * to another config.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> format(DecodeFormat format) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).format(format);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).format(format);
        }

        return this;
    }

    /**
     * Keeps decoded bitmaps out of the hardware config, which matters when the pixels must be read
     * back or drawn on a software canvas.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).disallowHardwareConfig();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).disallowHardwareConfig();
        }

        return this;
    }

    /**
     * Controls how the source is scaled down toward the requested size while decoding, before any
     * transformation runs.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).downsample(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).downsample(strategy);
        }

        return this;
    }

    /**
     * Timeout in milliseconds for the loaders that read Glide's timeout option.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> timeout(int timeout) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).timeout(timeout);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).timeout(timeout);
        }

        return this;
    }

    /**
     * Each optional transformation is applied only to resource types that have a matching
     * transformation, while the plain form, as in centerCrop below, makes a missing match an
     * error.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCenterCrop();
        }

        return this;
    }

    /**
     * Scales the image to fill the whole target and crops whatever overflows it.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> centerCrop() {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).centerCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).centerCrop();
        }

        return this;
    }

    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> optionalFitCenter() {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalFitCenter();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalFitCenter();
        }

        return this;
    }

    /**
     * Scales the image up or down until it fits entirely inside the target, keeping its aspect
     * ratio.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> fitCenter() {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).fitCenter();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fitCenter();
        }

        return this;
    }

    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> optionalCenterInside() {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterInside();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCenterInside();
        }

        return this;
    }

    /**
     * Like fitCenter, but it never scales up, so an image smaller than the target keeps its size.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> centerInside() {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).centerInside();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).centerInside();
        }

        return this;
    }

    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalCircleCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCircleCrop();
        }

        return this;
    }

    /**
     * Center-crops the image to a circle, leaving the corners transparent.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> circleCrop() {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).circleCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).circleCrop();
        }

        return this;
    }

    /**
     * Replaces any transformation set before rather than adding to it; use transforms to keep more
     * than one.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).transform(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transform(transformation);
        }

        return this;
    }

    /**
     * Applies all the given transformations, one after another in the order given, as a single
     * combined transformation.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).transforms(transformations);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transforms(transformations);
        }

        return this;
    }

    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(transformation);
        }

        return this;
    }

    /**
     * Registers the transformation only for resoureClass and leaves transformations for other
     * resource classes untouched.
     */
    @SuppressWarnings({"unchecked"})
    public <T> GlideRequest<TranscodeType> optionalTransform(Class<T> resoureClass, Transformation<T> transformation) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(resoureClass, transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(resoureClass, transformation);
        }

        return this;
    }

    /**
     * Required counterpart of the per-class method above.
     */
    @SuppressWarnings({"unchecked"})
    public <T> GlideRequest<TranscodeType> transform(Class<T> resoureClass, Transformation<T> transformation) {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).transform(resoureClass, transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transform(resoureClass, transformation);
        }

        return this;
    }

    /**
     * Drops every transformation set so far, so the resource is used as it was decoded.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> dontTransform() {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).dontTransform();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).dontTransform();
        }

        return this;
    }

    /**
     * Turns off the transition animation used when the loaded resource is displayed.
     */
    @SuppressWarnings({"unchecked"})
    public GlideRequest<TranscodeType> dontAnimate() {
        // use GlideOptions if necessary to get GlideOptions method
        if(getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).dontAnimate();
        }

        return this;
    }

    @Override
    public GlideRequest<TranscodeType> apply(RequestOptions o) {
        // RequestBuilder.apply returns the same builder, and this object is a GlideRequest, so the
        // cast holds; the same reasoning covers the casts in the overrides below.
        return (GlideRequest<TranscodeType>) super.apply(o);
    }

    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> o) {
        return (GlideRequest<TranscodeType>) super.transition(o);
    }

    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        // Replaces any listener set earlier; the builder keeps only one.
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> builder) {
        // The thumbnail request runs alongside this one, and its result is shown until the full
        // load finishes.
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // Loads a thumbnail at this fraction of the target size; for example, 0.25f on a 400 by
        // 400 target yields a 100 by 100 thumbnail.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        // Any model type with a registered loader is accepted here, including ThumborModel through
        // the loader that MelvetixGlideModule registers.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<TranscodeType> load(URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    public GlideRequest<TranscodeType> load(byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // A copy to branch from before calling setters, which otherwise change this builder in
        // place; @CheckResult flags calls whose returned copy is ignored.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
