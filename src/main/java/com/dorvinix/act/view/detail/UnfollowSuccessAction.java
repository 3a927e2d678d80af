package com.dorvinix.act.view.detail;

import android.widget.TextView;

import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import java.lang.ref.WeakReference;

/**
 * The organizer's unfollow went through: handled as a follow's answer, the server's follow type shown on the button.
 */
public final class UnfollowSuccessAction extends FollowSuccessAction {
    public UnfollowSuccessAction(ActDetailDescFragmentNew fragment, BaseUserModel userModel,
                                 WeakReference<LoadingButtonGroup> loadingButtonGroup, WeakReference<TextView> statusView) {
        super(fragment, userModel, loadingButtonGroup, statusView);
    }
}
