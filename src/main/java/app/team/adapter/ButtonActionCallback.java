/*
 * Declares callbacks for a follow change, with user id, flags, row position and button view, and
 * for messages.
 */
package app.team.adapter;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import org.jetbrains.annotations.NotNull;

public interface ButtonActionCallback {
    void onFollowChanged(@NotNull String userId, boolean isFollow, boolean isEach, int position, @NotNull LoadingButtonGroup taskView);
    void showMessage(@NotNull String message);
}
