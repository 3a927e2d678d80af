/*
 * Runnable that loads a model into an ImageView with a placeholder resource and a bitmap
 * Transformation. It builds the request options from the view's size when run() executes.
 */
package app.image.load;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public final class ImageLoadTask implements Runnable {
    public final ImageView imageView;
    public final int placeholderId;
    public final Object model;
    public final ImageLoadOptions requestOptions;

    /**
     * Passed unchanged as the last argument of loadImage.
     */
    public final Transformation<Bitmap> callback;

    public ImageLoadTask(ImageView imageView, int placeholder, Object model, ImageLoadOptions requestOptions,
                         Transformation<Bitmap> callback) {
        this.imageView = imageView;
        this.placeholderId = placeholder;
        this.model = model;
        this.requestOptions = requestOptions;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = imageView.getContext();

        final RequestOptions requestOptions2 = ImageLoaderKt.getRequestOptions(
                context,
                imageView.getWidth(),
                imageView.getHeight(),
                placeholderId,
                imageView);
        // The transition argument, which AvatarLoadTask fills with a crossfade, is null here, and
        // the caller's options follow it.
        ImageLoaderKt.loadImage(imageView, model, requestOptions2, null, requestOptions, callback);
    }
}
