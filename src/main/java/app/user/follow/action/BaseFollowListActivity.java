/*
 * Base screen for paged lists of followed or follower users. Its subclasses and the page-load
 * callbacks share one lazily built adapter and a PageInfo page counter. Subclasses supply getType,
 * which the adapter is built with, and refreshItem, which redraws one row after a follow change.
 * Load failures come back through onLoadError, which shows an empty view when the first page fails
 * and marks load-more as failed otherwise. changeFollow starts a follow or unfollow request;
 * ChangeFollowAction builds its callbacks, and on success they call refreshItem.
 */
package app.user.follow.action;

import android.view.View;

import app.api.error.ApiException;
import app.image.preview.BaseActivity;
import app.util.AppUtils;
import kotlin.LazyKt;
import app.api.error.RequestLauncherKt;

import com.dorvinix.baselibrary.model.PageInfo;
import com.dorvinix.baselibrary.model.UserFollowModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import com.dorvinix.user.R;
import com.dorvinix.user.view.mine.adapter.MineFollowFansAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class BaseFollowListActivity extends BaseActivity {
    /**
     * Property metadata for the lazily delegated mAdapter; getMAdapter reads entry 0 next to the
     * delegate.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseFollowListActivity.class), "mAdapter", "getMAdapter()Lcom/dorvinix/user/view/mine/adapter/MineFollowFansAdapter;"))};
    public HashMap _$_findViewCache;
    /**
     * Built on the first getMAdapter call, so getType runs then and not inside the base
     * constructor, before subclass fields are initialised.
     */
    public final Lazy mAdapter$delegate = LazyKt.lazy(new Function0<MineFollowFansAdapter>() {
        @Override
        public MineFollowFansAdapter invoke() {
            return new MineFollowFansAdapter(BaseFollowListActivity.this.getType());
        }
    });
    /**
     * Shared page counter: the page-load callbacks advance it after each successful load, and
     * onLoadError reads it to tell a first-page failure from a load-more failure.
     */
    public final PageInfo pageInfo = new PageInfo();

    public abstract int getType();

    public abstract void refreshItem(UserFollowModel userFollowModel, int i);

    public BaseFollowListActivity(int i) {
        super(i);
    }

    public final PageInfo getPageInfo() {
        return this.pageInfo;
    }

    public final MineFollowFansAdapter getMAdapter() {
        Lazy lazy = this.mAdapter$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (MineFollowFansAdapter) lazy.getValue();
    }

    public final void setAdapterEmptyView(String str, int i) {
        getMAdapter().setEmptyView(AppUtils.createEmptyView(this, str, i));
    }

    // Uses the "no data" icon when bit 2 of the mask asks for the default icon
    public static void setAdapterEmptyView$default(BaseFollowListActivity activity, String str, int i, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setAdapterEmptyView");
        }
        // E.g. a mask of 2 or 3 picks the no-data icon and ignores i, while a mask of 0 uses i. A
        // non-null last argument throws before any view is set.
        activity.setAdapterEmptyView(str, (mask & 2) != 0 ? R.drawable.user_ic_no_data : i);
    }

    public final void changeFollow(boolean z, String str, int i, LoadingButtonGroup loadingButtonGroup) {
        Intrinsics.checkParameterIsNotNull(str, "followedUserId");
        Intrinsics.checkParameterIsNotNull(loadingButtonGroup, "loadingView");
        // Held weakly so the pending request does not keep the button view alive; the finish
        // callback skips stopLoading once the view has been collected.
        WeakReference weakReference = new WeakReference(loadingButtonGroup);
        RequestLauncherKt.request(this, new ChangeFollowAction(this, z, str, i, weakReference));
    }

    public final void onLoadError(ApiException apiException) {
        Intrinsics.checkParameterIsNotNull(apiException, "e");
        // Page 0 means nothing has loaded yet. E.g. a network error on the first request shows the
        // no-network icon, while the same error after one successful page only marks load-more as
        // failed.
        if (this.pageInfo.getPage() == 0) {
            if (AppUtils.isNetworkError(apiException)) {
                String str = apiException.message;
                setAdapterEmptyView(str, R.drawable.user_ic_no_network);
                return;
            }
            String str2 = apiException.message;
            setAdapterEmptyView(str2, R.drawable.user_ic_no_data);
        } else {
            getMAdapter().loadMoreFail();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null lookup result is stored too, but get then returns null again, so a missing id is
        // looked up afresh on every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
