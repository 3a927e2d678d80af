// Stand-in for XPopup (com.lxj:xpopup), not served: a kind of popup the code only tells apart from the others.
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends CenterPopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
