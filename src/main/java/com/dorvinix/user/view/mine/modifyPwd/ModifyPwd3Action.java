package com.dorvinix.user.view.mine.modifyPwd;

import app.user.pwd.verify.ClickListener;

/**
 * Step three of the password change: the end button closes the flow. The page reports it through
 * ClickListener.onClick.
 */
public interface ModifyPwd3Action extends ClickListener {
    void onActionEnd();

    @Override
    default void onClick() {
        onActionEnd();
    }
}
