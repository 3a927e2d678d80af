// Stand-in for XPopup (com.lxj:xpopup), not served: a popup in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addContent(View content) {
        // the content keeps the size its layout gives it, centred
        ViewGroup.LayoutParams size = content.getLayoutParams() != null ? content.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(content, new FrameLayout.LayoutParams(size.width, size.height, Gravity.CENTER));
    }
}
