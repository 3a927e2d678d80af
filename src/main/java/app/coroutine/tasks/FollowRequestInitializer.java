/*
 * Fills in an AccountRequest that follows a user. It builds the follow call from the signed-in
 * user's id and the target user's id, then attaches FollowStatusUpdater for success and
 * LoadingStopCallback for failure. Both callbacks get this object and read its fields, so the
 * fragment, user, position and button reference are all set in the constructor before invoke can
 * run.
 */
package app.coroutine.tasks;

import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import app.api.service.FollowApi;
import app.util.AppUtils;
import com.dorvinix.baselibrary.model.BaseUserModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

/**
 * 关注请求初始化器
 */
public final class FollowRequestInitializer extends Lambda implements Function1 {
    public final BaseUserModel user;

    public FollowRequestInitializer(DouyinFragment baseFragment, BaseUserModel user, int position, WeakReference callbackRef) {
        super(1);
        this.fragment = baseFragment;
        this.user = user;
        this.position = position;
        this.callbackRef = callbackRef;
    }

    /**
     * Weak reference to the loading button group, which LoadingStopCallback stops if it has not
     * been collected.
     */
    public final WeakReference callbackRef;
    public final DouyinFragment fragment;
    /**
     * List position the follow began from; FollowStatusUpdater redraws the current item only while
     * this still equals the fragment's current position.
     */
    public final int position;

    /**
     * 关注请求初始化
     */
    @Override
    public Object invoke(Object obj) {
        AccountRequest accountRequest = (AccountRequest) obj;
        if (accountRequest != null) {
            FollowApi create = ApiClient.create(FollowApi.class);
            accountRequest.call = create.follow(AppUtils.getUserId(), user.getUserId());
            accountRequest.onSuccess = new FollowStatusUpdater(this);
            accountRequest.onError(new LoadingStopCallback(this));
            return Unit.INSTANCE;
        } else {
            // A null request ends in a NullPointerException, since throwing null raises one.
            throw null;
        }
    }
}
