package com.dorvinix.user.view.mine.modifyPwd;

import app.user.pwd.verify.CodeCallback;

/**
 * Step one of the password change: the SMS code was accepted. The code page reports it through
 * CodeCallback.onResult.
 */
public interface ModifyPwd1Action extends CodeCallback {
    void onCodeSuccess(String code);

    @Override
    default void onResult(String code) {
        onCodeSuccess(code);
    }
}
