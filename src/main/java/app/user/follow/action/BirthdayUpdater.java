/*
 * Picker callback that turns the chosen date into a yyyyMMdd string. When that string differs from
 * the profile's birthday, it sends it as the only field of an update through the activity's
 * updateInfo.
 */
package app.user.follow.action;

import android.view.View;

import java.util.Date;
import java.util.HashMap;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BirthdayUpdater extends Lambda implements Function2 {
    public final ActDataLoaderLambda parent;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Date date = (Date) obj;
        View view = (View) obj2;
        if (date != null) {
            // The result is eight digits: four for the year, then two each for month and day. The
            // check below is plain string equality, so a stored value counts as unchanged only if
            // it uses this same form.
            String formatDate = AppUtils.formatDate(date.getTime(), "yyyyMMdd");
            // Only send an update when the birthday actually changed
            if (!Intrinsics.areEqual(this.parent.activity.userInfo.getBirthday(), formatDate)) {
                HashMap hashMap = new HashMap();
                hashMap.put("birthday", formatDate);
                this.parent.activity.updateInfo(hashMap);
            }
            return Unit.INSTANCE;
        }
        // A null date throws through Kotlin's parameter check.
        Intrinsics.checkNotNullParameter(null, "date");
        throw null;
    }

    public BirthdayUpdater(ActDataLoaderLambda actDataLoaderLambda) {
        super(2);
        this.parent = actDataLoaderLambda;
    }
}
