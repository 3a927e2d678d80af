/*
 * Drop-down popup that shows activity types as tags: onCreate turns each ActivityType into a
 * PopupListModel, marking the one whose id equals selectedId, and hands the list to a
 * PopupListAdapter on the actTypeTag layout. The adapter then reports a checked tag through the
 * selection callback held by the base container and dismisses this popup.
 */
package app.filter.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.room.model.ActivityType;
import com.dorvinix.baselibrary.view.cstmview.tag.TagFlowLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint({"ViewConstructor"})
public final class ActivityTypePopupView extends BasePopupContainer<PopupListModel> {
    public HashMap viewCache;
    public final List<ActivityType> activityTypes;
    public final String selectedId;

    // Caches findViewById results by id in a lazily created map; a missing view is stored as null,
    // so later calls look it up again.
    public View _$_findCachedViewById(final int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }


        return view;
    }

    public void onCreate() {
        super.onCreate();
        final TagFlowLayout actTypeTag = (TagFlowLayout)this._$_findCachedViewById(R.id.actTypeTag);
        actTypeTag.setAtLeastOneSelect(true);
        final int size = this.activityTypes.size();
        final ArrayList<PopupListModel> activityTypeList = new ArrayList<>(size);

        for (final ActivityType it : this.activityTypes) {
            // Intrinsics.areEqual accepts a null selectedId, in which case no model starts
            // selected; content and desc both take the type's name.
            activityTypeList.add(new PopupListModel(it.getActivityTypeId(), it.getName(), it.getName(), Intrinsics.areEqual(this.selectedId, it.getActivityTypeId())));
        }

        final TagFlowLayout actTypeTag1 = (TagFlowLayout)this._$_findCachedViewById(R.id.actTypeTag);
        Intrinsics.checkExpressionValueIsNotNull(actTypeTag1, "actTypeTag");
        actTypeTag1.setAdapter(new PopupListAdapter(this, activityTypeList, activityTypeList));
    }


    public int getImplLayoutId() {
        return R.layout.act_list_filter_act_type;
    }

    public ActivityTypePopupView( Context mContext,  View dropView,  List<ActivityType> actTypes,  String selectedId) {

        // The superclass is built before the null checks run, and a null actTypes throws.
        super(mContext, dropView);
        if (mContext == null) {
            Intrinsics.checkNotNullParameter(null, "mContext");
        }

        if (dropView == null) {
            Intrinsics.checkNotNullParameter(null, "dropView");
        }


        if (actTypes == null) {

            Intrinsics.checkNotNullParameter(null, "actTypes");
            throw null;

        } else {

            this.activityTypes = actTypes;
            this.selectedId = selectedId;

        }
    }

}
