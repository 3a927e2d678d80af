/*
 * Compares combined message entries for list diffing. An entry is the same item only when both its
 * activity message id and its activity id match. Matched entries are always rebound, because
 * content is never treated as unchanged.
 */
package app.user.notice.diff;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseDiffCallback;
import com.dorvinix.user.model.UserMessageModel;

import java.util.List;

public final class MessageDiffCallback extends BaseDiffCallback<UserMessageModel> {
    public MessageDiffCallback(List<UserMessageModel> list) {
        super(list);
    }

    @Override
    public boolean areItemsTheSame(@NonNull UserMessageModel oldItem, @NonNull UserMessageModel newItem) {
        // Precondition: getActivityMessage() and getActivity() must return non-null objects for
        // both entries, since their ids are read directly.
        return Intrinsics.areEqual(oldItem.getActivityMessage().getActivityMessageId(), newItem.getActivityMessage().getActivityMessageId()) &&
                Intrinsics.areEqual(oldItem.getActivity().getActivityId(), newItem.getActivity().getActivityId());
    }

    // 内容从不视为相同，匹配到的条目总会重新绑定
    @Override
    public boolean areContentsTheSame(@NonNull UserMessageModel oldItem, @NonNull UserMessageModel newItem) {
        return false;
    }
}
