/*
 * Supplies the avatar view that a UserInfoItem shows when its right type is 1. The row sizes and
 * places it when adding it, so this only creates it and sets its view type.
 */
package com.dorvinix.user.cstView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.dorvinix.rclib.RCImageView;

public final class RCImageViewFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        RCImageView view = new RCImageView(this.context);
        view.setType(0);
        return view;
    }

    public RCImageViewFactory(Context context) {
        super(0);
        this.context = context;
    }

}
