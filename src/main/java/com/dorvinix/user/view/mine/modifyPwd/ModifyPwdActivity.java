/*
 * Runs a three-step password change inside one activity: a verification-code step, a new-password
 * step and a final step, shown as pages of a ViewPager2 with swiping turned off. Each step
 * fragment is built lazily and gets this activity as its callback. When step 1 reports a code, the
 * pager moves to page 1 and the code is passed on. When step 2 reports success, the pager moves to
 * page 2, and when step 3 ends, the activity closes. The phone number comes from the launching
 * intent that Companion.start builds, and a blank number ends the activity before any page exists.
 */
package com.dorvinix.user.view.mine.modifyPwd;

import kotlin.LazyKt;

import app.image.preview.BaseActivity;

import app.user.pwd.verify.ModifyPwd2Fragment;
import app.user.pwd.verify.ModifyPwdStepThreeFragment;
import app.user.pwd.verify.VerifyCodeFragment;
import androidx.fragment.app.FragmentActivity;
import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvinix.titlebarlib.CustomTitleBar;
import com.dorvinix.user.R;

import java.util.HashMap;

import kotlin.reflect.KProperty;

public final class ModifyPwdActivity extends BaseActivity implements
        ModifyPwd1Action, ModifyPwd2Action, ModifyPwd3Action {


    /**
     * Built the first time the adapter asks for page 0. It receives the phone under the "phone"
     * argument key and this activity as its ModifyPwd1Action.
     */
    public final Lazy fragment1$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            VerifyCodeFragment fragment = new VerifyCodeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("phone", getPhoneIntent());
            fragment.setArguments(bundle);
            fragment.setAction((ModifyPwd1Action) ModifyPwdActivity.this);
            return fragment;
        }
    });

    /**
     * Built for page 1 with the same phone argument. onCodeSuccess also reaches this instance when
     * no attached ModifyPwd2Fragment has been recorded.
     */
    public final Lazy fragment2$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            ModifyPwd2Fragment fragment = new ModifyPwd2Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("phone", getPhoneIntent());
            fragment.setArguments(bundle);
            fragment.setAction((ModifyPwd2Action) ModifyPwdActivity.this);
            return fragment;
        }
    });

    /**
     * Unlike the first two steps, it gets no Bundle and so no phone. Only its listener field is
     * set, and its end callback closes the activity.
     */
    public final Lazy fragment3$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            ModifyPwdStepThreeFragment fragment = new ModifyPwdStepThreeFragment();
            fragment.listener = (ModifyPwd3Action) ModifyPwdActivity.this;
            return fragment;
        }
    });

    private final VerifyCodeFragment getFragment1(){
        Lazy lazy = fragment1$delegate;
        // The result comes only from the Lazy, which creates the fragment once and then returns
        // that same instance on every call.
        KProperty kProperty = delegatedProperties[0];
        return (VerifyCodeFragment)lazy.getValue();
    }

    private final ModifyPwd2Fragment getFragment2(){
        Lazy lazy = fragment2$delegate;
        KProperty kProperty = delegatedProperties[1];
        return (ModifyPwd2Fragment)lazy.getValue();
    }

    private final ModifyPwdStepThreeFragment getFragment3(){
        Lazy lazy = fragment3$delegate;
        KProperty kProperty = delegatedProperties[2];
        return (ModifyPwdStepThreeFragment)lazy.getValue();
    }


    /**
     * Reads the "phone" extra once. A missing extra becomes an empty string, which the blank check
     * in initView answers by finishing.
     */
    public final Lazy phoneIntent$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            String phone = getIntent().getStringExtra("phone");
            if (phone == null) {
                phone = "";
            }
            return phone;
        }
    });
    private final String getPhoneIntent(){
        Lazy lazy = phoneIntent$delegate;
        KProperty kProperty = delegatedProperties[3];
        return (String)lazy.getValue();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AppUtils.setStatusBarColor(this);
        // The second call passes an explicit light grey, RGB 220, 218, 218.
        AppUtils.setStatusBarColor(this, Color.rgb(220, 218, 218));

        // The title bar's back button does the same as the system back key.
        AppUtils.onClick(((CustomTitleBar) _$_findCachedViewById(R.id.titleBar)).addLeftBackImageButton(), 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                if (it == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                onBackPressed();
                return Unit.INSTANCE;
            }
        });
        // This check runs before the pager gets an adapter, so with no phone no step fragment is
        // ever created. A number made only of whitespace also counts as blank.
        if(StringsKt.isBlank(getPhoneIntent())) {
            AppUtils.showToast((Context) this, (CharSequence) "手机号不能为空，请确认已验证手机号");
            finish();
            return;
        }

        // Steps are switched by the fragments' callbacks, not by swiping
        ViewPager2 modifyViewPager = (ViewPager2)_$_findCachedViewById(R.id.modifyViewPager);
        Intrinsics.checkExpressionValueIsNotNull(modifyViewPager, "modifyViewPager");
        modifyViewPager.setUserInputEnabled(false);
        ViewPager2 modifyViewPager1 = (ViewPager2)_$_findCachedViewById(R.id.modifyViewPager);
        Intrinsics.checkExpressionValueIsNotNull(modifyViewPager1, "modifyViewPager");
        // The adapter fetches pages through the lazy getters, so each step's fragment is built
        // only when the pager first needs it.
        modifyViewPager1.setAdapter(new ModifyPwdActivity.ViewPageAdapter(this));
    }

    public ModifyPwdActivity() {
        super(R.layout.user_activity_modify_pwd);
    }

    @Override
    public void onCodeSuccess(String code) {
        // A null code fails this null check and throws before the page changes.
        if (code == null) {
            Intrinsics.checkNotNullParameter(null, "code");
            throw null;
        }
        ViewPager2 modifyViewPager = (ViewPager2)_$_findCachedViewById(R.id.modifyViewPager);
        Intrinsics.checkExpressionValueIsNotNull(modifyViewPager, "modifyViewPager");
        // Page 1 is the new-password step, where the code is needed.
        modifyViewPager.setCurrentItem(1);

        // The instance recorded by onAttachFragment is preferred. After the pager restores its
        // fragments, that instance is the one on screen, while the lazy value could be a new
        // instance that is never shown. Otherwise the lazy value is the same object the adapter
        // returned for page 1.
        Lazy lazy = fragment2$delegate;
        KProperty kProperty = delegatedProperties[1];
        ((ModifyPwd2Fragment)(attachedFragment2 != null ? attachedFragment2 : lazy.getValue())).setCode(code);
    }

    @Override
    public void onModifySuccess() {
        ViewPager2 modifyViewPager = (ViewPager2)_$_findCachedViewById(R.id.modifyViewPager);
        Intrinsics.checkExpressionValueIsNotNull(modifyViewPager, "modifyViewPager");
        // Page 2 is the last step, whose listener later calls onActionEnd.
        modifyViewPager.setCurrentItem(2);
    }

    @Override
    public void onActionEnd() {
        finish();
    }

    /**
     * This stays null until a ModifyPwd2Fragment attaches. The field is written only in
     * onAttachFragment.
     */
    private ModifyPwd2Fragment attachedFragment2;

    /**
     * Links each step fragment to this activity, including fragments the pager restores.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        // The callbacks are reattached here because fragments recreated by the pager's state
        // adapter never pass through the lazy factories.
        super.onAttachFragment(fragment);
        if (fragment instanceof VerifyCodeFragment) {
            ((VerifyCodeFragment) fragment).setAction((ModifyPwd1Action) this);
        } else if (fragment instanceof ModifyPwd2Fragment) {
            // Keeping this reference lets onCodeSuccess deliver the code to the instance that is
            // actually attached.
            attachedFragment2 = (ModifyPwd2Fragment) fragment;
            attachedFragment2.setAction((ModifyPwd2Action) this);
        } else if (fragment instanceof ModifyPwdStepThreeFragment) {
            ((ModifyPwdStepThreeFragment) fragment).listener = (ModifyPwd3Action) this;
        }
    }

    /**
     * Serves three fixed pages in flow order: 0 is the code step, 1 the new password and 2 the
     * final step.
     */
    public final class ViewPageAdapter extends FragmentStateAdapter {
        @Override
        public int getItemCount() {
            return 3;
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment fragment;

            switch (position) {
                case 0:
                    fragment = getFragment1();
                    break;
                case 1:
                    fragment = getFragment2();
                    break;
                case 2:
                    fragment = getFragment3();
                    break;
                default:
                    // This branch is not reached while getItemCount returns 3. The empty Fragment
                    // keeps createFragment from returning null.
                    fragment = new Fragment();
                    break;
            }
            return fragment;
        }

        public ViewPageAdapter(FragmentActivity activity) {
            super(activity);
            // The super call has already run with the argument, so this null check throws only
            // afterwards.
            if (activity == null) {
                Intrinsics.checkNotNullParameter(null, "activity");
                throw null;
            }
        }
    }

    /**
     * The order of this array matches the getter indexes: 0 is fragment1, 1 is fragment2, 2 is
     * fragment3 and 3 is phoneIntent.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ModifyPwdActivity.class), "fragment1", "getFragment1()Lcom/dorvinix/user/view/mine/modifyPwd/ModifyPwd1Fragment;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ModifyPwdActivity.class), "fragment2", "getFragment2()Lcom/dorvinix/user/view/mine/modifyPwd/ModifyPwd2Fragment;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ModifyPwdActivity.class), "fragment3", "getFragment3()Lcom/dorvinix/user/view/mine/modifyPwd/ModifyPwd3Fragment;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ModifyPwdActivity.class), "phoneIntent", "getPhoneIntent()Ljava/lang/String;"))};

    public static final class Companion {
        /**
         * Both arguments must be non-null. The phone is stored under the same "phone" extra that
         * phoneIntent$delegate reads back.
         */
        public final void start(Context context, String phone) {
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            if (phone == null) {
                Intrinsics.checkNotNullParameter(null, "phone");
                throw null;
            }
            Intent intent = new Intent(context, ModifyPwdActivity.class);
            intent.putExtra("phone", phone);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public HashMap viewCache;

    @Override
    public View _$_findCachedViewById(int viewId) {
        // The map is created on the first lookup and then shared by all later calls.
        if (this.viewCache == null) {
            this.viewCache = (HashMap)(new HashMap());
        }

        HashMap cache = this.viewCache;
        View view = (View)cache.get(viewId);
        // A view that is not found is stored as null, so later calls for that id search the
        // hierarchy again.
        if (view == null) {
            view = this.findViewById(viewId);
            cache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Dropping the cached views makes the next lookup for each id call findViewById again.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * This is the shared launcher, used as ModifyPwdActivity.Companion.start(context, phone).
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
}

