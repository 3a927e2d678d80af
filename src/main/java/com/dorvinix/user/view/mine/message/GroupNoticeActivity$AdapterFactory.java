/*
 * Singleton factory for GroupNoticeActivity's lazy adapter, which builds the same
 * NoticeDynamicAdapter type the dynamic notice page uses.
 */
package com.dorvinix.user.view.mine.message;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.user.view.mine.message.adapter.NoticeDynamicAdapter;

public final class GroupNoticeActivity$AdapterFactory extends Lambda implements Function0
{
    public static final GroupNoticeActivity$AdapterFactory INSTANCE;

    @Override
    public Object invoke() {
        // This runs only on the first rvAdapter call; the Lazy keeps the result.
        return new NoticeDynamicAdapter();
    }

    public GroupNoticeActivity$AdapterFactory() {
        super(0);
    }

    static {
        INSTANCE = new GroupNoticeActivity$AdapterFactory();
    }
}
