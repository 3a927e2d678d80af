/*
 * Static helpers used by screens: masking names and phone numbers, styled price labels, number
 * formatting, mapping a follow relation to the viewer's side, web page and JSON strings, crop
 * options, permission requests and URL checks. buildWebPageUrl, hasYoungModePassword and
 * distanceToCurrentLocation read SharedPreferences, the last through PreferenceDelegate objects
 * paired with the propertyDelegates array. Both price builders format the amount with
 * formatDistanceNumber. No method needs another to have been called first.
 */
package app.click;

import android.app.Activity;
import app.image.preview.BaseActivity;
import app.util.AppUtils;

import pub.devrel.easypermissions.EasyPermissions;
import app.text.StringUtils;
import app.update.tools.PreferenceDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.dorvinix.baselibrary.R;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.model.UserFollowModel;
import com.dorvinix.baselibrary.room.model.PayWay;

import java.util.Arrays;
import java.util.Locale;

public final class CommonUtilsKt {
    /**
     * Property references passed to PreferenceDelegate.getValue in distanceToCurrentLocation;
     * index 0 goes with the current_lng delegate and index 1 with current_lat, so this order must
     * match there.
     */
    public static final KProperty[] propertyDelegates = {Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "baseLibrary_release"), "currentLng", "<v#0>")), Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinPackage(CommonUtilsKt.class, "baseLibrary_release"), "currentLat", "<v#1>"))};

    /**
     * Builds an EasyPermissions request for the given permissions with request code i2 and
     * rationale resource i, in the app's dialog theme; the varargs array is copied before it
     * reaches the builder.
     */
    public static final void requestPermissions(Activity activity, int i, int i2, String... strArr) {
        pub.devrel.easypermissions.PermissionRequest.Builder requestBuilder = new pub.devrel.easypermissions.PermissionRequest.Builder(activity, i2, (String[]) Arrays.copyOf(strArr, strArr.length));
        requestBuilder.setTheme(R.style.CstmDialogTheme);
        requestBuilder.setRationale(i);
        EasyPermissions.requestPermissions(requestBuilder.build());
    }

    /**
     * Keeps only the first character and appends two asterisks whatever the length, so "Abc" and
     * "Abcdef" both give "A**"; strings of zero or one character come back unchanged.
     */
    public static final String hideRealName(String str) {
        if (str.length() <= 1) {
            return str;
        }
        String substring = str.substring(0, 1);
        return StringUtils.newBuilderFromString(substring).append("**").toString();
    }

    /**
     * Paid ways show "CNY " plus the amount from formatDistanceNumber, others show only
     * payWay.getValueCH(); payWay must not be null here, unlike in buildPriceTextPerPerson.
     */
    public static final Spanned buildPriceText(PayWay payWay, double d) {
        SpannableStringBuilder spannableStringBuilder;
        if (payWay.getPay()) {
            spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("CNY ");
            CharSequence formatDistanceNumber = formatDistanceNumber(d);
            Object[] spans = new Object[]{new StyleSpan(1), new AbsoluteSizeSpan(16, true)};
            int length = formatDistanceNumber.length();
            spannableStringBuilder.append(formatDistanceNumber);
            int length2 = spans.length;
            for (int i = 0; i < length2; i++) {
                // The range starts at the builder length minus the amount's length, so both spans
                // cover only the amount: for 12.0 the text is "CNY 12" and the spans cover
                // characters 4 to 6, leaving the prefix plain.
                spannableStringBuilder.setSpan(spans[i], spannableStringBuilder.length() - length, spannableStringBuilder.length(), 17);
            }
        } else {
            spannableStringBuilder = new SpannableStringBuilder(payWay.getValueCH());
        }
        return spannableStringBuilder;
    }

    public static final String formatDistanceNumber(double d) {
        // whole numbers are shown without a decimal part
        if (Math.ceil(d) == d) {
            if (Double.isNaN(d)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            // Whole values are clamped to the int range before rounding, so 3.0 gives "3" and 3e9
            // gives "2147483647" instead of overflowing the cast; fractional values such as 2.5
            // fall through and keep their double text.
            return String.valueOf(d > Integer.MAX_VALUE ? Integer.MAX_VALUE : d < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(d));
        }
        return String.valueOf(d);
    }

    /**
     * Returns the follow type as seen from str and writes it into whichever models are left; if
     * any of the four strings is blank the result is "none" and no model is touched.
     */
    public static String updateFollowRelation(String str, String str2, String str3, String str4, BaseUserModel baseUserModel, UserFollowModel userFollowModel, int i) {
        // bits of the mask fall back to no model
        if ((i & 16) != 0) {
            baseUserModel = null;
        }
        if ((i & 32) != 0) {
            userFollowModel = null;
        }
        if (StringsKt.isBlank(str) || StringsKt.isBlank(str2) || StringsKt.isBlank(str3) || StringsKt.isBlank(str4)) {
            str4 = "none";
        } else if (Intrinsics.areEqual((Object) str, (Object) str3)) {
            // seen from the other user's side: invert the direction and swap the ids
            Locale locale = Locale.ENGLISH;
            str4 = str4.toLowerCase(locale);
            // Only follow and followed swap; each and any other value pass through lower-cased,
            // and the equals check in each case guards against hash collisions. Example: str equal
            // to str3 with "FOLLOW" gives "followed".
            switch (str4.hashCode()) {
                case -1268958287:
                    if (str4.equals("follow")) {
                        str4 = "followed";
                        break;
                    }
                    break;
                case 3105281:
                    if (str4.equals("each")) {
                        str4 = "each";
                        break;
                    }
                    break;
                case 301801488:
                    if (str4.equals("followed")) {
                        str4 = "follow";
                        break;
                    }
                    break;
            }
            if (baseUserModel != null) {
                String userAId = baseUserModel.getUserAId();
                baseUserModel.setUserAId(baseUserModel.getUserBId());
                baseUserModel.setUserBId(userAId);
                baseUserModel.setFollowType(str4);
            }
            if (userFollowModel != null) {
                String userAId2 = userFollowModel.getUserAId();
                userFollowModel.setUserAId(userFollowModel.getUserBId());
                userFollowModel.setUserBId(userAId2);
                userFollowModel.setFollowType(str4);
            }
        } else {
            // When the ids differ the models keep their ids and only receive the lower-cased type.
            if (baseUserModel != null) {
                Locale locale2 = Locale.ENGLISH;
                baseUserModel.setFollowType(str4.toLowerCase(locale2));
            }
            if (userFollowModel != null) {
                Locale locale3 = Locale.ENGLISH;
                userFollowModel.setFollowType(str4.toLowerCase(locale3));
            }
            Locale locale4 = Locale.ENGLISH;
            str4 = str4.toLowerCase(locale4);
        }
        return str4;
    }

    /**
     * Joins the stored sp_web_page_resource base and page name str2 with exactly one slash between
     * them, then adds the id query only for a non-blank str: base "root", page "a.html", id "7"
     * gives "root/a.html?id=7".
     */
    public static final String buildWebPageUrl(String str, String str2) {
        String obj = AppUtils.getSharedPreferences().getString("sp_web_page_resource", "");
        StringBuilder newBuilderFromString = StringUtils.newBuilderFromString(obj);
        newBuilderFromString.append(!StringsKt.endsWith(obj, "/", false) ? "/" : "");
        newBuilderFromString.append(str2);
        if (!StringsKt.isBlank(str)) {
            StringBuilder append = newBuilderFromString.append("?id=");
            append.append(str);
        }
        return newBuilderFromString.toString();
    }

    public static final UCrop.Options buildCropOptions(Context context) {
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1.0f, 1.0f);
        int i = AppUtils.getColor(R.color.appStatusBar);
        options.setToolbarColor(i);
        // The status bar reuses the toolbar color only when AppUtils.isNightMode allows
        // it.
        options.setStatusBarColor(!AppUtils.isNightMode(context) ? AppUtils.getColor(R.color.default_statusbar_color) : i);
        options.setActiveWidgetColor(AppUtils.getColor(R.color.appBlack));
        options.setToolbarWidgetColor(AppUtils.getColor(R.color.textColorBlack));
        return options;
    }

    /**
     * Only 11-character strings are masked, keeping the first three and last four: "abcdefghijk"
     * becomes "abc****hijk"; any other length comes back unchanged.
     */
    public static final String hidePhoneNum(String str) {
        if (str.length() != 11) {
            return str;
        }
        String substring = str.substring(0, 3);
        String substring2 = str.substring(7, 11);
        return StringUtils.newBuilderFromString(substring).append("****").append(substring2).toString();
    }

    /**
     * Halves f toward zero but lifts a zero result from an odd value to 1: 4 gives 2, 5 gives 2, 1
     * gives 1, while 0 gives 0 because it counts as even.
     */
    public static final int halveSize(float f) {
        if (f % ((float) 2) == 0.0f) {
            return (int) (f / ((float) 2));
        }
        int i = (int) (f / ((float) 2));
        return i == 0 ? 1 : i;
    }

    /**
     * Measures the straight-line distance from the stored current position to latitude d and
     * longitude d2, formats it with NumberFormat.convertDistance and adds a fixed prefix; when
     * both stored coordinates equal the delegates' 0.0 default, a fixed no-distance message is
     * returned instead.
     */
    public static final String distanceToCurrentLocation(double d, double d2) {
        PreferenceDelegate<Double> lngDelegate = new PreferenceDelegate<>("current_lng", Double.valueOf(0.0d));
        KProperty kProperty = propertyDelegates[0];
        PreferenceDelegate<Double> latDelegate = new PreferenceDelegate<>("current_lat", Double.valueOf(0.0d));
        KProperty kProperty2 = propertyDelegates[1];
        return (((Number) lngDelegate.getValue(null, kProperty)).doubleValue() == 0.0d && ((Number) latDelegate.getValue(null, kProperty2)).doubleValue() == 0.0d) ? "暂无距离" : StringUtils.newBuilderFromString("距您").append(NumberFormat.convertDistance(AMapUtils.calculateLineDistance(new LatLng(((Number) latDelegate.getValue(null, kProperty2)).doubleValue(), ((Number) lngDelegate.getValue(null, kProperty)).doubleValue()), new LatLng(d, d2)))).toString();
    }

    /**
     * Null gives an empty string; anything else is serialized by a fresh Gson instance.
     */
    public static final String toJsonString(Object obj) {
        if (obj == null) {
            return "";
        }
        String toJson = new Gson().toJson(obj);
        return toJson;
    }

    /**
     * True when the stored sp_young_mode_pwd value is non-blank; a missing or null value counts as
     * no password.
     */
    public static final boolean hasYoungModePassword() {
        String string = AppUtils.getSharedPreferences().getString("sp_young_mode_pwd", "");
        if (string == null) {
            string = "";
        }
        return !StringsKt.isBlank(string);
    }

    /**
     * Null payWay yields empty text. Paid ways render "CNY " carrying a StyleSpan, the plain
     * amount, the per-person suffix, two spaces and getValueCH(); others show only getValueCH().
     */
    public static final Spanned buildPriceTextPerPerson(PayWay payWay, double d) {
        if (payWay == null) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder spannableStringBuilder;
        if (payWay.getPay()) {
            spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append((CharSequence) "CNY ", (Object) new StyleSpan(1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(formatDistanceNumber(d));
            spannableStringBuilder.append("/人");
            spannableStringBuilder.append("  ");
            spannableStringBuilder.append(payWay.getValueCH());
        } else {
            spannableStringBuilder = new SpannableStringBuilder(payWay.getValueCH());
        }
        return spannableStringBuilder;
    }

    /**
     * Null or blank is false. A string with a scheme counts only when it starts with http, which
     * also covers https; strings without a scheme are judged by the prefix check below.
     */
    public static final boolean isUrl(String str) {
        boolean z = true;
        if (str == null || StringsKt.isBlank(str)) {
            return false;
        }
        if (AppUtils.isMatch((CharSequence) str, "[a-zA-z]+://[^\\s]*")) {
            if (!StringsKt.startsWith(str, "http", false) && !StringsKt.startsWith(str, "https", false)) {
                z = false;
            }
        } else {
            // paths without a scheme count only inside the storage bucket
            z = StringsKt.startsWith(str, "YOUR_STORAGE_BUCKET", false);
        }
        return z;
    }

    /**
     * True only for a non-blank path for which StringUtils.fileExists also returns true.
     */
    public static final boolean isNonBlank(String str) {
        return (str == null || StringsKt.isBlank(str)) ? false : StringUtils.fileExists(str);
    }
}
