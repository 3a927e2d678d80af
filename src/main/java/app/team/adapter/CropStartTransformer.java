/*
 * Glide bitmap transformation that keeps the top-left outWidth by outHeight region of the source
 * without scaling, and gives every instance one shared cache identity.
 */
package app.team.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class CropStartTransformer extends BitmapTransformation {

    @NotNull
    @Override
    public Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        // The region starts at 0,0 and the null matrix means no scaling; createBitmap throws if
        // outWidth or outHeight is larger than the source's width or height.
        Bitmap result = Bitmap.createBitmap(toTransform, 0, 0, outWidth, outHeight, (Matrix)null, true);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NotNull MessageDigest messageDigest) {
        // These fixed bytes set the transformation's part of Glide's disk cache key, and equals
        // and hashCode below agree with it by treating every instance as equal.
        Charset charset = Charset.forName("utf-8");
        byte[] ID_BYTES = "com.dorvinix.act.adapter.GlideCropStartTransformer".getBytes(charset);
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof CropStartTransformer;
    }

    @Override
    public int hashCode() {
        return "com.dorvinix.act.adapter.GlideCropStartTransformer".hashCode();
    }
}
