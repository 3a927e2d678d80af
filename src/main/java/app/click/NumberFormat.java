/*
 * Static helpers that build display text: distances in metres or kilometres, counts of ten
 * thousand or more in 万 units, app URLs given a default scheme, and second counts as
 * minutes:seconds. The large-number formatter is created on first use by LargeNumFormaterFactory
 * and the same instance is reused afterwards.
 */
package app.click;

import kotlin.LazyKt;
import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class NumberFormat {
    public static final Lazy largeNumFormater = LazyKt.lazy(LargeNumFormaterFactory.INSTANCE);

    // 将距离转化为国际单位
    public static final String convertDistance(float value) {
        // The float is truncated toward zero, so 1500.9 gives 1500 and -0.5 gives 0, which prints
        // as "0m".
        long distance = (long) (double) value;
        String result;
        try {
            if (distance < 0L) {
                result = "0m";
            } else {
                StringBuilder builder;
                // Only values above 1000 switch to km. 1000 stays "1000m" and 1500 becomes
                // "1.5km", with %.1f using the default locale's decimal separator.
                if (distance > 1000) {
                    builder = new StringBuilder();
                    String formatted = String.format("%.1f", distance / 1000.0F);
                    builder.append(formatted);
                    builder.append("km");
                } else {
                    builder = new StringBuilder();
                    builder.append(distance);
                    builder.append('m');
                }
                result = builder.toString();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * 万以上的数字以“万”为单位显示
     * @param number 传入的数字
     */
    public static final String formatNumTooLarge(int number) {
        if (number >= 10000) {
            // The number is divided by 10000 and shown with one decimal, so 12345 becomes 1.2345
            // and prints as "1.2万". Negative numbers fall through to String.valueOf.
            return ((DecimalFormat) largeNumFormater.getValue()).format(Float.valueOf(number / 10000.0F)) + "万";
        }
        return String.valueOf(number);
    }

    public static final String convertAppUrl(String url) {
        if (url == null || StringsKt.isBlank(url)) {
            return "";
        }
        // 没有协议头时补上 http://
        if (!AppUtils.isMatch((CharSequence) url, "[a-zA-z]+://[^\\s]*")) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * 将视频时长（秒）格式化为 分:秒
     */
    public static final String formatVideoDuration(int duration) {
        DecimalFormat decimalFormat = new DecimalFormat("00.00");
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(':');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        int minutes;
        int second = duration;
        // Durations up to 59 keep minutes at 0. For example, 125 gives minutes 2 and seconds 5.
        if (duration > 59) {
            minutes = duration / 60;
            second = duration % 60;
        } else {
            minutes = 0;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(minutes);
        builder.append('.');
        // Padding the seconds makes "2.05" parse as 2.05 rather than 2.5. The pattern 00.00, with
        // ':' as the decimal separator, then turns it into "02:05".
        if (second < 10) {
            builder.append('0');
            builder.append(second);
        } else {
            builder.append(second);
        }
        return decimalFormat.format(Float.valueOf(Float.parseFloat(builder.toString())));
    }
}
