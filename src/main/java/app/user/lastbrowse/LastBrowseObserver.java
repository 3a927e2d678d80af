/*
 * Turns a list of stored view records into the rows of the activity's adapter. When the list has
 * records, the observer adds a date header row of type 0 at the start and at each change of day.
 * Each record becomes a type 2 row if its parsed activity has a non-blank video id, and a type 1
 * row otherwise. The full row list replaces the adapter data in one call. A null or empty list
 * clears the adapter and shows the empty view instead.
 */
package app.user.lastbrowse;

import app.util.AppUtils;

import kotlin.text.StringsKt;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.room.model.ActViewRecordModel;
import com.dorvinix.user.R;
import com.dorvinix.user.model.RvRecentlyModel;
import com.dorvinix.user.view.lastBrowse.LastBrowseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class LastBrowseObserver implements Observer<List<? extends ActViewRecordModel>> {

    public final LastBrowseActivity activity;

    @Override
    public void onChanged(List<? extends ActViewRecordModel> list) {
        Gson gson;
        boolean isEmpty;
        // A null list and an empty list both take the empty branch.
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (isEmpty) {
            // Clearing the data first removes rows from an earlier non-empty emission before the
            // empty view is shown.
            activity.getMAdapter().setNewData(null);
            View contentText = AppUtils.createEmptyView(activity, "暂时没有浏览记录~", R.drawable.user_ic_no_data,
                    AppUtils.getColor(R.color.textColorBlack), 0, R.drawable.user_shape_item_rc_bg);
            activity.getMAdapter().setEmptyView(contentText);
        } else {
            ArrayList destination = new ArrayList();
            // The first record seeds both the first header and the day window. That record then
            // passes through the loop inside this window, so it adds no second header.
            destination.add(new RvRecentlyModel(0, AppUtils.formatTime(
                    ((ActViewRecordModel) list.get(0)).getTimestamp()), new BaseActModel()));
            Calendar modelCalendar = Calendar.getInstance();
            modelCalendar.setTimeInMillis(((ActViewRecordModel) list.get(0)).getTimestamp());
            long startTime = AppUtils.getDayStart(modelCalendar);
            long endTime = AppUtils.getDayEnd(modelCalendar);

            Iterator localIterator = list.iterator();
            while (localIterator.hasNext()) {

                ActViewRecordModel modelInfo = (ActViewRecordModel) localIterator.next();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(modelInfo.getTimestamp());
                long modelTime = calendar.getTimeInMillis();
                // a record outside the current day starts a new date header
                if (startTime > modelTime || endTime < modelTime) {
                    // A header is added only when a record leaves the previous record's day.
                    // Records from days A, B, A therefore produce three headers, so grouping by
                    // day needs the list to arrive ordered by time.
                    startTime = AppUtils.getDayStart(calendar);
                    endTime = AppUtils.getDayEnd(calendar);
                    destination.add(new RvRecentlyModel(0,
                            AppUtils.formatTime(modelInfo.getTimestamp()), new BaseActModel()));
                }

                gson = new Gson();
                String json = modelInfo.getActJson();
                // Each record's stored JSON is parsed into the activity model that the row
                // carries.
                BaseActModel baseActModel = gson.fromJson(json, BaseActModel.class);
                // Type 2 needs both a video object and a non-blank id, so an empty or whitespace
                // id falls back to type 1.
                if (baseActModel.getVideo() != null && !StringsKt.isBlank(baseActModel.getVideo().getVideoId())) {
                    destination.add(new RvRecentlyModel(2, "", baseActModel));
                } else {
                    destination.add(new RvRecentlyModel(1, "", baseActModel));
                }
            }
            activity.getMAdapter().setNewData(destination);
        }
    }

    public LastBrowseObserver(LastBrowseActivity lastBrowseActivity) {
        this.activity = lastBrowseActivity;
    }

}
