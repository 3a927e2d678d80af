/*
 * Tells the list differ how to compare activity messages with the new list given to the
 * constructor. Identity is the activity message id; content is the text, add time and reply list
 * together. A change to any of those three, such as an appended reply, rebinds the row while it
 * keeps its position.
 */
package app.user.notice.diff;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseDiffCallback;
import com.dorvinix.user.model.UserMessageModel;

import java.util.List;

public final class ActivityMessageDiffCallback extends BaseDiffCallback<UserMessageModel.ActivityMessage> {
    public ActivityMessageDiffCallback(List<UserMessageModel.ActivityMessage> newList) {
        super(newList);
    }

    @Override
    public boolean areItemsTheSame(@NonNull UserMessageModel.ActivityMessage oldItem, @NonNull UserMessageModel.ActivityMessage newItem) {
        // Intrinsics.areEqual is null-safe equality, so two messages whose ids are both null count
        // as the same item.
        return Intrinsics.areEqual(oldItem.getActivityMessageId(), newItem.getActivityMessageId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull UserMessageModel.ActivityMessage oldItem, @NonNull UserMessageModel.ActivityMessage newItem) {
        return Intrinsics.areEqual(oldItem.getContent(), newItem.getContent()) &&
                oldItem.getAddTime() == newItem.getAddTime() &&
                Intrinsics.areEqual(oldItem.getReplyList(), newItem.getReplyList());
    }

}
