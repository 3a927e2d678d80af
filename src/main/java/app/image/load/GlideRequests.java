/*
 * A Glide request manager whose builders are all GlideRequest instances, so chained calls keep
 * that type. Every builder is created in as(); asBitmap and load reuse the parent's logic and
 * narrow the returned type.
 */
package app.image.load;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Glide 的请求管理器：建出的请求都是 GlideRequest（Glide.with 经生成的模块返回它）
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The parent builds this through as(), overridden above, so the cast matches what is
        // actually returned.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<android.graphics.drawable.Drawable> load(Object model) {
        // The parent's load builds its drawable request through as(), so the result is a
        // GlideRequest as well.
        return (GlideRequest<android.graphics.drawable.Drawable>) super.load(model);
    }
}
