/*
 * Supplies a bare image view for the right side of a UserInfoItem when its right type is 2. Its
 * size and position come from the params the row passes to addView, and the picture from
 * setRightImage.
 */
package com.dorvinix.user.cstView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public final class RightImageViewFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        AppCompatImageView view = new AppCompatImageView(this.context);
        return view;
    }

    public RightImageViewFactory(Context context) {
        super(0);
        this.context = context;

    }
}
