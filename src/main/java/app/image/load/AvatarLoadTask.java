/*
 * Runnable that loads a model into an ImageView as a circular avatar; the view's width and height
 * are read when run() executes, not when the task is constructed.
 */
package app.image.load;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorvinix.baselibrary.R;

public final class AvatarLoadTask implements Runnable {
    public final ImageView imageView;
    public final Object model;
    public final ImageLoadOptions requestOptions;


    public AvatarLoadTask(ImageView imageView,Object model, ImageLoadOptions requestOptions) {
        this.imageView = imageView;
        this.model=model;
        this.requestOptions = requestOptions;
    }

    @Override
    public final void run() {
        Context context =imageView.getContext();

        // Sizes the circle options to the view's current dimensions and passes the default circle
        // avatar drawable along with them.
        final RequestOptions requestOptions2 = ImageLoaderKt.getCircleRequestOptions(
                context,
                imageView.getWidth(),
                imageView.getHeight(),
                R.drawable.base_default_circle_avatar);
        // Adds a crossfade transition and the caller's own options on top of the circle options
        // built above.
        ImageLoaderKt.loadImage$default(imageView, model, requestOptions2,
                DrawableTransitionOptions.withCrossFade(), requestOptions, null, 16);
    }
}
