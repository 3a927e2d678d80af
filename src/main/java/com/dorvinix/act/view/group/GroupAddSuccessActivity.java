package com.dorvinix.act.view.group;

import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import kotlin.LazyKt;
import com.dorvinix.act.R;
import app.image.preview.BaseActivity;
import com.dorvinix.titlebarlib.CustomTitleBar;

import java.util.HashMap;

import kotlin.reflect.KProperty;

@Metadata(d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00152\u00020\u0001:\u0001\u0015B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0011\u001a\u00020\u0010H\u0016J\u0012\u0010\u0012\u001a\u00020\u00102\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016R#\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\u0006\u0010\u0007R\u001b\u0010\n\u001a\u00020\u000b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000e\u0010\t\u001a\u0004\b\f\u0010\r\u00a8\u0006\u0016"}, d2 = {"Lcom/dorvinix/act/view/group/GroupAddSuccessActivity;", "Lcom/dorvinix/baselibrary/view/act/BaseActivity;", "()V", "groupId", "", "kotlin.jvm.PlatformType", "getGroupId", "()Ljava/lang/String;", "groupId$delegate", "Lkotlin/Lazy;", "onlineFlag", "", "getOnlineFlag", "()Z", "onlineFlag$delegate", "initData", "", "initListener", "initView", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "act_release"}, k = 1, mv = {1, 1, 16})
public final class GroupAddSuccessActivity extends BaseActivity {
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupAddSuccessActivity.class),
            "groupId", "getGroupId()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupAddSuccessActivity.class), "onlineFlag",
            "getOnlineFlag()Z"))};
    public static final Launcher launcher = new Launcher(null);
    public HashMap _$_findViewCache;
    public final Lazy groupId$delegate;
    public final Lazy onlineFlag$delegate;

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
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    public GroupAddSuccessActivity() {
        super(R.layout.activity_add_group_success);
        final class GroupIdInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return GroupAddSuccessActivity.this.getIntent().getStringExtra("group_id");
            }

            public GroupIdInitializer() {
                super(0);
            }
        }
        this.groupId$delegate = LazyKt.lazy(new GroupIdInitializer());
        final class OnlineFlagInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return GroupAddSuccessActivity.this.getIntent().getBooleanExtra("group_online_flag", false);
            }

            public OnlineFlagInitializer() {
                super(0);
            }
        }
        this.onlineFlag$delegate = LazyKt.lazy(new OnlineFlagInitializer());
    }

    // Gives the click listeners access to the base activity's context.
    public static final BaseActivity access$getMContext$p(GroupAddSuccessActivity activity) {
        return activity.getMContext();
    }

    @Override
    public void initView(Bundle bundle) {
        AppUtils.setStatusBarColor(this);
        ((CustomTitleBar) _$_findCachedViewById(R.id.successTitleBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupAddSuccessActivity.this.onBackPressed();
            }
        });
        if (((Boolean) this.onlineFlag$delegate.getValue()).booleanValue()) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.onlineStatus);
            textView.setText("快去邀请小伙伴加入吧~");
        }
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(R.id.viewItNow);
        materialButton.setVisibility(((Boolean) this.onlineFlag$delegate.getValue()).booleanValue() ? 0 : 8);
        ((MaterialButton) _$_findCachedViewById(R.id.viewItNow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupDetailActivity.Companion companion = GroupDetailActivity.Companion;
                BaseActivity mContext = GroupAddSuccessActivity.access$getMContext$p(GroupAddSuccessActivity.this);
                String groupId = (String) GroupAddSuccessActivity.this.groupId$delegate.getValue();
                companion.start(mContext, groupId);
                GroupAddSuccessActivity.this.onBackPressed();
            }
        });
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        public final void start(Context context, String groupId, boolean onlineFlag) {
            Intent intent = new Intent(context, GroupAddSuccessActivity.class);
            intent.putExtra("group_id", groupId);
            intent.putExtra("group_online_flag", onlineFlag);
            context.startActivity(intent);
        }
    }
}
