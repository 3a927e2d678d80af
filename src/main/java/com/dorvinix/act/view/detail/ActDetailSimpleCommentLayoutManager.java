package com.dorvinix.act.view.detail;

import kotlin.Metadata;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

@Metadata(d1 = "\0\u0011\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016\u00a8\u0006\u0004\u00b8\u0006\0", d2 = {"com/dorvinix/act/view/detail/ActDetailSimpleCommentFragment$initView$1$1",
        "Landroidx/recyclerview/widget/LinearLayoutManager;", "canScrollVertically", "", "act_release"}, mv = {1, 1, 16})
public final class ActDetailSimpleCommentLayoutManager extends LinearLayoutManager {
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    protected ActDetailSimpleCommentLayoutManager(Context context) {
        super(context, 0, false);
    }
}
