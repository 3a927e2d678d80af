/*
 * A one-argument Kotlin lambda used as a click listener for a user's video list, with owner being
 * a UserDetailVideoFragment. caseIndex picks the control: 0 opens the video publish route, 1
 * enters edit mode, 2 leaves it, and 3 deletes the checked videos. Cases 1 and 2 switch the same
 * mode through changeEditModel, and case 3 reads the videos checked in the adapter.
 */
package unnamed;

import app.user.detail.coroutine.UserDetailVideoFragment;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.baselibrary.model.BaseVideoModel;

import java.util.ArrayList;

// Click handlers of the video list; caseIndex picks the clicked control.
public final class VideoManageClickHandler extends Lambda implements Function1 {
    public final int caseIndex;
    /**
     * Cast to UserDetailVideoFragment, or to Fragment for the toast, on each call.
     */
    public final Object owner;

    public VideoManageClickHandler(int caseIndex, Object owner) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object v) {
        switch (caseIndex) {
            case 0: {
                View view = (View) v;
                if (view == null) Intrinsics.checkNotNullParameter(null, "it");
                // The route is opened with the fragment's context, obtained through a static
                // accessor.
                ARouter.getInstance().build("/video/publish")
                        .navigation(UserDetailVideoFragment.accessContext((UserDetailVideoFragment) owner));
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) v;
                if (view == null) Intrinsics.checkNotNullParameter(null, "it");
                // With no videos in the adapter, a toast says there is nothing to edit and
                // suggests uploading, and edit mode stays off.
                if (UserDetailVideoFragment.accessAdapter((UserDetailVideoFragment) owner)
                        .getData().isEmpty()) {
                    AppUtils.showToast((Fragment) owner, (CharSequence) "暂无视频，无法编辑～ 快去上传视频吧");
                } else {
                    UserDetailVideoFragment.changeEditModel((UserDetailVideoFragment) owner, true);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                View view = (View) v;
                if (view == null) Intrinsics.checkNotNullParameter(null, "it");
                UserDetailVideoFragment.changeEditModel((UserDetailVideoFragment) owner, false);
                return Unit.INSTANCE;
            }
            case 3: {
                View view = (View) v;
                if (view == null) Intrinsics.checkNotNullParameter(null, "it");
                // Deletion runs only on the user's own list and only when at least one video is
                // checked; otherwise the click does nothing.
                if (UserDetailVideoFragment.accessIsMine((UserDetailVideoFragment) owner)) {
                    ArrayList<BaseVideoModel> data = ((UserDetailVideoFragment) owner).getMAdapter().getCheckedVideos();
                    if (!data.isEmpty()) {
                        ((UserDetailVideoFragment) owner).deleteVideo(data);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
