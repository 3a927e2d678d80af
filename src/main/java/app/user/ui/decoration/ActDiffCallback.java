/*
 * A diff callback for lists of activity models. Two items are matched as the same entry by
 * activity id, and their contents are then compared field by field. Both methods cast their
 * arguments to BaseActModel, so any other item type throws ClassCastException.
 */
package app.user.ui.decoration;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseDiffCallback;
import com.dorvinix.baselibrary.model.BaseActModel;

import java.util.List;

public final class ActDiffCallback extends BaseDiffCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        BaseActModel oldModel = (BaseActModel) oldItem;
        BaseActModel newModel = (BaseActModel) newItem;
        // Intrinsics.areEqual counts two null ids as equal and otherwise uses equals. Items with
        // equal ids are therefore the same entry even when every other field differs.
        return Intrinsics.areEqual((Object) oldModel.getActivityId(), (Object) newModel.getActivityId());
    }

    /**
     * Returns true when every field shown for the two activities is equal.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     */
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        BaseActModel oldVideo = (BaseActModel) oldItem;
        BaseActModel newVideo = (BaseActModel) newItem;
        // Fields outside this chain are not checked, so a change only in such a field is not
        // reported as a content change. The chain stops at the first mismatch.
        return Intrinsics.areEqual((Object) oldVideo.getTitle(), (Object) newVideo.getTitle())
                && Intrinsics.areEqual((Object) oldVideo.getStatus(), (Object) newVideo.getStatus())
                && Intrinsics.areEqual((Object) oldVideo.getExamineStatus(), (Object) newVideo.getExamineStatus())
                && Intrinsics.areEqual(oldVideo.getUser(), newVideo.getUser())
                && oldVideo.getLongitude() == newVideo.getLongitude()
                && oldVideo.getLatitude() == newVideo.getLatitude()
                && Intrinsics.areEqual((Object) oldVideo.getAddress(), (Object) newVideo.getAddress())
                && Intrinsics.areEqual(oldVideo.getPayWay(), newVideo.getPayWay())
                && oldVideo.getFee() == newVideo.getFee()
                && oldVideo.getMaxMembersNum() == newVideo.getMaxMembersNum()
                && oldVideo.getMinMembersNum() == newVideo.getMinMembersNum()
                && oldVideo.getAlreadyAttendNumber() == newVideo.getAlreadyAttendNumber()
                && oldVideo.getBeginTime() == newVideo.getBeginTime()
                && oldVideo.getEndTime() == newVideo.getEndTime();
    }

    /**
     * The new list is handed straight to BaseDiffCallback.
     */
    public ActDiffCallback(List newList) {
        super(newList);
    }

}
