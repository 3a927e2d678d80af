/*
 * Compares old and new follow/fan entries for the list's diff: two entries are the same row when
 * their user ids match, their content is unchanged when avatar, follow flag and nickname all
 * match, and a payload tells which kind of change occurred.
 */
package app.user.adapter.follow;

import com.chad.library.adapter.base.BaseDiffCallback;
import com.dorvinix.user.model.UserFollowFansModel;

import java.util.List;
import java.util.Objects;

public final class UserFollowDiffCallback extends BaseDiffCallback {

    public UserFollowDiffCallback(List data) {
        super(data);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        UserFollowFansModel oldU = (UserFollowFansModel)oldItem;
        UserFollowFansModel newU = (UserFollowFansModel)newItem;

        return Objects.equals(oldU.getUserId(), newU.getUserId());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        UserFollowFansModel oldU = (UserFollowFansModel)oldItem;
        UserFollowFansModel newU = (UserFollowFansModel)newItem;

        // Only these three fields count, so a change in any other field of the model is not
        // reported as a change.
        return Objects.equals(oldU.getAvatarUrl(), newU.getAvatarUrl())
                && Objects.equals(oldU.getFollowFlag(), newU.getFollowFlag())
                && Objects.equals(oldU.getNickname(), newU.getNickname());
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        // This is asked only for pairs with the same id but different content, so 3 means avatar
        // or nickname changed while the follow flag stayed, e.g. a followed user renaming
        // themselves.
        UserFollowFansModel oldU = (UserFollowFansModel)oldItem;
        UserFollowFansModel newU = (UserFollowFansModel)newItem;

        // 关注状态变化时为 2，否则为 3
        return Objects.equals(oldU.getFollowFlag(), newU.getFollowFlag())
                ? 3
                : 2;
    }
}
