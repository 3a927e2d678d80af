/*
 * Subclass of Glide's RequestOptions whose builder overrides each pass their arguments unchanged
 * to the superclass and cast its result back to CircleRequestOptions. Only apply() narrows its
 * declared return type, so a chain ending in apply yields this class directly, while every other
 * override still declares RequestOptions. No override adds state or checks of its own; defaults,
 * validation and locking all come from the superclass.
 */
package app.image.load;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * Overrides the builder methods of RequestOptions so each result is this subclass. Every cast assumes
 * the superclass returns this object or one of the same runtime class; anything else throws
 * ClassCastException.
 */
public final class CircleRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public RequestOptions decode(Class resourceClass) {
        // The cast only checks the type. The declared return type stays RequestOptions, so callers still
        // need a cast to reach this class.
        return (CircleRequestOptions) super.decode(resourceClass);
    }

    /**
     * There are two error overloads, one for a Drawable and one for a resource id, and each is
     * overridden separately; overriding one does not affect calls to the other.
     */
    @Override
    public RequestOptions error(Drawable drawable) {
        return (CircleRequestOptions) super.error(drawable);
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return (CircleRequestOptions) super.optionalFitCenter();
    }

    @Override
    public RequestOptions error(int value) {
        return (CircleRequestOptions) super.error(value);
    }

    @Override
    public RequestOptions fitCenter() {
        return (CircleRequestOptions) super.fitCenter();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return (CircleRequestOptions) super.optionalCenterInside();
    }

    @Override
    public RequestOptions centerInside() {
        return (CircleRequestOptions) super.centerInside();
    }

    @Override
    public RequestOptions optionalCircleCrop() {
        return (CircleRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public RequestOptions dontTransform() {
        return (CircleRequestOptions) super.dontTransform();
    }

    @Override
    public RequestOptions circleCrop() {
        return (CircleRequestOptions) super.circleCrop();
    }

    @Override
    public RequestOptions lock() {
        return (CircleRequestOptions) super.lock();
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return (CircleRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public RequestOptions autoClone() {
        return (CircleRequestOptions) super.autoClone();
    }

    @Override
    public RequestOptions centerCrop() {
        return (CircleRequestOptions) super.centerCrop();
    }

    /**
     * Declares no checked exception, so callers can copy options without handling
     * CloneNotSupportedException.
     */
    @Override
    public RequestOptions clone() {
        return (CircleRequestOptions) super.clone();
    }

    /**
     * The strategy object passes through untouched; this class sets no disk cache default of its
     * own.
     */
    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (CircleRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean flag) {
        return (CircleRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy option) {
        return (CircleRequestOptions) super.downsample(option);
    }

    @Override
    public RequestOptions placeholder(int value) {
        return (CircleRequestOptions) super.placeholder(value);
    }

    @Override
    public RequestOptions placeholder(Drawable drawable) {
        return (CircleRequestOptions) super.placeholder(drawable);
    }

    @Override
    public RequestOptions format(com.bumptech.glide.load.DecodeFormat option) {
        return (CircleRequestOptions) super.format(option);
    }

    /**
     * Width and height go to the superclass as given; this override does not check their range.
     */
    @Override
    public RequestOptions override(int width, int height) {
        return (CircleRequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions priority(Priority option) {
        return (CircleRequestOptions) super.priority(option);
    }

    /**
     * With the raw Option type, the compiler does not tie the value's type to the key's, so a
     * mismatched pair compiles and any check is left to the superclass.
     */
    @Override
    public RequestOptions set(com.bumptech.glide.load.Option key, Object value) {
        return (CircleRequestOptions) super.set(key, value);
    }

    @Override
    public RequestOptions signature(com.bumptech.glide.load.Key value) {
        return (CircleRequestOptions) super.signature(value);
    }

    /**
     * The multiplier passes through unchanged; any range check on it is the superclass's.
     */
    @Override
    public RequestOptions sizeMultiplier(float multiplier) {
        return (CircleRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        return (CircleRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    /**
     * Raw Transformation type, so a transformation for any resource class compiles here.
     */
    @Override
    public RequestOptions transform(com.bumptech.glide.load.Transformation transformation) {
        return (CircleRequestOptions) super.transform(transformation);
    }

    /**
     * Accepts any BaseRequestOptions, not only this class, and returns the superclass result cast
     * to this class.
     */
    @Override
    public CircleRequestOptions apply(BaseRequestOptions<?> requestOptions) {
        return (CircleRequestOptions) super.apply(requestOptions);
    }
}
