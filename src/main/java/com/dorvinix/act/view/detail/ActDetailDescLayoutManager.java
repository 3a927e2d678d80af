package com.dorvinix.act.view.detail;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

@Metadata(d1 = "\0\u001d\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0015\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H\u0014\u00a8\u0006\b", d2 = {"com/dorvinix/act/view/detail/ActDetailDescFragmentNew$initView$2",
        "Landroidx/recyclerview/widget/LinearLayoutManager;", "calculateExtraLayoutSpace", "", "state",
        "Landroidx/recyclerview/widget/RecyclerView$State;", "extraLayoutSpace", "", "act_release"}, mv = {1, 1, 16})
public final class ActDetailDescLayoutManager extends LinearLayoutManager {
    public ActDetailDescLayoutManager(ActDetailDescFragmentNew fragment, Context context) {
        super(context, 1, false);
    }

    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(extraLayoutSpace, "extraLayoutSpace");
        extraLayoutSpace[0] = Integer.MAX_VALUE;
        extraLayoutSpace[1] = 0;
    }
}
