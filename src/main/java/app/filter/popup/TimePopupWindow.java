/*
 * Time-range popup: on creation it gives the PopupTimeSelector in its layout the constructor's
 * selectedId as the default selection and installs a callback on it. Whatever list the selector
 * reports is forwarded unchanged to the container's selected callback, after which the popup
 * dismisses itself even when no callback is registered. Views come from a lazily created
 * id-to-view map.
 */
package app.filter.popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.dorvinix.act.R;
import com.dorvinix.act.cstmview.popupwindow.PopupTimeSelector;

import java.util.HashMap;
import java.util.List;

/**
 * 时间段
 *
 * @param selectedId 已选择的时间段
 * */
@SuppressLint("ViewConstructor")
public final class TimePopupWindow extends BasePopupContainer<PopupListModel> {

    public final String selectedId;

    public TimePopupWindow(Context mContext, View dropView, String selectedId) {
        super(mContext, dropView);
        this.selectedId = selectedId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.act_list_filter_act_time;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The selector view must be present in act_list_filter_act_time, or the calls below fail
        // on null.
        final PopupTimeSelector selectView = (PopupTimeSelector) this._$_findCachedViewById(R.id.timeSelector);
        selectView.setDefaultSelectedId(selectedId);
        selectView.setSelectorCallback(new Function1<List<PopupListModel>, Unit>(){

            @Override
            public Unit invoke(List<PopupListModel> it) {
                // The callback is read at selection time, so one registered after onCreate is
                // still used.
                Function1<List<PopupListModel>, Unit> selectCallback = getOnSelectedCallback();
                if (selectCallback != null) {
                    selectCallback.invoke(it);
                }
                dismiss();
                return Unit.INSTANCE;
            }
        });
    }

    public HashMap _$_findViewCache;

    /**
     * Same caching rule: a missing view stores null, which reads back as a miss, so it is looked
     * up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
