/*
 * Success callback for fetching activity details. It logs the result, formats the author's follow
 * status, and builds the page only for the first result. After that it publishes the data to the
 * view model and updates the action buttons.
 */
package act.detail.callbacks;

import app.core.Logger;
import com.dorvinix.act.R;
import com.dorvinix.act.model.ActDetailModel;
import com.dorvinix.titlebarlib.CustomTitleBar;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DetailLoadSuccessHandler extends Lambda implements Function2 {
    public final DetailMapSetup fragment;

    public DetailLoadSuccessHandler(DetailMapSetup outer) {
        super(2);
        this.fragment = outer;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        ActDetailModel data = (ActDetailModel) o1;
        // A null result is ignored and nothing on screen changes.
        if (data != null) {
            Logger.log("活动详情获取成功", this.fragment.activity.TAG);
            data.getUser().formatFollowStatus();
            // An empty actDetail value marks the first load: loading is hidden, the title bar gets
            // the title and the detail views are built once, while later results only refresh the
            // LiveData and the buttons.
            if (this.fragment.activity.getViewModel().getActDetail().getValue() == null) {
                this.fragment.activity.hideLoading();
                ((CustomTitleBar) this.fragment.activity._$_findCachedViewById(R.id.actDetailTitleBar)).setTitle(data.getTitle());
                this.fragment.activity.initDetailViews(data);
            }
            this.fragment.activity.getViewModel().getActDetail().postValue(data);
            this.fragment.activity.updateActionButtons(data);
        }
        return Unit.INSTANCE;
    }
}
