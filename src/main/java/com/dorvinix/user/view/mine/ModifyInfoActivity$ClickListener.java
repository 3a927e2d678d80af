/*
 * Runs one of two ModifyInfoActivity actions when a title-bar button is clicked: the action code
 * fixed at construction picks which, and the clicked view is ignored.
 */
package com.dorvinix.user.view.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Title bar clicks: 0 closes the page, 1 returns the input through onBackPressed.
 */
public final class ModifyInfoActivity$ClickListener extends Lambda implements Function1
{
    /**
     * initView passes 0 for the left back image button and 1 for the save text button.
     */
    public final int action;
    public final Object target;

    public ModifyInfoActivity$ClickListener(final int action, final Object target) {
        super(1);
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object view) {
        if (this.action == 0) {
            ((ModifyInfoActivity)this.target).finish();
            return Unit.INSTANCE;
        }
        if (this.action == 1) {
            ((ModifyInfoActivity)this.target).onBackPressed();
            return Unit.INSTANCE;
        }
        throw null;
    }
}
