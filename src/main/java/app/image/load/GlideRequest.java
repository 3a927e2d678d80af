package app.image.load;

import O00000oo.O00000oo.O000000o.O0000oO0.O00000oo_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Builder typed to the transcode class, so chained calls keep returning GlideRequest. Each
 * override casts what the base class returns, so a base method that returned another builder type
 * would fail that cast at run time.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        AppUtils.checkNotNull(transitionOptions, "Argument must not be null");
        // The options are checked against null, then stored, and the flag beside them is cleared.
        O000OO00 = transitionOptions;
        O000OOoO = false;
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> O000000o(O00000oo_2 value) {
        return (GlideRequest<TranscodeType>) super.O000000o(value);
    }

    // Several transformations are combined into one MultiTransformation.
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        BaseRequestOptions<?> options;
        // An empty array falls through to the last branch and returns this builder unchanged apart
        // from that call; one element is applied alone; two or more are wrapped in a single
        // MultiTransformation, so they run in the order given.
        if (transformations.length > 1) {
            // The true flag marks the combined transformation as required, the same as the
            // single-element path through transform(Transformation).
            options = transform(new MultiTransformation<>(transformations), true);
        } else if (transformations.length == 1) {
            options = transform(transformations[0]);
        } else {
            O0000o0o();
            options = this;
        }
        return (GlideRequest<TranscodeType>) options;
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // The true flag marks the single transformation as required.
        return (GlideRequest<TranscodeType>) transform(transformation, true);
    }

    @Override
    public GlideRequest<TranscodeType> O00000Oo(int resourceId) {
        return (GlideRequest<TranscodeType>) super.O00000Oo(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        // Every load overload that stores the model here also sets the same flag to true, and none
        // calls the base class; load(Integer) goes through the base class instead, so keep these
        // in step when changing one.
        O000OO0o = model;
        O000OOoo = true;
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(String model) {
        O000OO0o = model;
        O000OOoo = true;
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri url) {
        O000OO0o = url;
        O000OOoo = true;
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(File file) {
        O000OO0o = file;
        O000OOoo = true;
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    public GlideRequest<TranscodeType> O000000o(RequestListener<TranscodeType> listener) {
        // Unlike the other overrides, this one ignores the base result and returns this builder
        // itself.
        super.O000000o(listener);
        return this;
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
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
    public GlideRequest<TranscodeType> O00000Oo(boolean isModelCacheable) {
        return (GlideRequest<TranscodeType>) super.O00000Oo(isModelCacheable);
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
    public GlideRequest<TranscodeType> O000000o(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.O000000o(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> O000000o(boolean isContextLoad) {
        return (GlideRequest<TranscodeType>) super.O000000o(isContextLoad);
    }

    @Override
    public GlideRequest<TranscodeType> O0000o0() {
        return (GlideRequest<TranscodeType>) super.O0000o0();
    }

    @Override
    public GlideRequest<TranscodeType> O0000o00() {
        return (GlideRequest<TranscodeType>) super.O0000o00();
    }

    @Override
    public GlideRequest<TranscodeType> O0000o0O() {
        return (GlideRequest<TranscodeType>) super.O0000o0O();
    }

    public GlideRequest<TranscodeType> O00000oo() {
        return (GlideRequest<TranscodeType>) super.O00000oo();
    }

    public GlideRequest<TranscodeType> O0000Oo() {
        return (GlideRequest<TranscodeType>) super.O0000Oo();
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
