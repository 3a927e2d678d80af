package com.dorvinix.act.view.detail;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import java.lang.ref.WeakReference;

/**
 * The organizer's unfollow failed (the request shows the error): the button stops loading, as for a follow.
 */
public final class UnfollowFailureAction extends FollowFailureAction {
    public UnfollowFailureAction(WeakReference<LoadingButtonGroup> loadingButtonGroup) {
        super(loadingButtonGroup);
    }
}
