/*
 * Singleton factory used by the lazy formatter in NumberFormat. Each invoke builds a new
 * DecimalFormat with pattern 0.0, which keeps at least one integer digit and exactly one
 * fractional digit.
 */
package app.click;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
