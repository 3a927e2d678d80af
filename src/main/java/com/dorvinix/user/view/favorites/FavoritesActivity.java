package com.dorvinix.user.view.favorites;

import app.common.util.DimenUtils;
import kotlin.LazyKt;
import common.ext.CommonExt;
import kotlin.collections.CollectionsKt;
import app.api.error.AccountRequest;
import app.user.network.api.UserProfileApiHolder;
import com.dorvinix.user.view.magicIndicatorUtil.UserFavoritesTabAdapter;
import app.user.favorites.callbacks.FavoritesTitlesHandler;
import app.user.favorites.callbacks.FavoritesViewModel;
import app.user.favorites.callbacks.ViewPagerPageHandler;

import app.util.AppUtils;
import app.api.error.RequestLauncherKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvinix.titlebarlib.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Metadata(d1 = {"\0^\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001+B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u001e\u001a\u00020\u001fJ\b\u0010 \u001a\u00020\u001fH\u0016J\b\u0010!\u001a\u00020\u001fH\u0016J\b\u0010\"\u001a\u00020\u001fH\u0002J\u0012\u0010#\u001a\u00020\u001f2\b\u0010$\u001a\u0004\u0018\u00010%H\u0016J \u0010&\u001a\u00020\u001f2\u0016\u0010'\u001a\u0012\u0012\u0004\u0012\u00020)0(j\b\u0012\u0004\u0012\u00020)`*H\u0002R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u001b\u0010\t\u001a\u00020\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\b\u001a\u0004\b\u000b\u0010\fR\u000e\u0010\u000e\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u0012\u001a\u00020\u00138BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0016\u0010\b\u001a\u0004\b\u0014\u0010\u0015R\u001b\u0010\u0017\u001a\u00020\u00188BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001b\u0010\b\u001a\u0004\b\u0019\u0010\u001aR\u000e\u0010\u001c\u001a\u00020\u001dX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006,"}, d2 = {"Lcom/dorvinix/user/view/favorites/FavoritesActivity;", "Lcom/dorvinix/baselibrary/view/act/BaseActivity;", "()V", "actFragment", "Lcom/dorvinix/user/view/favorites/FavoritesActFragment;", "getActFragment", "()Lcom/dorvinix/user/view/favorites/FavoritesActFragment;", "actFragment$delegate", "Lkotlin/Lazy;", "commonNavigator", "Lnet/lucode/hackware/magicindicator/buildins/commonnavigator/CommonNavigator;", "getCommonNavigator", "()Lnet/lucode/hackware/magicindicator/buildins/commonnavigator/CommonNavigator;", "commonNavigator$delegate", "editBtn", "Landroid/widget/Button;", "isEdit", "", "tabAdapter", "Lcom/dorvinix/user/view/magicIndicatorUtil/UserFavoritesTabAdapter;", "getTabAdapter", "()Lcom/dorvinix/user/view/magicIndicatorUtil/UserFavoritesTabAdapter;", "tabAdapter$delegate", "videoFragment", "Lcom/dorvinix/user/view/favorites/FavoritesVideoFragment;", "getVideoFragment", "()Lcom/dorvinix/user/view/favorites/FavoritesVideoFragment;", "videoFragment$delegate", "vm", "Lcom/dorvinix/user/view/favorites/FavoritesEditVM;", "getFavoritesNum", "", "initData", "initListener", "initMagicIndicator", "initView", "savedInstanceState", "Landroid/os/Bundle;", "setIndicatorTitle", "titleArr", "Ljava/util/ArrayList;", "", "Lkotlin/collections/ArrayList;", "ViewPageAdapter", "user_release"}, mv = {1, 1, 16})
public final class FavoritesActivity extends app.image.preview.BaseActivity {
    public android.widget.Button editBtn;
    public boolean isEdit = false;
    public FavoritesViewModel vm;
    public final kotlin.Lazy commonNavigator$delegate;
    public final kotlin.Lazy tabAdapter$delegate;
    public final kotlin.Lazy actFragment$delegate;
    public final kotlin.Lazy videoFragment$delegate;
    public java.util.HashMap _$_findViewCache;
    
    public final void setIndicatorTitle(java.util.ArrayList<java.lang.String> titleArr) {
        MagicIndicator indicator = (MagicIndicator) _$_findCachedViewById(com.dorvinix.user.R.id.tabLayout);
        indicator.setNavigator(getCommonNavigator());
        UserFavoritesTabAdapter adapter = getTabAdapter();
        adapter.titleList = titleArr;
        getCommonNavigator().notifyDataSetChanged();
        LinearLayout titleContainer = getCommonNavigator().getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(DimenUtils.dp2px(this, 8));
        titleContainer.setDividerDrawable(AppUtils.getDrawable(com.dorvinix.user.R.drawable.user_detail_tab_dividing_line));
    }
    
    @java.lang.Override()
    public void initView(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        AppUtils.setStatusBarColor(this);
        AppUtils.setStatusBarColor(this, AppUtils.getColor(com.dorvinix.user.R.color.appDarkBlack));
        ViewModel model = ViewModelProviders.of(getMContext()).get(FavoritesViewModel.class);
        vm = (FavoritesViewModel) model;
        AppUtils.onClick(((CustomTitleBar) _$_findCachedViewById(com.dorvinix.user.R.id.titleBar)).addLeftBackImageButton(), view -> {
                    onBackPressed();
                    return Unit.INSTANCE;
                });
        editBtn = ((CustomTitleBar) _$_findCachedViewById(com.dorvinix.user.R.id.titleBar)).addRightTextButton("\u7f16\u8f91");
        setIndicatorTitle(CollectionsKt.arrayListOf(new String[]{"\u6d3b\u52a8\u4e13\u8f91",
                "\u89c6\u9891\u4e13\u8f91"}));
        ViewPager2 pager = (ViewPager2) _$_findCachedViewById(com.dorvinix.user.R.id.viewPager);
        pager.setAdapter(new ViewPageAdapter(this));
        MagicIndicator indicator = (MagicIndicator) _$_findCachedViewById(com.dorvinix.user.R.id.tabLayout);
        ViewPager2 pager1 = (ViewPager2) _$_findCachedViewById(com.dorvinix.user.R.id.viewPager);
        CommonExt.bindViewPager2(indicator, pager1);
        getTabAdapter().pageHandler = new ViewPagerPageHandler(this);
    }
    
    @java.lang.Override()
    public void initData() {
        loadAccountRequest();
    }
    
    @java.lang.Override()
    public void initListener() {
        Button button = editBtn;
        AppUtils.onClick(button, view -> {
            FavoritesViewModel model = vm;
            model.getLoadingState().setValue(!isEdit);
            return Unit.INSTANCE;
        });
        vm.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                isEdit = b;
                Button editButton;
                String s;
                if (isEdit) {
                    editButton = editBtn;
                    s = "\u53d6\u6d88";
                } else {
                    editButton = editBtn;
                    s = "\u7f16\u8f91";
                }
                editButton.setText(s);
            }
        });
    }
    
    public final void loadAccountRequest() {
        RequestLauncherKt.request(this, new Function1<AccountRequest, Unit>() {
            @Override
            public Unit invoke(AccountRequest scope) {
                scope.call = UserProfileApiHolder.INSTANCE.getCollectionsCount(AppUtils.getUserId());
                scope.onSuccess = new FavoritesTitlesHandler(FavoritesActivity.this);
                return Unit.INSTANCE;
            }
        });
    }
    
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator getCommonNavigator() {
        return (CommonNavigator) commonNavigator$delegate.getValue();
    }
    
    public final com.dorvinix.user.view.magicIndicatorUtil.UserFavoritesTabAdapter getTabAdapter() {
        return (UserFavoritesTabAdapter) tabAdapter$delegate.getValue();
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }
    
    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    public FavoritesActivity() {
        super(com.dorvinix.user.R.layout.user_activity_favorites);
        commonNavigator$delegate = LazyKt.lazy(() -> {
            CommonNavigator navigator = new CommonNavigator(getMContext());
            navigator.setAdjustMode(true);
            navigator.setAdapter(getTabAdapter());
            return navigator;
        });
        tabAdapter$delegate = LazyKt.lazy(TabAdapterFactory.INSTANCE);
        actFragment$delegate = LazyKt.lazy(ActFragmentFactory.INSTANCE);
        videoFragment$delegate = LazyKt.lazy(VideoFragmentFactory.INSTANCE);
    }
    
    public final class ViewPageAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
        
        @java.lang.Override()
        public int getItemCount() {
            return 2;
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public androidx.fragment.app.Fragment createFragment(int position) {
            Fragment fragment;
            if (position != 0) {
                if (position != 1) {
                    fragment = new Fragment();
                } else {
                    fragment = (FavoritesVideoFragment) FavoritesActivity.this.videoFragment$delegate.getValue();
                }
            } else {
                fragment = (FavoritesActFragment) FavoritesActivity.this.actFragment$delegate.getValue();
            }
            return fragment;
        }
        
        public ViewPageAdapter(FragmentActivity activity) {
            super(activity);
        }
    }
}
