package app.click;

import O0000oOo.O000O0oo.O00000Oo.Function0;
import O0000oOo.O000O0oo.O00000o0.Lambda;

import java.text.DecimalFormat;

public final class LargeNumFormaterFactory extends Lambda implements Function0 {
    public static final LargeNumFormaterFactory INSTANCE = new LargeNumFormaterFactory();

    @Override
    public Object invoke() {
        return new DecimalFormat("0.0");
    }

    public LargeNumFormaterFactory() {
        super(0);
    }
}
