/*
 * Extends Glide's request builder so that every fluent option call hands back a GlideRequest and
 * chains can keep using this type. Most overrides cast whatever the base method returns. The load
 * overloads taking Object, String, Uri or File return this builder, as do listener and transition.
 * The varargs transform chooses its path by how many transformations it gets: one is handled by
 * the single-transformation override, and none passes an empty array to the base. Options set here
 * build up on the builder that later gets a target.
 */
package app.image.load;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * The constructor passes everything to the base builder unchanged; transcodeClass fixes the
     * resource type of the request, such as Drawable for the requests made by the image loader
     * helpers.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // A null argument throws a NullPointerException with this message before the base builder
        // is touched.
        Preconditions.checkNotNull(transitionOptions, "Argument must not be null");
        // The base return value is dropped and this builder is returned, so the chain stays on the
        // instance the caller holds.
        super.transition(transitionOptions);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> signature(Key value) {
        // The cast only narrows the return type; the key itself is handled entirely by the base
        // builder.
        return (GlideRequest<TranscodeType>) super.signature(value);
    }

    // Several transformations are combined into one MultiTransformation.
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        BaseRequestOptions<?> options;
        // For example, passing a crop and a rounding transformation gives a single
        // MultiTransformation that applies them in array order.
        if (transformations.length > 1) {
            options = super.transform(new MultiTransformation<>(transformations));
        } else if (transformations.length == 1) {
            // This calls the single-argument override below, not the base varargs method, so one
            // transformation is never wrapped.
            options = transform(transformations[0]);
        } else {
            // With an empty array the base varargs method is still called, and this builder is
            // returned instead of the base result.
            super.transform(transformations);
            options = this;
        }
        // A null array fails earlier, with a NullPointerException when its length is read.
        return (GlideRequest<TranscodeType>) options;
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override
    public GlideRequest<TranscodeType> override(int size) {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        // Every load overload here stores the model through the base class's load(Object), which
        // also sets the model flag; load(Integer) goes through its own base overload.
        super.load((Object) model);
        // Returning this rather than the base result keeps the model on the same builder the
        // caller goes on configuring.
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(String model) {
        super.load((Object) model);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri url) {
        super.load((Object) url);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(File file) {
        super.load((Object) file);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        // As with load, the base result is dropped and this builder is returned.
        super.listener(listener);
        return this;
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Width and height are passed through unchanged to the base override.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> error(Drawable errorDrawable) {
        return (GlideRequest<TranscodeType>) super.error(errorDrawable);
    }

    @Override
    public GlideRequest<TranscodeType> error(int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(Drawable placeholderDrawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(placeholderDrawable);
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        // Unlike the other load overloads, this one returns the base result cast to this type.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // Image loader helpers call this before applying their options, so the decoded bitmaps
        // avoid the hardware config.
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // The cast holds because the copy is made by the base clone chain, which keeps the runtime
        // class of this builder.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
