package com.dorvinix.act.view.detail;

import android.widget.TextView;

import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.model.UserFollowModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import java.lang.ref.WeakReference;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The organizer's follow went through: the user takes the server's follow type and the header's button shows it.
 */
public class FollowSuccessAction extends Lambda implements Function2 {
    public final ActDetailDescFragmentNew fragment;
    public final BaseUserModel userModel;
    public final WeakReference<LoadingButtonGroup> loadingButtonGroup;
    public final WeakReference<TextView> statusView;

    public FollowSuccessAction(ActDetailDescFragmentNew fragment, BaseUserModel userModel,
                             WeakReference<LoadingButtonGroup> loadingButtonGroup, WeakReference<TextView> statusView) {
        super(2);
        this.fragment = fragment;
        this.userModel = userModel;
        this.loadingButtonGroup = loadingButtonGroup;
        this.statusView = statusView;
    }

    @Override
    public Object invoke(Object data, Object message) {
        UserFollowModel followModel = (UserFollowModel) data;
        if (followModel != null) {
            userModel.copyNewFollowType(followModel);
            // the lists that show the organizer, as the home feed's rows, follow the change
            AppUtils.postFollowChanged(userModel);
        }
        LoadingButtonGroup group = loadingButtonGroup.get();
        if (group != null) {
            group.stopLoading();
        }
        fragment.getDetailHeaderView().setFollowStatus(userModel);
        return Unit.INSTANCE;
    }
}
