/*
 * Robolectric unit tests for the static helpers in AppUtils, with AppHolder.application set to
 * Robolectric's application before each test. They cover date and range formatting, post times
 * relative to now, day bounds and a month grid, rating and follow labels, and login state read
 * from stored preferences. They also cover network-error codes, a debounced click listener and the
 * update dialog. The helper at builds calendars from a one-based month with seconds and
 * milliseconds zeroed. shownDialog finds a BDConfirmDialog added to an activity's decor view.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.error.ApiException;
import app.base.ui.widget.BDConfirmDialog;
import app.holder.AppHolder;
import app.ui.base.BaseClassesTest;
import com.dorvinix.baselibrary.R;
import com.dorvinix.baselibrary.room.model.SysInfoModel;

/**
 * The tests run with a plain Application, so the app's own Application class is not started by
 * Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsTest {

    @Before
    public void setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication();
    }

    private static Calendar at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, seconds and milliseconds included, so equal arguments give
        // equal times; Calendar months start at 0, hence month - 1, and at(2020, 5, ...) is May.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar;
    }

    @Test
    public void formatsDatesAndRanges() {
        assertEquals("2020年05月", AppUtils.formatDate(at(2020, 5, 1, 9, 0).getTime(), "yyyy年MM月"));
        long begin = at(2020, 5, 1, 9, 0).getTimeInMillis();
        // A range within one day prints only the end time, within one year the end drops its year,
        // and across years both ends are full: 1 May 2020 to 2 January 2021 prints both years.
        assertEquals("2020.05.01 09:00 - 18:30", AppUtils.formatDateRange(begin, at(2020, 5, 1, 18, 30).getTimeInMillis()));
        assertEquals("2020.05.01 09:00 - 05.03 18:00", AppUtils.formatDateRange(begin, at(2020, 5, 3, 18, 0).getTimeInMillis()));
        assertEquals("2020.05.01 09:00 - 2021.01.02 18:00", AppUtils.formatDateRange(begin, at(2021, 1, 2, 18, 0).getTimeInMillis()));
    }

    @Test
    public void formatsPostTimeRelativeToNow() {
        long now = System.currentTimeMillis();
        // Thirty seconds ago gets the just-now label and five minutes ago a minutes label, both
        // measured from the same now.
        assertEquals("刚刚", AppUtils.formatTime(now - 30_000L));
        assertEquals("5分钟前", AppUtils.formatTime(now - 5 * 60_000L));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Midnight of the previous day is always inside yesterday whatever the current hour.
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        assertEquals("昨天", AppUtils.formatTime(yesterday.getTimeInMillis()));
        // A time years back falls to the plain year-month-day form.
        assertEquals("2001-02-03", AppUtils.formatTime(at(2001, 2, 3, 10, 0).getTimeInMillis()));
    }

    @Test
    public void dayBoundsAndMonthGrid() {
        Calendar day = at(2020, 5, 31, 15, 20);
        assertEquals(at(2020, 5, 31, 0, 0).getTimeInMillis(), AppUtils.getDayStart(day));
        // The day ends one millisecond before the next day starts: 31 May ends at 1 June 00:00
        // minus 1 ms.
        assertEquals(at(2020, 6, 1, 0, 0).getTimeInMillis() - 1, AppUtils.getDayEnd(day));
        // two days counted from the 31st end with 1 June; the calendar passed in is not moved
        assertEquals(at(2020, 6, 2, 0, 0).getTimeInMillis() - 1, AppUtils.getEndTimeAfterDays(day, 2));
        assertEquals(31, day.get(Calendar.DAY_OF_MONTH));

        // May 2020 starts on a Friday: the grid starts on Monday 27 April and holds six weeks
        List<Date> days = AppUtils.getMonthDays(day);
        assertEquals(42, days.size());
        assertEquals(at(2020, 4, 27, 0, 0).getTime(), days.get(0));
        // The last cell is 41 days after 27 April: 3 more days of April, 31 of May and 7 of June.
        assertEquals(at(2020, 6, 7, 0, 0).getTime(), days.get(41));
        // isSameDay ignores the time of day but not the year.
        assertTrue(AppUtils.isSameDay(day, at(2020, 5, 31, 0, 0)));
        assertFalse(AppUtils.isSameDay(day, at(2019, 5, 31, 15, 20)));
    }

    @Test
    public void ratingsAndFollowLabels() {
        assertEquals(4, AppUtils.toRatingNum(8.8));
        assertEquals(3, AppUtils.toRatingNum(5f));
        // A null rating gives 0.
        assertEquals(0, AppUtils.toRatingNum(null));
        // The labels are checked with an upper-case FOLLOW, a lower-case each, and null, which
        // gives the plain follow label.
        assertEquals("已关注", AppUtils.getFollowLabel("FOLLOW"));
        assertEquals("互相关注", AppUtils.getFollowLabel("each"));
        assertEquals("关注", AppUtils.getFollowLabel(null));
    }

    @Test
    public void loginStateFollowsStoredToken() {
        // Robolectric gives each test empty shared preferences, so no token is stored yet and the
        // user id reads as empty.
        assertFalse(AppUtils.isLogin());
        assertEquals("", AppUtils.getUserId());
        // commit writes synchronously, so isLogin sees both keys straight after.
        AppUtils.getSharedPreferences().edit()
                .putString("login_online_userid", "u1").putString("login_online_token", "t1").commit();
        assertTrue(AppUtils.isLogin());
        assertEquals("u1", AppUtils.getUserId());
    }

    @Test
    public void networkErrorsAreTheClientSideCodes() {
        // The client-side codes -101 and -1 count as network errors; an HTTP status such as 500
        // does not.
        assertTrue(AppUtils.isNetworkError(new ApiException(-101, "", 0, "", "", "", "")));
        assertTrue(AppUtils.isNetworkError(new ApiException(-1, "", 0, "", "", "", "")));
        assertFalse(AppUtils.isNetworkError(new ApiException(500, "", 0, "", "", "", "")));
    }

    @Test
    public void debouncedClickIgnoresRepeatsWithinTheDelay() throws InterruptedException {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] clicks = {0};
        AppUtils.onClick(view, 50L, v -> {
            clicks[0]++;
            return null;
        });
        view.performClick();
        // The second click comes within the 50 ms delay and is ignored.
        view.performClick();
        assertEquals(1, clicks[0]);
        // After 60 ms, past the 50 ms delay, a click counts again.
        Thread.sleep(60L);
        view.performClick();
        assertEquals(2, clicks[0]);
    }

    private static BDConfirmDialog<?> shownDialog(BaseClassesTest.ScreenActivity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Children are searched from the last, the most recently added, so the newest dialog is
        // found first; null means none is showing.
        for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
            if (decorView.getChildAt(i) instanceof BDConfirmDialog) return (BDConfirmDialog<?>) decorView.getChildAt(i);
        }
        return null;
    }

    /** The update check asks first: cancelling downloads nothing, confirming starts the download and keeps its id for cancelling. */
    @Test
    public void updateDialogDownloadsOnlyOnConfirm() {
        BaseClassesTest.ScreenActivity activity = Robolectric.buildActivity(BaseClassesTest.ScreenActivity.class).setup().get();
        SysInfoModel model = new SysInfoModel();
        model.setAndroidDownloadUrl("localhost/app.apk");

        AppUtils.showUpdateDialog(activity, model);
        // leftBtn is the cancel side: the dialog closes and no download id is stored.
        shownDialog(activity).findViewById(R.id.leftBtn).performClick();
        assertEquals(null, shownDialog(activity));
        assertFalse(AppUtils.getSharedPreferences(activity).contains("app_download_id"));

        AppUtils.showUpdateDialog(activity, model);
        shownDialog(activity).findViewById(R.id.rightBtn).performClick();
        assertEquals(null, shownDialog(activity));
        // The -1000 default only tells a missing key apart; any stored id shows confirming started
        // a download.
        assertTrue(AppUtils.getSharedPreferences(activity).getLong("app_download_id", -1000L) != -1000L);
    }
}
