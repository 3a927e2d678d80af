/*
 * Collects static one-line helpers that concatenate values into strings or builders, write log
 * lines, and pass arguments through to library calls such as a wheel adapter, a UI error callback,
 * routing and a cursor query. The class holds no state, and each method works on its own. Methods
 * that take a StringBuilder change the caller's builder. The ones that return a String return the
 * builder's whole contents, including anything it held before the call. Helpers built with + or
 * append turn a null value into "null", while those that start with new StringBuilder(text) throw
 * on a null first string.
 */
package app.text;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;


import core.geo.model.Coordinate;
import app.common.util.DimenUtils;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.netease.nimlib.g.e;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.open.utils.k;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * Linear remap. For example, value 5, offset 2, scale 3 and base 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleOffset(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    /**
     * Integer division truncates before the multiply. Value 7, addend 2, divisor 4 and factor 3
     * give 9 / 4 = 2, then 6. A zero divisor throws ArithmeticException.
     */
    public static int scaleInt(int value, int addend, int divisor, int factor) {
        return ((value + addend) / divisor) * factor;
    }

    /**
     * If the attribute at index is absent, the default is defaultDp converted to pixels with the
     * view's context.
     */
    public static int getDimensionOffset(View view, float defaultDp, TypedArray array, int index) {
        return array.getDimensionPixelOffset(index, DimenUtils.dp2px(view.getContext(), defaultDp));
    }

    /**
     * Long overflow wraps silently instead of throwing.
     */
    public static long multiplyAddLong(long first, long second, long third, long fourth) {
        return first * second + third + fourth;
    }

    /**
     * A null adapter throws NullPointerException naming the given expression, and a position
     * outside the data list fails in get.
     */
    public static Object getAdapterItem(BaseQuickAdapter adapter, String name, int position) {
        Intrinsics.checkNotNullExpressionValue(adapter, name);
        return adapter.getData().get(position);
    }

    /**
     * Start 1000 with the clock at 1250 appends "250" after any existing builder text.
     */
    public static String appendElapsedTime(long startTime, StringBuilder builder) {
        builder.append(System.currentTimeMillis() - startTime);
        return builder.toString();
    }

    /**
     * The appended label starts with a space, so it can follow existing text directly.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        // RecyclerView.exceptionLabel() is not public: the same label from its public parts
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    /**
     * The simple name is written twice. String with separator "." and suffix "()" appends
     * "String.String()".
     */
    public static String appendClassNames(Class type, StringBuilder builder, String separator, String suffix) {
        builder.append(type.getSimpleName());
        builder.append(separator);
        builder.append(type.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * An exception without a message appends "null".
     */
    public static String appendExceptionMessage(Exception exception, StringBuilder builder) {
        builder.append(exception.getMessage());
        return builder.toString();
    }

    public static String concatWithInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Unlike concatWithInt, a null prefix throws here because the builder is created from it.
     */
    public static String concatIntBetween(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatWithLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Both coordinates are written through their toString.
     */
    public static String concatCoordinates(String prefix, Coordinate coordinate, String separator, Coordinate otherCoordinate) {
        return prefix + coordinate + separator + otherCoordinate;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatFile(String prefix, File file) {
        return prefix + file;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * A null first string throws here, whereas concatPair yields "null" for it.
     */
    public static String appendString(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String concatFourStrings(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * The builder receives the result of UMLogUtils.makeUrl, not the raw url.
     */
    public static String appendUrl(String url, StringBuilder builder) {
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    public static String concatThrowable(String prefix, Throwable throwable) {
        return prefix + throwable;
    }

    /**
     * As with the other append helpers that return a String, the result includes the builder's
     * earlier contents.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendBooleanAndString(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The parser's position description goes before the suffix.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder builder, String suffix) {
        builder.append(xmlPullParser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns a synchronized StringBuffer, not a StringBuilder.
     */
    public static StringBuffer newStringBuffer(String text) {
        return new StringBuffer().append(text);
    }

    public static StringBuilder newCharBuilder(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * The result is always an empty builder. textView and name are used only in the
     * Intrinsics.checkNotNullExpressionValue call.
     */
    public static StringBuilder newViewBuilder(TextView textView, String name) {
        Intrinsics.checkNotNullExpressionValue(textView, name);
        return new StringBuilder();
    }

    /**
     * ("a", 1, "b", 2, "c") builds "a1b2c".
     */
    public static StringBuilder buildFromIntsAndStrings(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder().append(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    public static StringBuilder buildWithLong(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildFromFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Stores the listener under key, replacing any earlier value. It then returns a new empty set
     * sized by capacity, which is unrelated to the map; a negative capacity throws
     * IllegalArgumentException.
     */
    public static HashSet putAndCreateSet(HashMap map, String key, Coordinate.CoordinateListener coordinateListener, int capacity) {
        map.put(key, coordinateListener);
        return new HashSet(capacity);
    }

    /**
     * Replaces the wheel's adapter with a numeric range from min to max.
     */
    public static void setWheelAdapter(int min, int max, WheelView wheelView) {
        wheelView.setAdapter(new NumericWheelAdapter(min, max));
    }

    /**
     * The error reaches the listener synchronously on the calling thread.
     */
    public static void notifyUiError(int code, String message, String detail, IUiListener iUiListener) {
        iUiListener.onError(new UiError(code, message, detail));
    }

    /**
     * Encodes the bytes from k.i(text) as Base64 with android.util.Base64 flags and appends them
     * to builder. It then copies the builder's entire contents, not just the new part, into
     * buffer.
     */
    public static void appendBase64Encoded(String text, int flags, StringBuilder builder, StringBuffer buffer) {
        builder.append(Base64.encodeToString(k.i(text), flags));
        buffer.append(builder.toString());
    }

    /**
     * Message and exception are joined with no separator, for example "failed" plus an exception
     * gives "failedjava.io.IOException: ...".
     */
    public static void logExceptionMessage(String message, Exception exception, String tag) {
        Log.e(tag, message + exception);
    }

    public static void logThrowable(String message, Throwable throwable, String tag) {
        Log.e(tag, message + throwable);
    }

    /**
     * These void helpers only mutate the caller's builder and return nothing.
     */
    public static void appendIntAndTwoStrings(StringBuilder builder, int value, String first, String second) {
        builder.append(value);
        builder.append(first);
        builder.append(second);
    }

    public static void appendWithChar(StringBuilder builder, String prefix, char c, String suffix) {
        builder.append(prefix);
        builder.append(c);
        builder.append(suffix);
    }

    public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * String.valueOf writes "true" or "false".
     */
    public static void appendBooleanPair(boolean value, StringBuilder builder, String first, String second) {
        builder.append(String.valueOf(value));
        builder.append(first);
        builder.append(second);
    }

    /**
     * The Boolean is unboxed on return. A null flag throws NullPointerException after the
     * Intrinsics.checkNotNullExpressionValue call.
     */
    public static boolean getBooleanFlag(Flags.BooleanFlagField booleanFlagField, int flags, String expression) {
        Boolean flag = booleanFlagField.get(flags);
        Intrinsics.checkNotNullExpressionValue(flag, expression);
        return flag;
    }

    public static String concatStrIntStr(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }

    public static String concatTriple(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder newBuilderFromString(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Appends the value first, then logs the whole builder at info level through TXCLog.
     */
    public static void logIntMessage(StringBuilder builder, int value, String tag) {
        builder.append(value);
        TXCLog.i(tag, builder.toString());
    }

    public static void logLongMessage(StringBuilder builder, long value, String tag) {
        builder.append(value);
        TXCLog.i(tag, builder.toString());
    }

    /**
     * Only appends the three strings; nothing is logged here.
     */
    public static void logThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * ARouter resolves the path and returns whatever navigation() produces, as a plain Object.
     */
    public static Object navigateTo(String path) {
        return com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation();
    }

    /**
     * A null prefix appends "null" here, while newBuilderFromIntStr throws on it.
     */
    public static StringBuilder newBuilderIntStr(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderTriple(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * The query string is passed through unchanged, and any Cursor returned is the caller's to
     * close.
     */
    public static Cursor queryCursor(String query) {
        return e.a().d().b(query);
    }

    /**
     * The builder starts from prefix, so prefix must not be null.
     */
    public static StringBuilder newBuilderFromIntStr(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderFromPair(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder newBuilderFromTriple(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Uses android.util.Log at debug level, while logTxDebug and logTxInfo send the same text
     * through TXCLog.
     */
    public static void logDebug(String message, int value, String tag) {
        Log.d(tag, message + value);
    }

    /**
     * A missing path gives false; a null path throws NullPointerException from the File
     * constructor.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static void logTxDebug(String message, int value, String tag) {
        TXCLog.d(tag, message + value);
    }

    public static void logTxInfo(String message, int value, String tag) {
        TXCLog.i(tag, message + value);
    }
}
