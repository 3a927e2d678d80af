/*
 * Click handler that opens a year-month-day date picker for the birthday and hands the chosen date
 * to BirthdayUpdater. BirthdayUpdater keeps a reference back to this object so it can reach the
 * activity.
 */
package app.user.follow.action;

import android.view.View;

import com.dorvinix.user.view.mine.MineInfoActivity;

import java.util.Calendar;

import app.util.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActDataLoaderLambda extends Lambda implements Function1 {
    public final MineInfoActivity activity;

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        // A null view fails Kotlin's parameter check, which throws before the picker opens.
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Calendar instance = Calendar.getInstance();
        // A stored birthday of zero leaves the picker on the current date; any other value
        // preselects that birthday.
        if (!(MineInfoActivity.getBirthdayMillis(this.activity) == 0)) {
            Intrinsics.checkExpressionValueIsNotNull(instance, "c");
            instance.setTimeInMillis(MineInfoActivity.getBirthdayMillis(this.activity));
        }
        Calendar instance2 = Calendar.getInstance();
        // Field 1 is Calendar.YEAR, so this sets the earliest date the picker allows.
        instance2.add(1, -80);
        // Picker range: 80 years ago until now, showing year, month and day only
        AppUtils.showDatePicker(this.activity, instance, null, instance2, Calendar.getInstance(), new boolean[]{true, true, true, false, false, false}, new BirthdayUpdater(this));
        return kotlin.Unit.INSTANCE;
    }

    public ActDataLoaderLambda(MineInfoActivity mineInfoActivity) {
        super(1);
        this.activity = mineInfoActivity;
    }
}
