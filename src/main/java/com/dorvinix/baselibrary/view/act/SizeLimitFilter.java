package com.dorvinix.baselibrary.view.act;

import O00000oo.O0000o0O.O000000o.O00000oo.O000000o;
import O00000oo.O0000o0O.O000000o.O0000O0o.O000000o.O00000o;
import O00000oo.O0000o0O.O000000o.O0000O0o.O000000o.O00000o0;

import android.content.Context;

/**
 * Added to the picker's filter list in PicChooseActivity.startSelectPic.
 */
public final class SizeLimitFilter extends O000000o {
    @Override
    public O00000o0 O000000o(Context context, O00000o item) {
        // Reject images larger than 10 MB
        if (item != null && item.O0000Oo0 > 10485760) {
            return new O00000o0("图片尺寸过大");
        }
        // A null item, or one of at most 10485760 (10 * 1024 * 1024), returns null.
        return null;
    }
}
