/*
 * Handles a successfully fetched favorites page for the fragment behind holder. On the first page
 * it resets the paging start to 0, then refreshes each video user's follow status, hands the page
 * to the fragment's adapter and tells the refresh layout that loading is done. A null result is
 * only logged.
 */
package app.coroutine.tasks;

import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.baselibrary.model.UserVideoToDouyinModel;
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout;
import com.dorvinix.video.R;

import java.util.Iterator;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.api.error.ActListResult;
import app.core.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteListLoaded extends Lambda implements Function2 {
    public final ButtonGroupHolder holder;

    public FavoriteListLoaded(ButtonGroupHolder holder) {
        super(2);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object obj, Object str) {
        // Only the first argument is read; the second is ignored.
        ActListResult result = (ActListResult) obj;
        Logger.log("用户收藏列表获取成功", this.holder.this$0.tag);
        if (result != null) {
            // A first page restarts paging, so the start position on both the video model and the
            // fragment goes back to 0 before the items are added; a null video model raises a
            // NullPointerException instead.
            if (result.first) {
                UserVideoToDouyinModel videoModel = this.holder.this$0.getVideoModel();
                if (videoModel != null) {
                    videoModel.setStartPoi(0);
                    this.holder.this$0.startPoi = 0;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            Iterator it = result.content.iterator();
            while (it.hasNext()) {
                ((BaseVideoModel) it.next()).getUser().formatFollowStatus();
            }
            // When addDatas returns false, the fragment's loadData is called again.
            if (!this.holder.this$0.getAdapter().addDatas(result.content, result.first, null, result.last, true, true)) {
                DouyinFragment.loadData$default(this.holder.this$0, null, null, 3);
            }
            CstmSmartRefreshLayout cstmSmartRefreshLayout = (CstmSmartRefreshLayout) this.holder.this$0._$_findCachedViewById(R.id.douyinRefreshView);
            cstmSmartRefreshLayout.finishLoad(result.first, result.last);
        }
        return Unit.INSTANCE;
    }
}
