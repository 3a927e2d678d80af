/*
 * Glide target that resizes an act detail image row before showing the loaded bitmap. It compares
 * the bitmap's pixel height with the display's real height, read through the adapter's context,
 * and writes the chosen height into the ImageView's existing layout params.
 */
package app.team.adapter;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import app.common.util.DimenUtils;

import com.bumptech.glide.request.target.ImageViewTarget;

public final class ItemImageTarget extends ImageViewTarget {
    public final ActDetailImageAdapter adapter;
    public final ImageView imageView;

    @java.lang.Override()
    public void setResource(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        // A null resource leaves the view and its layout params untouched.
        if (bitmap != null) {
            int height = bitmap.getHeight();
            Object systemService = adapter.context.getSystemService("window");
            WindowManager windowManager = !(systemService instanceof WindowManager) ? null : (WindowManager) systemService;
            int screenHeight;
            if (windowManager != null) {
                Point point = new Point();
                windowManager.getDefaultDisplay().getRealSize(point);
                screenHeight = point.y;
            } else {
                // Without a WindowManager the screen height is 0, so any bitmap with a positive
                // height takes the 200dp branch.
                screenHeight = 0;
            }
            // Images taller than the screen get a fixed 200dp height, others keep their own height
            ViewGroup.LayoutParams layoutParams;
            int targetHeight;
            if (height > screenHeight) {
                layoutParams = imageView.getLayoutParams();
                targetHeight = DimenUtils.dp2px(adapter.context, 200);
            } else {
                layoutParams = imageView.getLayoutParams();
                targetHeight = bitmap.getHeight();
            }
            // Changes the existing params object in place; for example, a 1200px bitmap on a
            // 2340px display gets height 1200.
            layoutParams.height = targetHeight;
            imageView.setImageBitmap(bitmap);
        }
    }

    public ItemImageTarget(ActDetailImageAdapter adapter, ImageView imageView, ImageView targetView) {
        super(targetView);
        this.adapter = adapter;
        this.imageView = imageView;
    }
}
