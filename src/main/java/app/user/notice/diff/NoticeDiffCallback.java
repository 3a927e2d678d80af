/*
 * Diff rules for notice rows: a notice is identified by its message id. Its content counts as
 * unchanged only if text, watched value, send time and type all match. A change in the watched
 * value therefore rebinds that row in place instead of inserting a new one.
 */
package app.user.notice.diff;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseDiffCallback;
import com.dorvinix.user.model.UserNoticeModel;

import java.util.List;

public final class NoticeDiffCallback extends BaseDiffCallback<UserNoticeModel> {
    public NoticeDiffCallback(List<UserNoticeModel> newList) {
        super(newList);
    }

    @Override
    public boolean areItemsTheSame(@NonNull UserNoticeModel oldItem, @NonNull UserNoticeModel newItem) {
        return Intrinsics.areEqual(oldItem.getMessageId(), newItem.getMessageId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull UserNoticeModel oldItem, @NonNull UserNoticeModel newItem) {
        return Intrinsics.areEqual(oldItem.getContent(), newItem.getContent()) &&
                oldItem.getWatched() == newItem.getWatched() &&
                oldItem.getSendTime() == newItem.getSendTime() &&
                Intrinsics.areEqual(oldItem.getType(), newItem.getType());
    }

}
