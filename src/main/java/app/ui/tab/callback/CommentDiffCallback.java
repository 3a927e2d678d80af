/*
 * Diff callback for the comment list adapter. Items are matched by activityCommentId, and a
 * matched pair counts as unchanged only when the comment fields and the fields of its linked
 * activity all compare equal. CommentListLoadedHandler builds one from the first page of results
 * and hands it to setDiffData.
 */
package app.ui.tab.callback;

import com.chad.library.adapter.base.BaseDiffCallback;
import com.dorvinix.user.model.UserCommentModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommentDiffCallback extends BaseDiffCallback {
    /**
     * The list reaches the superclass before the null check, so a null list is passed to super
     * first and then throws.
     */
    public CommentDiffCallback(List list) {
        super(list);
        if (list != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(null, "newList");
        throw null;
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        UserCommentModel userCommentModel = (UserCommentModel) obj;
        UserCommentModel userCommentModel2 = (UserCommentModel) obj2;
        if (userCommentModel == null) {
            Intrinsics.checkNotNullParameter(null, "oldList");
            throw null;
        } else if (userCommentModel2 == null) {
            Intrinsics.checkNotNullParameter(null, "newList");
            throw null;
        } else if (userCommentModel.getAddTime() == userCommentModel2.getAddTime() && Intrinsics.areEqual((Object) userCommentModel.getUserId(), (Object) userCommentModel2.getUserId()) && userCommentModel.getImages().size() == userCommentModel2.getImages().size() && Intrinsics.areEqual((Object) userCommentModel.getContent(), (Object) userCommentModel2.getContent()) && Intrinsics.areEqual(userCommentModel.getUser(), userCommentModel2.getUser()) && Intrinsics.areEqual((Object) userCommentModel.getActivity().getUser(), (Object) userCommentModel2.getActivity().getUser()) && Intrinsics.areEqual((Object) userCommentModel.getActivity().getActivityId(), (Object) userCommentModel2.getActivity().getActivityId()) && Intrinsics.areEqual((Object) userCommentModel.getActivity().getTitle(), (Object) userCommentModel2.getActivity().getTitle()) && userCommentModel.getActivity().getBeginTime() == userCommentModel2.getActivity().getBeginTime() && userCommentModel.getActivity().getEndTime() == userCommentModel2.getActivity().getEndTime() && userCommentModel.getActivity().getMaxMembersNum() == userCommentModel2.getActivity().getMaxMembersNum()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        UserCommentModel userCommentModel = (UserCommentModel) obj;
        UserCommentModel userCommentModel2 = (UserCommentModel) obj2;
        if (userCommentModel == null) {
            Intrinsics.checkNotNullParameter(null, "oldList");
            throw null;
        } else if (userCommentModel2 != null) {
            return Intrinsics.areEqual((Object) userCommentModel.getActivityCommentId(), (Object) userCommentModel2.getActivityCommentId());
        } else {
            Intrinsics.checkNotNullParameter(null, "newList");
            throw null;
        }
    }
}
