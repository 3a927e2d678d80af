/*
 * Matisse filter that applies to image types only and marks any image over 10 MB as unselectable,
 * with a cause message.
 */
package app.act.action;

import android.content.Context;

public final class ImageSizeFilter extends com.zhihu.matisse.filter.Filter {

    @Override
    protected java.util.Set<com.zhihu.matisse.MimeType> constraintTypes() {
        return com.zhihu.matisse.MimeType.ofImage();
    }

    @Override
    public com.zhihu.matisse.internal.entity.IncapableCause filter(Context context,
            com.zhihu.matisse.internal.entity.Item item) {
        // 超过 10 MB 的图片不可选
        if (item == null || item.size <= 10485760) {
            // Null items pass, and an image of exactly 10485760 bytes (10 × 1024 × 1024) passes;
            // 10485761 bytes is rejected.
            return null;
        }
        return new com.zhihu.matisse.internal.entity.IncapableCause("图片尺寸过大");
    }
}
