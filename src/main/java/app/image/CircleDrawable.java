/*
 * A Drawable that paints a bitmap clipped to a circle. The constructor puts a clamped BitmapShader
 * on an anti-aliased paint and sizes the circle to the bitmap's shorter side, and draw fills that
 * circle with the shader. Alpha and color-filter changes go to the same paint and trigger a
 * redraw.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable {
    public Paint paint;
    public float radius;
    public int diameter;

    public CircleDrawable(Bitmap bitmap) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
        // For example, a 100x60 bitmap gives diameter 60 and radius 30, so the circle centred at
        // (30,30) shows the bitmap's left 60x60 region.
        diameter = Math.min(bitmap.getWidth(), bitmap.getHeight());
        radius = diameter / 2F;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(diameter/2, diameter/2, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return diameter;
    }

    @Override
    public int getIntrinsicHeight() {
        return diameter;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
    }
}
