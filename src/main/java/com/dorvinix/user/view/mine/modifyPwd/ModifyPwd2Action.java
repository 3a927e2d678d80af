package com.dorvinix.user.view.mine.modifyPwd;

/**
 * Step two of the password change: the new password was saved on the server.
 */
public interface ModifyPwd2Action {
    void onModifySuccess();
}
