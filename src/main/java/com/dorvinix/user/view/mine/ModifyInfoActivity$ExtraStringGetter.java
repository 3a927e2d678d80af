/*
 * Lazily supplies ModifyInfoActivity's string extras, with one instance per property: index 0 for
 * the text and 1 for the title. Each extra is therefore read from the intent only on first use.
 */
package com.dorvinix.user.view.mine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads an intent extra of the activity: 0 the current text, 1 the page title.
 */
public final class ModifyInfoActivity$ExtraStringGetter extends Lambda implements Function0
{
    public final int index;
    public final Object target;

    public ModifyInfoActivity$ExtraStringGetter(final int index, final Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (this.index == 0) {
            // This is the same key that Companion.start fills with the starting text and
            // onBackPressed reuses for the result.
            return ((ModifyInfoActivity) this.target).getIntent().getStringExtra("ResultKey_Name");
        }
        if (this.index == 1) {
            return ((ModifyInfoActivity) this.target).getIntent().getStringExtra("title_key");
        }
        throw null;
    }
}
