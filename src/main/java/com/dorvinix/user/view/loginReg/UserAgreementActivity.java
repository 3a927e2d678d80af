/*
 * Shows a static user agreement screen from its layout. The title bar gets a back button that
 * calls onBackPressed and the title 用户协议 (user agreement), while the data and listener hooks are
 * left empty.
 */
package com.dorvinix.user.view.loginReg;

import app.util.AppUtils;

import app.image.preview.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.View;

import com.dorvinix.titlebarlib.CustomTitleBar;
import com.dorvinix.user.R;

import java.util.HashMap;

public final class UserAgreementActivity extends BaseActivity {
  public HashMap _$_findViewCache;

  @Override
  public void initView(Bundle savedInstanceState) {
    AppUtils.setStatusBarColor(this);
    final class BackClick extends Lambda implements Function1 {
      BackClick() {
        super(1);
      }

      @Override
      public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
      }

      public final void invoke(View it) {
        onBackPressed();
      }
    }
    AppUtils.onClick(((CustomTitleBar)_$_findCachedViewById(R.id.titleBar)).addLeftBackImageButton(), new BackClick());
    ((CustomTitleBar)_$_findCachedViewById(R.id.titleBar)).setTitle("用户协议");
  }

  @Override
  public void initData() {}

  @Override
  public void initListener() {}

  /**
   * Creates the map on first use, then returns the cached view for id or looks it up with
   * findViewById and stores it. A null result is stored but reads back as null, so that id is
   * looked up again.
   */
  @Override
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) this._$_findViewCache = new HashMap();

    View view = (View)this._$_findViewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    if (this._$_findViewCache != null)
    this._$_findViewCache.clear();
  }

  /**
   * Passes the agreement layout to BaseActivity's constructor.
   */
  public UserAgreementActivity() {
    super(R.layout.user_activity_user_agreement);
  }
}
