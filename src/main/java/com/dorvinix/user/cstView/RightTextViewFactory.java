/*
 * Supplies the right-hand value TextView of a UserInfoItem row when its right type is 0. Gravity,
 * a 12-unit text size and black text are set here, while the row supplies the layout params and
 * the text itself.
 */
package com.dorvinix.user.cstView;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.widget.TextView;

import com.dorvinix.user.R;

public final class RightTextViewFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        TextView view = new TextView(this.context);
        view.setGravity(8388613);
        view.setTextSize(2, 12.0F);
        view.setTextColor(AppUtils.getColor(
            R.color.textColorBlack
        ));
        return view;
    }

    public RightTextViewFactory(Context context) {
        super(0);
        this.context = context;
    }

}
