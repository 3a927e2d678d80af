/*
 * Builds the thin gray divider along the bottom of a UserInfoItem row, which a Kotlin lazy calls
 * once. Unlike the other child factories, it sets its own layout params, so the row adds it
 * without passing any.
 */
package com.dorvinix.user.cstView;

import app.common.util.DimenUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

public final class BottomLineViewFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        Context viewContext;
        View view = new View(this.context);
        viewContext = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
        // The height is 0.7dp converted to pixels, so the line keeps the same physical thickness
        // on screens of different density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, DimenUtils.dp2px(viewContext, 0.7F));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewContext = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
        // The 23dp inset at start and end keeps the line short of both row edges.
        params.setMarginStart(DimenUtils.dp2px(viewContext, 23));
        viewContext = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
        params.setMarginEnd(DimenUtils.dp2px(viewContext, 23));
        view.setLayoutParams(params);
        view.setBackgroundColor(Color.rgb(195, 195, 195));
        return view;
    }

    public BottomLineViewFactory(Context context) {
        super(0);
        this.context = context;
    }
}
