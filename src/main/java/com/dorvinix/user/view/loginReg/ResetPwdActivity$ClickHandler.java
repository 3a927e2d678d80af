/*
 * Single Function1 used for every click listener of ResetPwdActivity: index chooses the action and
 * target holds the activity, which is cast back on each call. ResetPwdActivity.initListener
 * creates one instance per view: 0 for the root layout, 1 for the code button and 2 for the submit
 * button. Any change to an index there must match the cases here.
 */
package com.dorvinix.user.view.loginReg;

import app.util.AppUtils;
import app.api.error.RequestLauncherKt;

import app.user.auth.callbacks.ResetPwdSubmitHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.widget.EditText;

import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText;
import com.dorvinix.user.R;

public final class ResetPwdActivity$ClickHandler extends Lambda implements Function1 {
    public final int index;
    public final Object target;

    @Override
    public final Object invoke(Object p1) {
        switch (this.index) {
            case 0: {
                AppUtils.hideKeyboard((ResetPwdActivity) this.target);
                return Unit.INSTANCE;
            }
            case 1: {
                ResetPwdActivity.getCode((ResetPwdActivity) this.target);
                return Unit.INSTANCE;
            }
            case 2: {
                // Nothing is disabled or sent unless checkInput passes; on failure checkInput has
                // already shown its own toast.
                if (ResetPwdActivity.checkInput((ResetPwdActivity) this.target)) {
                    final ResetPwdActivity activity = (ResetPwdActivity) this.target;
                    final EditText phoneEt = (OneKeyClearEditText) activity._$_findCachedViewById(R.id.phoneEt);
                    // The four input fields are locked and the loading dialog is stored on the
                    // activity before the request starts; nothing in this method re-enables them.
                    phoneEt.setEnabled(false);
                    final EditText codeEt = (OneKeyClearEditText) activity._$_findCachedViewById(R.id.codeEt);
                    codeEt.setEnabled(false);
                    final EditText pwdEt = (OneKeyClearEditText) activity._$_findCachedViewById(R.id.pwdEt);
                    pwdEt.setEnabled(false);
                    final EditText pwdAgainEt = (OneKeyClearEditText) activity._$_findCachedViewById(R.id.pwdAgainEt);
                    pwdAgainEt.setEnabled(false);
                    activity.loadingDialog = AppUtils.showLoading(activity);
                    RequestLauncherKt.request(activity, new ResetPwdSubmitHandler(activity));
                }
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public ResetPwdActivity$ClickHandler(final int index, final Object target) {
        super(1);
        this.index = index;
        this.target = target;
    }
}
