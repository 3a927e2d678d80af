/*
 * Reads shape attributes from a TextView's XML and turns them into a GradientDrawable. The
 * constructor reads every value from the ShapeButton styleable once and stores it in public
 * fields. createDrawable builds a new drawable from the current field values on each call, so
 * later changes to the fields show up in drawables built afterwards. hasFlag tests the corner bit
 * mask for createDrawable.
 */
package app.ui.shape;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.dorvinix.shapeviewlib.R;

public final class ShapeViewHelper {
    public int backgroundResId;
    public int cornerPosition;
    public int cornerRadius;
    public int drawablePosition;
    public int fillColor;
    public int gradientEndColor;
    public int gradientStartColor;
    public int pressedFillColor;
    public int pressedStrokeColor;
    public int shapeMode;
    public int strokeColor;
    public int strokeWidth;
    public final TextView view;
    public float scaleX;
    public float scaleY;
    public boolean activeEnable;
    public int gradientOrientation;
    /**
     * Records whether XML supplied the start color, so that an explicit color whose int value is
     * -1 still counts as set.
     */
    private boolean gradientStartSet;
    private boolean gradientEndSet;

    public ShapeViewHelper(TextView textView, AttributeSet attributeSet) {
        // The helper fails before any field is assigned if no view is given.
        if (textView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        this.view = textView;
        // These fields use -1 to mean "not set", and later attribute reads fall back to it.
        // Gradient colors left at -1 and not given in XML make createDrawable use a solid fill.
        this.backgroundResId = -1;
        this.pressedFillColor = -1;
        this.gradientStartColor = -1;
        this.gradientEndColor = -1;
        this.drawablePosition = -1;
        TypedArray typedArray = this.view.getContext().obtainStyledAttributes(attributeSet, R.styleable.ShapeButton);
        this.shapeMode = typedArray.getInt(R.styleable.ShapeButton_sv_shapeMode, 0);
        // The default fill depends on whether the view is a Button; other TextViews default to 0.
        this.fillColor = typedArray.getColor(R.styleable.ShapeButton_sv_fillColor, this.view instanceof Button ? -3355444 : 0);
        this.pressedFillColor = typedArray.getColor(R.styleable.ShapeButton_sv_pressedFillColor, this.pressedFillColor);
        this.strokeColor = typedArray.getColor(R.styleable.ShapeButton_sv_strokeColor, 0);
        this.strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ShapeButton_sv_strokeWidth, 0);
        this.cornerRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeButton_sv_cornerRadius, 0);
        // -1 means no corner mask, so createDrawable applies cornerRadius to all four corners.
        this.cornerPosition = typedArray.getInt(R.styleable.ShapeButton_sv_cornerPosition, -1);
        this.activeEnable = typedArray.getBoolean(R.styleable.ShapeButton_sv_activeEnable, true);
        this.drawablePosition = typedArray.getInt(R.styleable.ShapeButton_sv_drawablePosition, -1);
        this.gradientStartSet = typedArray.hasValue(R.styleable.ShapeButton_sv_gradient_startColor);
        this.gradientEndSet = typedArray.hasValue(R.styleable.ShapeButton_sv_gradient_endColor);
        this.gradientStartColor = typedArray.getColor(R.styleable.ShapeButton_sv_gradient_startColor, this.gradientStartColor);
        this.gradientEndColor = typedArray.getColor(R.styleable.ShapeButton_sv_gradient_endColor, this.gradientEndColor);
        this.gradientOrientation = typedArray.getColor(R.styleable.ShapeButton_sv_gradient_orientation, 0);
        // Defaults to the strokeColor read above, so this read must stay after it.
        this.pressedStrokeColor = typedArray.getColor(R.styleable.ShapeButton_sv_pressedStrokeColor, this.strokeColor);
        this.backgroundResId = typedArray.getResourceId(R.styleable.ShapeButton_android_background, this.backgroundResId);
        // Frees the TypedArray; every attribute read has to happen before this call.
        typedArray.recycle();
    }

    public final GradientDrawable createDrawable() {
        GradientDrawable.Orientation orientation;
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A gradient is used only when both colors are present. For example, if only the start
        // color is given in XML, the end color stays -1 with its flag false, so the plain
        // fillColor is used.
        if ((this.gradientStartColor == -1 && !this.gradientStartSet) || (this.gradientEndColor == -1 && !this.gradientEndSet)) {
            gradientDrawable.setColor(this.fillColor);
        } else {
            gradientDrawable.setColors(new int[]{this.gradientStartColor, this.gradientEndColor});
            int i = this.gradientOrientation;
            // 0 gives top-to-bottom and 1 gives left-to-right; any other value leaves the
            // drawable's default orientation.
            if (i == 0) {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                gradientDrawable.setOrientation(orientation);
            } else if (i == 1) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                gradientDrawable.setOrientation(orientation);
            }
        }
        int i2 = this.shapeMode;
        // Values 0 to 3 pass straight through as GradientDrawable's rectangle, oval, line and ring
        // constants; other values keep the default shape.
        if (i2 == 0) {
            gradientDrawable.setShape(0);
        } else if (i2 == 1) {
            gradientDrawable.setShape(1);
        } else if (i2 == 2) {
            gradientDrawable.setShape(2);
        } else if (i2 == 3) {
            gradientDrawable.setShape(3);
        }
        int i3 = this.cornerPosition;
        if (i3 == -1) {
            gradientDrawable.setCornerRadius(this.cornerRadius);
        } else {
            float f = this.cornerRadius;
            // Eight radii as x,y pairs for top-left, top-right, bottom-right and bottom-left,
            // chosen by bits 1, 2, 4 and 8. For example, mask 5 (1|4) with radius 10 gives
            // {10,10,0,0,10,10,0,0}.
            float[] fArr = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
            if (hasFlag(i3, 1)) {
                fArr[0] = f;
                fArr[1] = f;
            }
            if (hasFlag(this.cornerPosition, 2)) {
                fArr[2] = f;
                fArr[3] = f;
            }
            if (hasFlag(this.cornerPosition, 4)) {
                fArr[4] = f;
                fArr[5] = f;
            }
            if (hasFlag(this.cornerPosition, 8)) {
                fArr[6] = f;
                fArr[7] = f;
            }
            gradientDrawable.setCornerRadii(fArr);
        }
        int i4 = this.strokeColor;
        // A stroke is drawn only for a non-zero color; with color 0 the width is ignored.
        if (i4 != 0) {
            gradientDrawable.setStroke(this.strokeWidth, i4);
        }
        return gradientDrawable;
    }

    /**
     * True when every bit of i2 is also set in i. For example, hasFlag(5, 4) gives 5 == 5, true,
     * while hasFlag(5, 2) gives 7 != 5, false. A zero i2 always returns true.
     */
    public final boolean hasFlag(int i, int i2) {
        return (i2 | i) == i;
    }
}
