/*
 * Builds a plain rectangle filled with the common_gray color.
 */
package drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.dorvinix.baselibrary.R;

/**
 * 图片加载中与加载失败时的占位：目标大小的浅灰色块
 */
public final class PlaceholderDrawables {
    public static Drawable create(Context context, int width, int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, R.color.common_gray));
        // setSize fixes the intrinsic size, so the placeholder takes the target's width and height
        // before any image arrives.
        drawable.setSize(width, height);
        return drawable;
    }
}
