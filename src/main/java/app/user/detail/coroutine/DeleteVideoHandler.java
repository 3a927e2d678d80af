/*
 * Handles a successful video deletion. It shows a toast, leaves edit mode, removes each returned
 * video from the list adapter by matching video id, and switches to an empty view when no videos
 * remain. All list work goes through owner.this$0, so the adapter changed is the one that fragment
 * exposes through getMAdapter.
 */
package app.user.detail.coroutine;

import kotlin.collections.CollectionsKt;
import app.util.AppUtils;

import androidx.fragment.app.Fragment;

import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.user.model.UserVideoModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteVideoHandler extends Lambda implements Function2 {
    public final VideoManageFragment owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the list of deleted videos and the second is ignored. A null list
        // skips removal but still runs the empty check below.
        Iterable iterable = (List) obj;
        AppUtils.showToast((Fragment) this.owner.this$0, (CharSequence) "删除成功");
        UserDetailVideoFragment.changeEditModel(this.owner.this$0, false);
        if (iterable != null) {
            // Drop each deleted video from the adapter by matching video id
            for (UserVideoModel userVideoModel : (Iterable<UserVideoModel>) iterable) {
                // Data is re-read for each deleted video because remove shifts later indices. For
                // example, deleting b and d from [a,b,c,d] removes b at index 1, then finds d at
                // index 2.
                Iterable data = this.owner.this$0.getMAdapter().getData();
                Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
                int i = 0;
                for (Object next : data) {
                    int i2 = i + 1;
                    // The index counter is checked against int overflow, as Kotlin's indexed
                    // iteration does.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    } else if (Intrinsics.areEqual((Object) ((BaseVideoModel) next).getVideoId(), (Object) userVideoModel.getVideoId())) {
                        this.owner.this$0.getMAdapter().remove(i);
                        // Only the first item with a matching id is removed for each deleted
                        // video.
                        break;
                    } else {
                        i = i2;
                    }
                }
            }
        }
        if (this.owner.this$0.getMAdapter().getData().isEmpty()) {
            // The data is reset to null before the empty view with its message is attached.
            this.owner.this$0.getMAdapter().setNewData(null);
            this.owner.this$0.getMAdapter().setEmptyView(AppUtils.createEmptyView(this.owner.this$0.getMContext(), "暂时没有视频哦~"));
        }
        return Unit.INSTANCE;
    }

    public DeleteVideoHandler(VideoManageFragment videoManageFragment) {
        super(2);
        this.owner = videoManageFragment;
    }
}
