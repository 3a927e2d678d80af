package app.act.action;

import android.content.Context;

public final class ImageSizeFilter extends O00000oo.O0000o0O.O000000o.O00000oo.O000000o {

    @Override
    public O00000oo.O0000o0O.O000000o.O0000O0o.O000000o.O00000o0 O000000o(Context context,
            O00000oo.O0000o0O.O000000o.O0000O0o.O000000o.O00000o item) {
        // 超过 10 MB 的图片不可选
        if (item == null || item.O0000Oo0 <= 10485760) {
            // A null item or a size up to 10485760 (10 × 1024 × 1024) returns null and is
            // accepted. Only larger items get the message.
            return null;
        }
        return new O00000oo.O0000o0O.O000000o.O0000O0o.O000000o.O00000o0("图片尺寸过大");
    }
}
