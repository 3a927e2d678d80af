/*
 * Declares follow and member-removal actions for a row. Each receives the row position and a weak
 * reference to the loading button group.
 */
package app.team.adapter;

import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;

/**
 * 关注及移除成员的回调
 */
public interface FollowStatusListener {
    void followUser(@NotNull BaseUserModel model, int position, @NotNull WeakReference<LoadingButtonGroup> view);
    void removeMember(@NotNull String userId, @NotNull String groupMemberId, @NotNull String nickName, int position, @NotNull WeakReference<LoadingButtonGroup> buttonGroup);
}
