package app.base.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.nio.charset.Charset;

/**
 * Rejects input once the UTF-8 byte length of the text would exceed three bytes per allowed character.
 */
public class ByteLengthInputFilter implements InputFilter {
    public final int maxChars;

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Budget is three UTF-8 bytes per allowed character. With maxChars 10 there are 30 bytes:
        // 27 existing plus a 3-byte character gives 0 and is kept, and any further byte goes
        // negative.
        String kept = dest.toString().substring(0, dstart) + dest.toString().substring(dend);
        int result = maxChars * 3 - kept.getBytes(Charset.forName("utf-8")).length - source.toString()
                .getBytes(Charset.forName("utf-8")).length;
        // Returning "" drops the whole insertion; returning source keeps it unchanged.
        return result < 0 ? "" : source;
    }

    public ByteLengthInputFilter(int maxChars) {
        this.maxChars = maxChars;
    }
}
