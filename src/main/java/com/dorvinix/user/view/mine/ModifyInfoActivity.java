package com.dorvinix.user.view.mine;

import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;
import app.base.ui.widget.ByteLengthInputFilter;
import app.image.preview.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;

import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText;
import com.dorvinix.titlebarlib.CustomTitleBar;
import com.dorvinix.user.R;

import java.util.HashMap;

import kotlin.reflect.KProperty;

/**
 *
 * 修改姓名 昵称 身份证号
 */
@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00132\u00020\u0001:\u0001\u0013B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\f\u001a\u00020\rH\u0016J\b\u0010\u000e\u001a\u00020\rH\u0016J\u0012\u0010\u000f\u001a\u00020\r2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016J\b\u0010\u0012\u001a\u00020\rH\u0016R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u001b\u0010\t\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\b\u001a\u0004\b\n\u0010\u0006\u00a8\u0006\u0014", d2 = {"Lcom/dorvinix/user/view/mine/ModifyInfoActivity;",
        "Lcom/dorvinix/baselibrary/view/act/BaseActivity;", "()V", "text", "", "getText", "()Ljava/lang/String;",
        "text$delegate", "Lkotlin/Lazy;", "title", "getTitle", "title$delegate", "initData", "", "initListener",
        "initView", "savedInstanceState", "Landroid/os/Bundle;", "onBackPressed", "Companion", "user_release"}, mv = {1,
        1, 16})
public final class ModifyInfoActivity extends BaseActivity {
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ModifyInfoActivity.class), "text", "getText()Ljava/lang/String;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ModifyInfoActivity.class), "title", "getTitle()Ljava/lang/String;"))};
    public final Lazy text$delegate;
    public final Lazy title$delegate;
    public static final Companion companion;
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        final HashMap _$_findViewCache = this._$_findViewCache;
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View viewById;
        if ((viewById = (View) this._$_findViewCache.get(id)) == null) {
            viewById = this.findViewById(id);
            this._$_findViewCache.put(id, viewById);
        }
        return viewById;
    }

    private final String getText() {
        final Lazy text$delegate = this.text$delegate;
        final KProperty property = ModifyInfoActivity.$$delegatedProperties[0];
        return (String) text$delegate.getValue();
    }

    private final String getPageTitle() {
        final Lazy title$delegate = this.title$delegate;
        final KProperty property = ModifyInfoActivity.$$delegatedProperties[1];
        return (String) title$delegate.getValue();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView(Bundle bundle) {
        AppUtils.setStatusBarColor(this);
        final CustomTitleBar titleBar = (CustomTitleBar) this._$_findCachedViewById(R.id.titleBar);

        AppUtils.onClick((titleBar).addLeftBackImageButton(), new ModifyInfoActivity$ClickListener(0, this));
        AppUtils.onClick((titleBar).addLeftTextButton("保存"), new ModifyInfoActivity$ClickListener(1, this));
        ((CustomTitleBar) this._$_findCachedViewById(R.id.titleBar)).setTitle(this.getPageTitle());
        ((OneKeyClearEditText) this._$_findCachedViewById(R.id.inputEt)).setText((CharSequence)this.getText());
        AppUtils.setupClearEditText((OneKeyClearEditText) this._$_findCachedViewById(R.id.inputEt));
        // Input length limit depends on which field is being edited
        final String title = this.getPageTitle();
        switch (title.hashCode()) {
            case 842331: {
                if (title.equals("昵称")) {
                    ((OneKeyClearEditText) this._$_findCachedViewById(R.id.inputEt)).setFilters(new ByteLengthInputFilter[] { new ByteLengthInputFilter(10) });
                    return;
                }
                return;
            }
            case 7501689: {
                if (title.equals("身份证号码")) {
                    ((OneKeyClearEditText) this._$_findCachedViewById(R.id.inputEt)).setFilters(new InputFilter.LengthFilter[] { new InputFilter.LengthFilter(18) });
                    return;
                }
                return;
            }
            case 931750201: {
                if (title.equals("真实姓名")) {
                    ((OneKeyClearEditText) this._$_findCachedViewById(R.id.inputEt)).setFilters(new InputFilter.LengthFilter[] { new InputFilter.LengthFilter(15) });
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        final Intent intent = new Intent();
        final Editable text = ((OneKeyClearEditText) this._$_findCachedViewById(R.id.inputEt)).getText();
        intent.putExtra("ResultKey_Name", (text == null ? "" : text).toString());
        this.setResult(-1, intent);
        super.onBackPressed();
    }

    public ModifyInfoActivity() {
        super(R.layout.user_activity_modify_info);
        this.text$delegate = LazyKt.lazy(new ModifyInfoActivity$ExtraStringGetter(0, this));
        this.title$delegate = LazyKt.lazy(new ModifyInfoActivity$ExtraStringGetter(1, this));
    }

    static {
        companion = new Companion(null);
    }

    /** The edited text that came back in the result; blank when none. */
    public static String getResult(final Intent data) {
        return companion.getResultName(data);
    }

    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
        }

        public final String getResultName(final Intent intent) {
            if (intent != null) {
                final String stringExtra = intent.getStringExtra("ResultKey_Name");
                if (stringExtra != null) {
                    return stringExtra;
                }
            }
            return "";
        }

        public final void start(final Activity context, final String title, final String text, final int requestCode) {
            final Intent intent = new Intent(context, ModifyInfoActivity.class);
            intent.putExtra("title_key", title);
            intent.putExtra("ResultKey_Name", text);
            context.startActivityForResult(intent, requestCode);
        }
    }
}
