/*
 * Screen for recovering or resetting a password from a phone number, an SMS code, a new password
 * and its repeat. Companion.start passes the phone number and a type flag as intent extras, which
 * two lazy delegates read back on first use; initView fills the title and phone field from them.
 * initListener wires the root, the code button and the submit button to
 * ResetPwdActivity$ClickHandler, which calls getCode to start the countdown and the code request,
 * and calls checkInput before submitting. The timer is kept in codeTimer so onDestroy can cancel
 * it, and view lookups go through the cache in _$_findCachedViewById.
 */
package com.dorvinix.user.view.loginReg;

import app.util.AppUtils;
import app.api.error.RequestLauncherKt;

import kotlin.LazyKt;
import com.lxj.xpopup.core.BasePopupView;
import app.widget.dialog.loading.LoadingDialog;
import app.image.preview.BaseActivity;
import app.ui.click.TextWatcherAdapter;
import app.user.auth.callbacks.ResetPhoneAction;
import app.user.login.action.SmsCountDownTimer;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.dorvinix.baselibrary.view.cstmview.CheckableTextView;
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText;
import com.dorvinix.titlebarlib.CustomTitleBar;
import com.dorvinix.user.R;
import com.dorvinix.user.cstView.CheckableImageView;

import java.util.HashMap;

import kotlin.reflect.KProperty;

/**
 * 忘记密码、修改密码
 */
public final class ResetPwdActivity extends BaseActivity {

  /**
   * Read from the intent on first access by the initializer set in the constructor, so getIntent
   * is not called during construction.
   */
  public final Lazy phoneIntent$delegate;
  public final Lazy typeIntent$delegate;
  public LoadingDialog loadingDialog;
  public SmsCountDownTimer codeTimer;
  public HashMap _$_findViewCache;
  /**
   * Kotlin property metadata for the two delegated properties, in the order phoneIntent then
   * typeIntent.
   */
  public static final KProperty[] $$delegatedProperties;

  static {
    $$delegatedProperties = new KProperty[]{
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ResetPwdActivity.class), "phoneIntent", "getPhoneIntent()Ljava/lang/String;")),
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ResetPwdActivity.class), "typeIntent", "getTypeIntent()I"))};
  }

  /**
   * Checks the fields in a fixed order and stops at the first problem: phone present, code
   * present, password present, password length, then the repeat matching. Blank means null or only
   * whitespace. Returns true only when every check passes; otherwise it toasts the message for the
   * first failure and returns false.
   */
  public static final boolean checkInput(ResetPwdActivity activity) {
    String errorMsg;
    OneKeyClearEditText phoneEt = (OneKeyClearEditText) activity._$_findCachedViewById(R.id.phoneEt);
    Editable text = phoneEt.getText();
    boolean isBlank;
    if (text != null && !StringsKt.isBlank((CharSequence) text)) {
      isBlank = false;
    } else {
      isBlank = true;
    }
    if (isBlank) {
      errorMsg = "请输入手机号";
    } else {
      OneKeyClearEditText codeEt = (OneKeyClearEditText) activity._$_findCachedViewById(R.id.codeEt);
      boolean isBlank1;
      text = codeEt.getText();
      if (text != null && !StringsKt.isBlank((CharSequence) text)) {
        isBlank1 = false;
      } else {
        isBlank1 = true;
      }
      if (isBlank1) {
        errorMsg = "请输入验证码";
      } else {
        OneKeyClearEditText pwdEt = (OneKeyClearEditText) activity._$_findCachedViewById(R.id.pwdEt);
        boolean isBlank2;
        text = pwdEt.getText();
        if (text != null && !StringsKt.isBlank((CharSequence) text)) {
          isBlank2 = false;
        } else {
          isBlank2 = true;
        }
        if (isBlank2) {
          errorMsg = "请输入7位以上密码";
        } else {
          OneKeyClearEditText pwdEt1 = (OneKeyClearEditText) activity._$_findCachedViewById(R.id.pwdEt);
          text = pwdEt1.getText();
          // Text is non-null here because the blank check passed. A six-character password such as
          // abc123 is rejected, while abc1234 (seven) goes on to the match check.
          if (text.length() < 7) {
            errorMsg = "请输入7位以上密码";
          } else {
            OneKeyClearEditText pwdEt2 = (OneKeyClearEditText) activity._$_findCachedViewById(R.id.pwdEt);
            String pwd = pwdEt2.getInputText();
            OneKeyClearEditText pwdAgainEt = (OneKeyClearEditText) activity._$_findCachedViewById(R.id.pwdAgainEt);
            // Both sides are compared through getInputText, while the length check above used the
            // raw Editable.
            if (Intrinsics.areEqual(pwd, pwdAgainEt.getInputText())) {
              return true;
            }
            errorMsg = "两次输入的密码不一致";
          }
        }
      }
    }
    AppUtils.showToast(activity, errorMsg);
    return false;
  }

  public static final void getCode(ResetPwdActivity activity) {
    CheckableTextView codeBtn = (CheckableTextView) activity._$_findCachedViewById(R.id.codeBtn);
    // This method sets the button checked before starting the timer, so while it stays checked a
    // repeated tap returns here without starting a second timer or request.
    if (codeBtn.isChecked()) return;

    OneKeyClearEditText phoneEt = (OneKeyClearEditText) activity._$_findCachedViewById(R.id.phoneEt);
    // The phone number must match the whole pattern, which is anchored at both ends and requires
    // eight digits after the prefix group; otherwise a toast is shown and no timer or request
    // starts.
    if (!AppUtils.isMatch(phoneEt.getInputText(), "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(16[6，5])|(17[0,1,3,5-8])|(18[0-9])|(19[1,8,9]))\\d{8}$")) {
      // 验证错误
      AppUtils.showToast(activity, "请输入正确的手机号");
      return;
    }

    CheckableTextView codeBtn1 = (CheckableTextView) activity._$_findCachedViewById(R.id.codeBtn);
    // A new timer bound to the code button replaces any previous one in codeTimer, which onDestroy
    // cancels.
    activity.codeTimer = new SmsCountDownTimer(codeBtn1);
    CheckableTextView codeBtn2 = (CheckableTextView) activity._$_findCachedViewById(R.id.codeBtn);
    codeBtn2.setChecked(true);
    CountDownTimer countDownTimer = activity.codeTimer;
    countDownTimer.start();

    // The request is launched after the countdown has started, so the button is already checked
    // while it runs.
    RequestLauncherKt.request(activity, new ResetPhoneAction(activity));
  }

  public final String getPhoneIntent() {
    return (String)this.phoneIntent$delegate.getValue();
  }

  /**
   * Defaults to 0 when the intent has no type extra.
   */
  private final int getTypeIntent() {
    return ((Number)this.typeIntent$delegate.getValue()).intValue();
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    AppUtils.setStatusBarColor(this, Color.rgb(220, 218, 218));

    CustomTitleBar titleBar = (CustomTitleBar) _$_findCachedViewById(R.id.titleBar);
    AppUtils.adjustTitleBar(titleBar);
    final class BackClick extends Lambda implements Function1 {
      BackClick() {
        super(1);
      }

      @Override
      public Object invoke(Object view) {
        ResetPwdActivity.this.onBackPressed();
        return Unit.INSTANCE;
      }
    }
    AppUtils.onClick(((CustomTitleBar)_$_findCachedViewById(R.id.titleBar)).addLeftBackImageButton(), new BackClick());
    TextView textView;
    String hintText;
    // Type 0 gives the title 找回密码 (find password); every other value gives 重置密码 (reset password).
    if (getTypeIntent() == 0) {
      textView = (TextView) _$_findCachedViewById(R.id.tv1);
      hintText = "找回密码";
    } else {
      textView = (TextView) _$_findCachedViewById(R.id.tv1);
      hintText = "重置密码";
    }
    textView.setText(hintText);
    OneKeyClearEditText pwdEt = (OneKeyClearEditText) _$_findCachedViewById(R.id.pwdEt);
    pwdEt.setInputType(129);
    OneKeyClearEditText pwdAgainEt = (OneKeyClearEditText) _$_findCachedViewById(R.id.pwdAgainEt);
    pwdAgainEt.setInputType(129);
    ((OneKeyClearEditText) _$_findCachedViewById(R.id.phoneEt)).setText(getPhoneIntent());
  }

  @Override
  public void initData() {}

  @Override
  public void initListener() {
    ConstraintLayout root = (ConstraintLayout) _$_findCachedViewById(R.id.root);
    // Indexes 0, 1 and 2 select hiding the keyboard, requesting a code and submitting in
    // ResetPwdActivity$ClickHandler.
    AppUtils.onClick(root, new ResetPwdActivity$ClickHandler(0, this));
    OneKeyClearEditText pwdEt = (OneKeyClearEditText) _$_findCachedViewById(R.id.pwdEt);
    TextWatcherAdapter watcher = new TextWatcherAdapter();
    // Runs on each change to the password field. Empty or whitespace-only text shows the hint and
    // hides the show button, and any other text does the opposite, so exactly one of the two is
    // visible.
    final class PwdTextChanged extends Lambda implements Function4 {
      PwdTextChanged() {
        super(4);
      }

      @Override
      public Object invoke(Object first, Object second, Object third, Object last) {
        invoke(((CharSequence)first), ((Number)second).intValue(), ((Number)third).intValue(), ((Number)last).intValue());
        return Unit.INSTANCE;
      }

      public final void invoke(CharSequence charSequence, int start, int before, int count) {
        boolean isEmpty;
        if (charSequence == null || StringsKt.isBlank(charSequence)) isEmpty = true;
        else isEmpty = false;
        TextView pwdHintTv = (TextView) _$_findCachedViewById(R.id.pwdHintTv);
        pwdHintTv.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        CheckableImageView pwdShowBtn = (CheckableImageView) _$_findCachedViewById(R.id.pwdShowBtn);
        pwdShowBtn.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
      }
    }
    watcher.onTextChangedListener = new PwdTextChanged();
    pwdEt.addTextChangedListener(watcher);
    CheckableTextView codeBtn = (CheckableTextView) _$_findCachedViewById(R.id.codeBtn);
    AppUtils.onClick(codeBtn, new ResetPwdActivity$ClickHandler(1, this));
    MaterialButton submitBtn = (MaterialButton) _$_findCachedViewById(R.id.submitBtn);
    AppUtils.onClick(submitBtn, new ResetPwdActivity$ClickHandler(2, this));

  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}

    /**
     * Starts the screen with the extras named phone and type, the same keys the lazy initializers
     * read back.
     */
    public final void start(Context context, String phone, int type) {
      Intent intent = new Intent(context, ResetPwdActivity.class);
      intent.putExtra("phone", phone);
      intent.putExtra("type", type);
      context.startActivity(intent);
    }
  }

  public static final Companion Companion = new Companion(null);

  public ResetPwdActivity() {
    super(R.layout.user_activity_reset_pwd);
    final class PhoneIntentInitializer extends Lambda implements Function0 {
      PhoneIntentInitializer() {
        super(0);
      }

      @Override
      public Object invoke() {
        return ResetPwdActivity.this.getIntent().getStringExtra("phone");
      }
    }
    // LazyKt.lazy defers reading the intent until getPhoneIntent is first called, and the value is
    // then kept.
    this.phoneIntent$delegate = LazyKt.lazy(new PhoneIntentInitializer());
    final class TypeIntentInitializer extends Lambda implements Function0 {
      TypeIntentInitializer() {
        super(0);
      }

      @Override
      public Object invoke() {
        return ResetPwdActivity.this.getIntent().getIntExtra("type", 0);
      }
    }
    this.typeIntent$delegate = LazyKt.lazy(new TypeIntentInitializer());
  }

  @Override
  public void onDestroy() {
    // codeTimer stays null if no code was requested; cancelling stops further ticks on the button
    // once the screen is destroyed.
    if (this.codeTimer != null) {
      CountDownTimer countDownTimer = this.codeTimer;
      countDownTimer.cancel();
    }

    super.onDestroy();
  }

  @Override
  public View _$_findCachedViewById(int id) {
    // The map is created on the first lookup. A view found by findViewById is stored and returned
    // on later calls; a null result is stored too, but it reads back as null, so that id is looked
    // up again next time.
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
    // Empties the cache so the next lookups go back to findViewById.
    if (this._$_findViewCache != null)
    this._$_findViewCache.clear();
  }
}
