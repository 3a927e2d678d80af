/*
 * Success callback for a follow request. It copies the new follow state into every video in the
 * fragment's list whose author has the followed user's id and redraws those rows. It then updates
 * the visible item if the user is still on the position the follow began from. Last, it starts
 * FollowUserTask on the IO dispatcher in the fragment's scope and shows the follow tip. A null
 * model skips all of this.
 */
package app.coroutine.tasks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.AppUtils;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.baselibrary.model.UserFollowModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 关注成功后更新列表
 */
public final class FollowStatusUpdater extends Lambda implements Function2 {

    public FollowStatusUpdater(FollowRequestInitializer request) {
        super(2);
        this.request = request;
    }

    public final FollowRequestInitializer request;

    /**
     * 关注成功更新字段
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        UserFollowModel userFollowModel = (UserFollowModel) obj;
        if (userFollowModel != null) {
            //遍历列表更新同一用户的关注信息
            int i = 0;
            // i holds the adapter position of each video, so it advances for every item, matched
            // or not.
            for (BaseVideoModel baseVideoModel : DouyinFragment.getBinding(request.fragment).videos) {
                // same user
                if (Intrinsics.areEqual((Object) baseVideoModel.getUser().getUserId(), (Object) request.user.getUserId())) {
                    baseVideoModel.getUser().copyNewFollowType(userFollowModel);
                    // The current row is not notified here; updateItem below redraws it when it is
                    // the row the follow began from.
                    if (i != request.fragment.currentPosition) {
                        request.fragment.getAdapter().notifyItemChanged(i);
                    }
                }
                i++;
            }
            //更新当前视频UI
            if (request.fragment.currentPosition == request.position) {
                DouyinFragment fragment = request.fragment;
                DouyinFragment.updateItem(fragment, fragment.currentPosition, request.user, true);
            }
            // FollowUserTask receives this callback and the returned follow model.
            BuildersKt.launch(request.fragment, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new FollowUserTask(null, this, userFollowModel));
            AppUtils.showFollowTip(request.fragment.getMContext());
        }
        return Unit.INSTANCE;
    }
}
