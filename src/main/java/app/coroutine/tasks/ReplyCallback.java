/*
 * Implements CommentActionListener for the comment reply list and forwards row actions to the
 * fragment reached through the captured GroupSearchOwner. A delete goes to the fragment's
 * deleteComment with the button group held weakly. A reply first points the fragment's reply popup
 * at the comment being answered, then configures the popup and shows it.
 */
package app.coroutine.tasks;

import app.video.comment.binding.CommentActionListener;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupType;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import com.dorvinix.video.model.VideoCommentModel;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyCallback implements CommentActionListener {
    public final GroupSearchOwner captured;

    public ReplyCallback(GroupSearchOwner $receiver) {
        this.captured = $receiver;
    }

    @Override
    public void onDelete(LoadingButtonGroup loadingButtonGroup, int position, VideoCommentModel data) {
        Intrinsics.checkNotNullParameter(loadingButtonGroup, "loadingButtonGroup");
        Intrinsics.checkNotNullParameter(data, "data");
        // The button group is wrapped in a WeakReference so the pending deletion does not keep
        // that view reachable.
        CommentReplyListFragment.deleteComment(this.captured.outer, new WeakReference(loadingButtonGroup), position, data);
    }

    @Override
    public void onReply(int currentIndex, VideoCommentModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Set before show, so the popup already holds the comment being answered when it opens.
        CommentReplyListFragment.getReplyBottomPopup(this.captured.outer).setSuperCommentModel(data);
        this.captured.outer.getMContext();
        // A new PopupInfo replaces any earlier settings on each reply, with the soft keyboard
        // opened automatically.
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.autoOpenSoftInput = true;
        BasePopupView popupView = CommentReplyListFragment.getReplyBottomPopup(this.captured.outer);
        // The popup type is picked from the popup's class, checking Center first; a popup matching
        // none of the five classes keeps PopupInfo's default type.
        if (popupView instanceof CenterPopupView) {
            popupInfo.popupType = PopupType.Center;
        } else if (popupView instanceof BottomPopupView) {
            popupInfo.popupType = PopupType.Bottom;
        } else if (popupView instanceof AttachPopupView) {
            popupInfo.popupType = PopupType.AttachView;
        } else if (popupView instanceof ImageViewerPopupView) {
            popupInfo.popupType = PopupType.ImageViewer;
        } else if (popupView instanceof PositionPopupView) {
            popupInfo.popupType = PopupType.Position;
        }
        // Assigned before show, so this display uses the type chosen above.
        popupView.popupInfo = popupInfo;
        popupView.show();
    }
}
