package act.detail.callbacks;

import android.view.View;

import app.video.comment.StringTextConverter;
import app.base.ui.widget.BubbleListDialog;
import kotlin.collections.CollectionsKt;
import com.dorvinix.act.R;
import com.dorvinix.act.view.detail.ActDetailActivity;
import com.dorvinix.act.view.home.HomeTabActivity;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.internals.AnkoInternals;

@Metadata(
        mv = {1, 1, 16},
        d1 = {"\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005\u00a8\u0006\u0006"},
        d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick",
                "com/dorvinix/act/view/detail/ActDetailActivity$initTitleWithNormalOption$1$1"}
)
public final class MoreMenuClickListener implements View.OnClickListener {
    public final ActDetailActivity activity;

    public MoreMenuClickListener(ActDetailActivity outer) {
        this.activity = outer;
    }

    @Override
    public final void onClick(View it) {
        BubbleListDialog dialog = new StringTextConverter(ActDetailActivity.activityContextOf(this.activity));
        dialog.setBubbleItems(CollectionsKt.listOf(new String[]{"首页", "举报"}),
                CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.act_ic_bubble_home),
                        Integer.valueOf(R.drawable.ic_bubble_report)}));
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // item 0 opens the home tab, any other item opens the report page
        final class BubbleItemClickAction extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o1, Object o2) {
                int pos = ((Number) o1).intValue();
                String data = (String) o2;
                if (data == null) {
                    Intrinsics.checkNotNullParameter(null, "data");
                    throw null;
                } else {
                    if (pos == 0) {
                        activity.startActivity(AnkoInternals.createIntent(activity, HomeTabActivity.class, new Pair[0]).putExtra("clearAllTask", true));
                    } else {
                        ActDetailActivity.openReport(activity);
                    }

                    return Unit.INSTANCE;
                }
            }

            public BubbleItemClickAction(View view) {
                super(2);
            }
        }
        dialog.showBubbleDialog(it, new BubbleItemClickAction(it));
    }
}
