package app.image.load;

import O00000oo.O00000oo.O000000o.O0000oO0.O0000o00_2;
import O00000oo.O00000oo.O000000o.O0000oo0.O0000OOo;

import android.content.Context;
import android.widget.ImageView;

/**
 * Like AvatarLoadTask, but with a caller-chosen placeholder, and the callback is passed through.
 */
public final class ImageLoadTask implements Runnable {
    public final ImageView imageView;
    public final int placeholderId;
    public final Object model;
    public final ImageLoadOptions requestOptions;

    public final O0000o00_2 callback;

    public ImageLoadTask(ImageView imageView, int placeholder, Object model, ImageLoadOptions requestOptions,
                         O0000o00_2 callback) {
        this.imageView = imageView;
        this.placeholderId = placeholder;
        this.model = model;
        this.requestOptions = requestOptions;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The size is read at run time; before layout both dimensions are 0.
        Context context = imageView.getContext();

        // Unlike the avatar path, the view itself is also passed in.
        final O0000OOo requestOptions2 = ImageLoaderKt.getRequestOptions(
                context,
                imageView.getWidth(),
                imageView.getHeight(),
                placeholderId,
                imageView);
        ImageLoaderKt.loadImage(imageView, model, requestOptions2, null, requestOptions, callback);
    }
}
