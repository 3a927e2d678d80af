package com.dorvinix.act.view.detail;

import app.util.AppUtils;
import app.api.error.RequestLauncherKt;
import kotlin.ranges.RangesKt;

import com.alibaba.android.arouter.launcher.ARouter;
import app.team.adapter.ActDetailImageAdapter;
import app.api.ActService;
import com.dorvinix.act.cstmview.OnActDetailHeaderViewListener;
import com.dorvinix.act.cstmview.OnActIntroItemUserViewListener;
import act.detail.callbacks.ActImageClickHandler;
import act.detail.callbacks.DelayedRefreshCoroutine;
import act.detail.callbacks.DescDialPhoneAction;
import act.detail.callbacks.DismissBindPhoneDialogAction;
import com.dorvinix.act.view.detail.FollowFailureAction;
import act.detail.callbacks.FollowUserAction;
import act.detail.callbacks.FollowUserNotifyAction;
import act.detail.callbacks.HeaderRefreshCoroutine;
import act.detail.callbacks.IgnoredPairAction;
import act.detail.callbacks.NavigateToMapAction;
import com.dorvinix.act.view.detail.OnActDetailDescFragmentListener;
import com.dorvinix.act.view.detail.UnfollowFailureAction;
import act.detail.callbacks.OrganizerFollowHolder;
import act.publish.viewmodel.ActDetailViewModel;
import app.api.service.BindPhoneApi;
import app.api.service.FollowApi;
import app.update.tools.PreferenceDelegate;
import app.base.ui.widget.ActionSheetDialog;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.base.fragment.BaseLazyFragment;
import com.dorvinix.baselibrary.view.cstmview.player.OnTxPlayerViewListener;
import app.api.error.AccountRequest;
import app.api.error.ApiClient;
import com.lxj.xpopup.core.BasePopupView;
import app.common.util.DimenUtils;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.dorvinix.act.R;
import com.dorvinix.act.cstmview.ActDetailHeaderView;
import com.dorvinix.act.cstmview.ActIntroItemUserView;
import com.dorvinix.act.cstmview.ActIntroItemView;
import com.dorvinix.act.model.ActDetailModel;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.baselibrary.view.act.ImagePreviewActivity;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.reflect.KProperty;

@Metadata(d1 = {"\u0000\u0086\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u0007\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000e\u0018\u00002\u00020\u00012\u00020\u00022\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010$\u001a\u00020%2\u0006\u0010&\u001a\u00020\u000eH\u0002J\u0018\u0010\'\u001a\u00020%2\u0006\u0010(\u001a\u00020\u000e2\u0006\u0010)\u001a\u00020\u000eH\u0016J,\u0010*\u001a\u00020%2\u0006\u0010+\u001a\u00020,2\f\u0010-\u001a\b\u0012\u0004\u0012\u00020/0.2\f\u00100\u001a\b\u0012\u0004\u0012\u0002010.H\u0016J\b\u00102\u001a\u00020%H\u0016J\b\u00103\u001a\u00020%H\u0016J\b\u00104\u001a\u00020%H\u0016J\b\u00105\u001a\u00020%H\u0016J\b\u00106\u001a\u00020%H\u0016J\u0012\u00107\u001a\u00020%2\b\u00108\u001a\u0004\u0018\u000109H\u0016J\"\u0010:\u001a\u00020%2\u0006\u0010;\u001a\u00020<2\u0006\u0010=\u001a\u00020<2\b\u0010>\u001a\u0004\u0018\u00010?H\u0016J\u0010\u0010@\u001a\u00020%2\u0006\u0010A\u001a\u00020BH\u0016J\b\u0010C\u001a\u00020%H\u0016J\b\u0010D\u001a\u00020%H\u0016J\u0010\u0010E\u001a\u00020%2\u0006\u0010F\u001a\u000209H\u0016J\b\u0010G\u001a\u00020%H\u0016J\u0018\u0010H\u001a\u00020%2\u0006\u0010I\u001a\u00020<2\u0006\u0010J\u001a\u00020<H\u0016J\u0012\u0010K\u001a\u00020%2\b\u00108\u001a\u0004\u0018\u000109H\u0016J\b\u0010L\u001a\u00020%H\u0016J\b\u0010M\u001a\u00020%H\u0002J\u0010\u0010N\u001a\u00020%2\u0006\u0010O\u001a\u00020<H\u0002R\u001b\u0010\u0005\u001a\u00020\u00068BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u0007\u0010\bR\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R+\u0010\u000f\u001a\u00020\u000e2\u0006\u0010\r\u001a\u00020\u000e8B@BX\u0082\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u0014\u0010\u0015\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u0018\u001a\u00020\u00198BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001c\u0010\n\u001a\u0004\b\u001a\u0010\u001bR\u001b\u0010\u001d\u001a\u00020\u001e8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b!\u0010\n\u001a\u0004\b\u001f\u0010 R\u0010\u0010\"\u001a\u0004\u0018\u00010#X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006P"}, d2 = {"Lcom/dorvinix/act/view/detail/ActDetailDescFragmentNew;", "Lcom/dorvinix/baselibrary/view/fragment/BaseViewPager2Fragment;", "Lcom/dorvinix/act/cstmview/OnActIntroItemUserViewListener;", "Lcom/dorvinix/baselibrary/view/cstmview/player/OnTxPlayerViewListener;", "()V", "actDetailActivityViewModel", "Lcom/dorvinix/act/view/vm/ActDetailActivityViewModel;", "getActDetailActivityViewModel", "()Lcom/dorvinix/act/view/vm/ActDetailActivityViewModel;", "actDetailActivityViewModel$delegate", "Lkotlin/Lazy;", "bindPhoneDialog", "Lcom/lxj/xpopup/core/BasePopupView;", "<set-?>", "", "currentCityCode", "getCurrentCityCode", "()Ljava/lang/String;", "setCurrentCityCode", "(Ljava/lang/String;)V", "currentCityCode$delegate", "Lcom/dorvinix/baselibrary/tools/AutoSPreference;", "currentScrollY", "", "detailAdapter", "Lcom/dorvinix/act/adapter/ActDetailAdapter;", "getDetailAdapter", "()Lcom/dorvinix/act/adapter/ActDetailAdapter;", "detailAdapter$delegate", "detailHeaderView", "Lcom/dorvinix/act/cstmview/ActDetailHeaderView;", "getDetailHeaderView", "()Lcom/dorvinix/act/cstmview/ActDetailHeaderView;", "detailHeaderView$delegate", "listener", "Lcom/dorvinix/act/view/detail/OnActDetailDescFragmentListener;", "addVideoPlayNum", "", "videoId", "didClickContact", "myPhoneNum", "phoneNum", "didClickFollow", "userModel", "Lcom/dorvinix/baselibrary/model/BaseUserModel;", "loadingButtonGroup", "Ljava/lang/ref/WeakReference;", "Lcom/dorvinix/baselibrary/view/cstmview/LoadingButtonGroup;", "statusView", "Landroid/widget/TextView;", "didClickFullScreen", "didPlayEnd", "didPlayStart", "initData", "initListener", "initView", "savedInstanceState", "Landroid/os/Bundle;", "onActivityResult", "requestCode", "", "resultCode", "data", "Landroid/content/Intent;", "onAttach", "context", "Landroid/content/Context;", "onDestroyView", "onResume", "onSaveInstanceState", "outState", "onStop", "onVideoSize", "width", "height", "onViewStateRestored", "restoreData", "showMapNavigation", "startPreviewImage", "poi", "act_release"}, mv = {1, 1, 16})
public final class ActDetailDescFragmentNew extends BaseLazyFragment implements OnActIntroItemUserViewListener, OnTxPlayerViewListener {
    public static final KProperty[] delegateProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActDetailDescFragmentNew.class), "currentCityCode", "getCurrentCityCode()Ljava/lang/String;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActDetailDescFragmentNew.class), "actDetailActivityViewModel", "getActDetailActivityViewModel()Lcom/dorvinix/act/view/vm/ActDetailActivityViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActDetailDescFragmentNew.class), "detailHeaderView", "getDetailHeaderView()Lcom/dorvinix/act/cstmview/ActDetailHeaderView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActDetailDescFragmentNew.class), "detailAdapter", "getDetailAdapter()Lcom/dorvinix/act/adapter/ActDetailAdapter;"))};
    public HashMap _$_findViewCache;
    public final Lazy actDetailActivityViewModel$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return ViewModelProviders.of(requireActivity()).get(ActDetailViewModel.class);
        }
    });
    public BasePopupView bindPhoneDialog;
    public final PreferenceDelegate<String> currentCityCode$delegate = new PreferenceDelegate<>("current_city_code", "028");
    public float currentScrollY;
    public final Lazy detailAdapter$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            BaseRecyclerAdapter adapter = new ActDetailImageAdapter(getMContext());
            adapter.setMItemClickCallback(new ActImageClickHandler(ActDetailDescFragmentNew.this));
            return adapter;
        }
    });
    public final Lazy detailHeaderView$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return new ActDetailHeaderView(getMContext(), null, 0, 6, null);
        }
    });
    public OnActDetailDescFragmentListener listener;

    public final ActDetailViewModel getActDetailActivityViewModel() {
        Lazy lazy = this.actDetailActivityViewModel$delegate;
        KProperty kProperty = delegateProperties[1];
        return (ActDetailViewModel) lazy.getValue();
    }

    public final ActDetailImageAdapter getDetailAdapter() {
        Lazy lazy = this.detailAdapter$delegate;
        KProperty kProperty = delegateProperties[3];
        return (ActDetailImageAdapter) lazy.getValue();
    }

    public final ActDetailHeaderView getDetailHeaderView() {
        Lazy lazy = this.detailHeaderView$delegate;
        KProperty kProperty = delegateProperties[2];
        return (ActDetailHeaderView) lazy.getValue();
    }

    public final void startPreviewImage(int poi) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (Object imageModel : getDetailAdapter().dataList) {
            arrayList.add(((ActDetailModel.ActImageModel) imageModel).getResourcesUrl());
        }
        ImagePreviewActivity.Companion.start(getMContext(), arrayList, poi);
    }

    public static final void showMapNavigation(ActDetailDescFragmentNew fragment) {
        final ActDetailModel actDetailModel = (ActDetailModel) fragment.getActDetailActivityViewModel().getActDetail().getValue();
        if (actDetailModel != null) {
            ArrayList<ActionSheetDialog.ActionSheetItem> arrayList = new ArrayList<>(3);
            if (AppUtils.isAppInstalled(fragment.getMContext(), "com.baidu.BaiduMap")) {
                arrayList.add(new ActionSheetDialog.ActionSheetItem("百度地图", "0", 0, 4));
            }
            if (AppUtils.isAppInstalled(fragment.getMContext(), "com.autonavi.minimap")) {
                arrayList.add(new ActionSheetDialog.ActionSheetItem("高德地图", "1", 0, 4));
            }
            if (AppUtils.isAppInstalled(fragment.getMContext(), "com.tencent.map")) {
                arrayList.add(new ActionSheetDialog.ActionSheetItem("腾讯地图", "2", 0, 4));
            }
            AppUtils.showActionSheet(fragment.requireActivity(), null, arrayList, new NavigateToMapAction(actDetailModel, fragment));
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
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void didClickContact(final String myPhoneNum, final String phoneNum) {
        Intrinsics.checkParameterIsNotNull(myPhoneNum, "myPhoneNum");
        Intrinsics.checkParameterIsNotNull(phoneNum, "phoneNum");
        ActDetailModel actDetailModel = (ActDetailModel) getActDetailActivityViewModel().getActDetail().getValue();
        if (actDetailModel == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(actDetailModel, "actDetailActivityViewMod\u2026etailDataLiveData.value!!");
        if (!actDetailModel.getAlreadyAttentFlag()) {
            AppUtils.showToast((Fragment) this, (CharSequence) "您还没有报名哦");
        } else if (StringsKt.isBlank(myPhoneNum)) {
            AppUtils.showConfirmDialog(getMContext(), null, "您还没有验证手机号，不能拨打电话哦", false, "取消", null, "去验证", new Function0() {
                @Override
                public Object invoke() {
                    Postcard postcard = ARouter.getInstance().build("/user/bindingPhone");
                    LogisticsCenter.completion(postcard);
                    Intrinsics.checkExpressionValueIsNotNull(postcard, "postCard");
                    Class destination = postcard.getDestination();
                    startActivityForResult(new Intent(getMContext(), destination), 1024);
                    return Unit.INSTANCE;
                }
            });
        } else {
            this.bindPhoneDialog = AppUtils.showLoading(getMContext(), false, "正在获取联系方式");
            RequestLauncherKt.request(this, new Function1() {
                @Override
                public Object invoke(Object o) {
                    AccountRequest accountRequest = (AccountRequest) o;
                    Intrinsics.checkParameterIsNotNull(accountRequest, "$receiver");
                    accountRequest.needLogin = true;
                    BindPhoneApi bindPhoneApi = ApiClient.INSTANCE.create(BindPhoneApi.class);
                    accountRequest.call = bindPhoneApi.bindPhone(getCurrentCityCode(), myPhoneNum, phoneNum);
                    accountRequest.onSuccess = new DescDialPhoneAction(ActDetailDescFragmentNew.this);
                    accountRequest.onComplete(new DismissBindPhoneDialogAction(ActDetailDescFragmentNew.this));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    private final String getCurrentCityCode() {
        return (String) this.currentCityCode$delegate.getValue(this, delegateProperties[0]);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        this.listener = (OnActDetailDescFragmentListener) context;
    }

    @Override
    public void didClickFollow(final BaseUserModel userModel, WeakReference<LoadingButtonGroup> loadingButtonGroup, WeakReference<TextView> statusView) {
        Intrinsics.checkParameterIsNotNull(userModel, "userModel");
        Intrinsics.checkParameterIsNotNull(loadingButtonGroup, "loadingButtonGroup");
        Intrinsics.checkParameterIsNotNull(statusView, "statusView");
        String followType = userModel.getFollowType();
        int hashCode = followType.hashCode();
        // "follow" and "each" mean the user is already followed, so the request cancels the follow
        boolean alreadyFollowed = hashCode != -1268958287 ? hashCode == 3105281 && followType.equals("each") : followType.equals("follow");
        Function1 function1 = alreadyFollowed ? new Function1() {
            @Override
            public Object invoke(Object o) {
                AccountRequest accountRequest = (AccountRequest) o;
                Intrinsics.checkParameterIsNotNull(accountRequest, "$receiver");
                accountRequest.call = ApiClient.INSTANCE.create(FollowApi.class).unfollow(AppUtils.getUserId(), userModel.getUserId());
                accountRequest.needLogin = true;
                accountRequest.onSuccess = new FollowUserNotifyAction(new OrganizerFollowHolder(ActDetailDescFragmentNew.this, userModel.getUserId()));
                accountRequest.onError = new UnfollowFailureAction(loadingButtonGroup);
                return Unit.INSTANCE;
            }
        } : new Function1() {
            @Override
            public Object invoke(Object o) {
                AccountRequest accountRequest = (AccountRequest) o;
                Intrinsics.checkParameterIsNotNull(accountRequest, "$receiver");
                accountRequest.call = ApiClient.INSTANCE.create(FollowApi.class).follow(AppUtils.getUserId(), userModel.getUserId());
                accountRequest.needLogin = true;
                accountRequest.onSuccess = new FollowUserAction(new OrganizerFollowHolder(ActDetailDescFragmentNew.this, userModel.getUserId()));
                accountRequest.onError = new FollowFailureAction(loadingButtonGroup);
                return Unit.INSTANCE;
            }
        };
        RequestLauncherKt.request(this, function1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        getDetailHeaderView().saveState(outState);
    }

    public final void addVideoPlayNum(final String videoId) {
        Function1 function1 = new Function1() {
            @Override
            public Object invoke(Object o) {
                AccountRequest accountRequest = (AccountRequest) o;
                Intrinsics.checkParameterIsNotNull(accountRequest, "$receiver");
                accountRequest.call = ApiClient.INSTANCE.create(ActService.class).getVideoNumber(videoId);
                accountRequest.onSuccess = IgnoredPairAction.INSTANCE;
                return Unit.INSTANCE;
            }
        };
        RequestLauncherKt.request(this, function1);
    }

    @Override
    public void didClickFullScreen() {
        ActDetailModel actDetailModel = (ActDetailModel) getActDetailActivityViewModel().getActDetail().getValue();
        if (actDetailModel != null) {
            BaseVideoModel video = actDetailModel.getVideo();
            if (video != null) {
                ARouter.getInstance().build("/video/detail").withString("default_video_id", video.getVideoId()).navigation();
            }
        }
    }

    @Override
    public void didPlayEnd() {
        getDetailHeaderView().onPlayEnd();
    }

    @Override
    public void didPlayStart() {
        getDetailHeaderView().onPlayStart();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ActDetailViewModel viewModel = getActDetailActivityViewModel();
        viewModel.getActDetail().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ActDetailModel actDetailModel = (ActDetailModel) o;
                new HeaderRefreshCoroutine(new ActDetailObserver(ActDetailDescFragmentNew.this), actDetailModel).launchIn(ActDetailDescFragmentNew.this);
            }
        });
        viewModel = getActDetailActivityViewModel();
        viewModel.getRefreshing().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean refreshing = (Boolean) o;
                ActDetailModel actDetailModel = (ActDetailModel) getActDetailActivityViewModel().getActDetail().getValue();
                if (refreshing != null && actDetailModel != null) {
                    ActIntroItemView actIntroItemView = (ActIntroItemView) getDetailHeaderView()._$_findCachedViewById(R.id.actDetailHeaderIntroView);
                    Intrinsics.checkExpressionValueIsNotNull(actIntroItemView, "detailHeaderView.actDetailHeaderIntroView");
                    ((ActIntroItemUserView) actIntroItemView._$_findCachedViewById(R.id.actIntroUserInfo)).bindActDetail(actDetailModel);
                }
            }
        });
        viewModel = getActDetailActivityViewModel();
        viewModel.getActResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                BaseActModel actModel = (BaseActModel) o;
                ActDetailHeaderView headerView = getDetailHeaderView();
                Intrinsics.checkExpressionValueIsNotNull(actModel, "it");
                headerView.setSignUpInfo(actModel);
            }
        });
        ((RecyclerView) _$_findCachedViewById(R.id.contentRecyclerView)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                currentScrollY += (float) dy;
                float scrollPercent = RangesKt.coerceIn(currentScrollY * 1.0F / DimenUtils.dp2px(getMContext(), 123), 0.0F, 1.0F);
                if (scrollPercent == 1.0F) {
                    getDetailHeaderView().onScrolledOut();
                } else {
                    getDetailHeaderView().onScrolledIn();
                }
                OnActDetailDescFragmentListener fragmentListener = listener;
                if (fragmentListener != null) {
                    fragmentListener.onScrollPercentChanged(scrollPercent);
                }
            }
        });
        getDetailHeaderView().setOnActIntroItemUserViewListener(this);
        getDetailHeaderView().setActApplyListListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActDetailModel actDetailModel = (ActDetailModel) getActDetailActivityViewModel().getActDetail().getValue();
                Integer status = (Integer) getActDetailActivityViewModel().getActStatus().getValue();
                if (actDetailModel != null && status != null) {
                    // the act status is kept in the lowest two bits
                    int actStatus = status.intValue() >> 0 & 3;
                    ARouter.getInstance().build("/act/applyList").withString("intent_act_id", actDetailModel.getActivityId()).withInt("act_status", actStatus).withString("act_user_id", actDetailModel.getUser().getUserId()).navigation();
                }
            }
        });
        viewModel = getActDetailActivityViewModel();
        viewModel.getLoading().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean loading = (Boolean) o;
                new DelayedRefreshCoroutine(new PlayListener(ActDetailDescFragmentNew.this)).launchIn(ActDetailDescFragmentNew.this);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getDetailAdapter().addHeaderView(getDetailHeaderView(), -1, false);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.contentRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "contentRecyclerView");
        recyclerView.setAdapter(getDetailAdapter());
        getDetailHeaderView().setOnActDetailHeaderViewListener(new OnActDetailHeaderViewListener() {
            @Override
            public void didClickAddress() {
                showMapNavigation(ActDetailDescFragmentNew.this);
            }

            @Override
            public void didStartVideo(String videoId) {
                addVideoPlayNum(videoId);
            }
        });
        recyclerView = (RecyclerView) _$_findCachedViewById(R.id.contentRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "contentRecyclerView");
        recyclerView.setLayoutManager(new ActDetailDescLayoutManager(this, getMContext()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == -1 && data != null) {
            String stringExtra = data.getStringExtra("result_upd_phone");
            ActIntroItemView actIntroItemView = (ActIntroItemView) getDetailHeaderView()._$_findCachedViewById(R.id.actDetailHeaderIntroView);
            Intrinsics.checkExpressionValueIsNotNull(actIntroItemView, "detailHeaderView.actDetailHeaderIntroView");
            View cachedView = actIntroItemView._$_findCachedViewById(R.id.actIntroUserInfo);
            Intrinsics.checkExpressionValueIsNotNull(stringExtra, "phoneNum");
            ((ActIntroItemUserView) cachedView).setMyPhoneNum(stringExtra);
            ((ActIntroItemUserView) cachedView).refreshData();
        }
    }

    @Override
    public void onDestroyView() {
        getDetailHeaderView().releasePlayer();
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDetailHeaderView().resumePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDetailHeaderView().pausePlayer();
    }

    @Override
    public void onVideoSize(int width, int height) {
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        getDetailHeaderView().restoreState(savedInstanceState);
    }

    @Override
    public void restoreData() {
    }

    public ActDetailDescFragmentNew() {
        super(R.layout.act_fragment_act_detail_desc_new_header);
    }

    /** Starts the header's video once loading has settled. */
    public final void onPlay() {
        getDetailHeaderView().resumePlayer();
    }

    public static Context getActivityContext(ActDetailDescFragmentNew fragment) {
        return fragment.getMContext();
    }

    /** The holder the header refresh runs against. */
    public static final class ActDetailObserver {
        public final ActDetailDescFragmentNew fragment;

        public ActDetailObserver(ActDetailDescFragmentNew fragment) {
            this.fragment = fragment;
        }
    }

    /** The holder the delayed play runs against. */
    public static final class PlayListener {
        public final ActDetailDescFragmentNew fragment;

        public PlayListener(ActDetailDescFragmentNew fragment) {
            this.fragment = fragment;
        }
    }
}
