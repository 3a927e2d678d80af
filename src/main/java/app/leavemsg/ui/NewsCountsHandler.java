/*
 * Turns a classified-news summary into the notice screen's state. It writes the overall total to
 * the view model's countdown value and submits three category rows to the fragment's adapter. A
 * null model changes nothing, and the string argument is never read.
 */
package app.leavemsg.ui;

import com.dorvinix.user.model.UserClassifyModel;

import java.util.ArrayList;

import app.user.notice.diff.NewsItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class NewsCountsHandler extends Lambda<Unit> implements Function2<UserClassifyModel, String, Unit> {
    public final NoticeFragment.ViewModelBinder binder;

    public NewsCountsHandler(NoticeFragment.ViewModelBinder viewModelBinder) {
        super(2);
        this.binder = viewModelBinder;
    }

    @Override
    public Unit invoke(@Nullable UserClassifyModel userClassifyModel, @Nullable String str) {
        if (userClassifyModel != null) {
            this.binder.fragment.vm.getCountdown().setValue(userClassifyModel.getNewsTotal());
            // Rows are built in a fixed order with types 0, 1 and 2 for system, activity and group
            // news. NewsDiffCallback treats rows of equal type as the same item, so keeping each
            // category's number stable lets updated counts rebind existing rows instead of
            // replacing them.
            ArrayList<NewsItem> arrayList = new ArrayList<>();
            arrayList.add(new NewsItem(0, userClassifyModel.getSystemNewsTotal(), userClassifyModel.getSystemNews(), userClassifyModel.getSystemNewTime()));
            arrayList.add(new NewsItem(1, userClassifyModel.getActivityNewsTotal(), userClassifyModel.getActivityNews(), userClassifyModel.getActivityNewsTime()));
            arrayList.add(new NewsItem(2, userClassifyModel.getGroupNewsTotal(), userClassifyModel.getGroupNews(), userClassifyModel.getGroupNewsTime()));
            this.binder.fragment.getMAdapter().submitItems(arrayList);
        }
        return Unit.INSTANCE;
    }
}
