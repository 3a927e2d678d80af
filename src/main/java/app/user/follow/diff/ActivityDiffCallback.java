/*
 * Tells the adapter's diff step how to compare old and new activity lists. Items match by activity
 * id. Their contents match only when a long list of displayed fields is equal. A follow-state
 * change gives a partial-update payload. Under the DiffUtil contract, areItemsTheSame is asked
 * first, and the other two methods are asked only for pairs it matches.
 */
package app.user.follow.diff;

import com.chad.library.adapter.base.BaseDiffCallback;
import com.dorvinix.baselibrary.model.BaseActModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityDiffCallback extends BaseDiffCallback {

    /**
     * The null check runs only after super(list) has received the list; a null list then throws
     * here.
     */
    public ActivityDiffCallback(List<BaseActModel> list) {
        super(list);
        if (list != null) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(list, "newList");
        throw null;
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        BaseActModel baseActModel = (BaseActModel) obj;
        BaseActModel baseActModel2 = (BaseActModel) obj2;
        // Both items must be non-null; each null case throws through the parameter check.
        if (baseActModel == null) {
            Intrinsics.checkParameterIsNotNull(baseActModel, "oldItem");
            throw null;
        } else if (baseActModel2 != null) {
            // Any single differing field, e.g. likeNumber 10 against 11, makes the contents differ
            // and the row update. User fields are read through getUser, so each item needs a
            // non-null user.
            return Intrinsics.areEqual(baseActModel.getTitle(), baseActModel2.getTitle()) && Intrinsics.areEqual(baseActModel.getStatus(), baseActModel2.getStatus()) && Intrinsics.areEqual(baseActModel.getActivityCoverImgUrl(), baseActModel2.getActivityCoverImgUrl()) && Intrinsics.areEqual(baseActModel.getExamineStatus(), baseActModel2.getExamineStatus()) && Intrinsics.areEqual(baseActModel.getUser().getFollowType(), baseActModel2.getUser().getFollowType()) && baseActModel.getUser().getFansNumber() == baseActModel2.getUser().getFansNumber() && Intrinsics.areEqual(baseActModel.getUser().getAvatarUrl(), baseActModel2.getUser().getAvatarUrl()) && Intrinsics.areEqual(baseActModel.getUser().getNickname(), baseActModel2.getUser().getNickname()) && baseActModel.getLongitude() == baseActModel2.getLongitude() && baseActModel.getLatitude() == baseActModel2.getLatitude() && Intrinsics.areEqual(baseActModel.getAddress(), baseActModel2.getAddress()) && Intrinsics.areEqual(baseActModel.getPayTypeCH(), baseActModel2.getPayTypeCH()) && baseActModel.getFee() == baseActModel2.getFee() && baseActModel.getMaxMembersNum() == baseActModel2.getMaxMembersNum() && baseActModel.getMinMembersNum() == baseActModel2.getMinMembersNum() && baseActModel.getAlreadyAttendNumber() == baseActModel2.getAlreadyAttendNumber() && baseActModel.getBeginTime() == baseActModel2.getBeginTime() && baseActModel.getEndTime() == baseActModel2.getEndTime() && baseActModel.getLikeNumber() == baseActModel2.getLikeNumber() && baseActModel.getCollectionNumber() == baseActModel2.getCollectionNumber() && baseActModel.getCommentNumber() == baseActModel2.getCommentNumber() && Intrinsics.areEqual(baseActModel.getMember(), baseActModel2.getMember());
        } else {
            Intrinsics.checkParameterIsNotNull(baseActModel2, "newItem");
            throw null;
        }
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        BaseActModel baseActModel = (BaseActModel) obj;
        BaseActModel baseActModel2 = (BaseActModel) obj2;
        if (baseActModel == null) {
            Intrinsics.checkParameterIsNotNull(baseActModel, "oldItem");
            throw null;
        } else if (baseActModel2 != null) {
            // Identity is the activity id alone, so an item whose title or counts changed is still
            // the same row and is updated, not removed and inserted again.
            return Intrinsics.areEqual(baseActModel.getActivityId(), baseActModel2.getActivityId());
        } else {
            Intrinsics.checkParameterIsNotNull(baseActModel2, "newItem");
            throw null;
        }
    }

    @Override
    public Object getChangePayload(Object obj, Object obj2) {
        BaseActModel baseActModel = (BaseActModel) obj;
        BaseActModel baseActModel2 = (BaseActModel) obj2;
        // Stays null when the follow type is unchanged, which DiffUtil takes as a full rebind.
        // E.g. a changed fee with the same follow type returns null, while a changed follow type
        // returns 2 even if other fields changed too.
        Integer num = null;
        if (baseActModel == null) {
            Intrinsics.checkParameterIsNotNull(baseActModel, "oldItem");
            throw null;
        } else if (baseActModel2 != null) {
            // Payload 2 marks a change of the follow state only
            if (!Intrinsics.areEqual(baseActModel.getUser().getFollowType(), baseActModel2.getUser().getFollowType())) {
                num = 2;
            }
            return num;
        } else {
            Intrinsics.checkParameterIsNotNull(baseActModel2, "newItem");
            throw null;
        }
    }
}
