package com.dorvinix.user.view.mine.message;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvinix.user.model.UserNoticeModel;
import com.dorvinix.user.view.adapter.MultiSelectRvAdapter;
import com.dorvinix.user.view.mine.message.adapter.NoticeDynamicAdapter;

import java.util.HashMap;

import kotlin.reflect.KProperty;

/**
 * 动态通知
 */
@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0014\u0010\t\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\f0\nH\u0014J\b\u0010\r\u001a\u00020\u000eH\u0014J\b\u0010\u000f\u001a\u00020\u0010H\u0014R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0011", d2 = {"Lcom/dorvinix/user/view/mine/message/DynamicNoticeActivity;",
        "Lcom/dorvinix/user/view/mine/message/BaseNoticeActivity;", "()V", "mAdapter",
        "Lcom/dorvinix/user/view/mine/message/adapter/NoticeDynamicAdapter;", "getMAdapter",
        "()Lcom/dorvinix/user/view/mine/message/adapter/NoticeDynamicAdapter;", "mAdapter$delegate", "Lkotlin/Lazy;",
        "rvAdapter", "Lcom/dorvinix/user/view/adapter/MultiSelectRvAdapter;",
        "Lcom/dorvinix/user/model/UserNoticeModel;", "Lcom/chad/library/adapter/base/BaseViewHolder;", "title", "",
        "type", "Lcom/dorvinix/user/view/mine/message/BaseNoticeActivity$Type;", "user_release"}, mv = {1, 1, 16})
public final class DynamicNoticeActivity extends BaseNoticeActivity {
    public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DynamicNoticeActivity.class), "mAdapter", "getMAdapter()Lcom/dorvinix/user/view/mine/message/adapter/NoticeDynamicAdapter;"))};

    public final Lazy adapterDelegate = LazyKt.lazy(DynamicNoticeActivity$AdapterFactory.INSTANCE);
    public HashMap viewCache6;

    @Override
    public void _$_clearFindViewByIdCache() {
        final HashMap _$_findViewCache = this.viewCache6;
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(final int id) {
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }
        View viewById;
        if ((viewById = (View) this.viewCache6.get(id)) == null) {
            viewById = this.findViewById(id);
            this.viewCache6.put(id, viewById);
        }
        return viewById;
    }


    @Override
    public MultiSelectRvAdapter<UserNoticeModel, BaseViewHolder> rvAdapter() {
        final Lazy adapterDelegate = this.adapterDelegate;
        final KProperty property = DynamicNoticeActivity.$$delegatedProperties[0];
        return (NoticeDynamicAdapter)adapterDelegate.getValue();
    }

    @Override
    public String title() {
        return "动态信息";
    }

    @Override
    public Type type() {
        return Type.DYNAMIC;
    }
}
