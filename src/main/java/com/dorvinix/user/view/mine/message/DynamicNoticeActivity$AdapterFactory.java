/*
 * Singleton factory that the activity's lazy adapter delegate calls on first rvAdapter access; the
 * NoticeDynamicAdapter it builds is then reused.
 */
package com.dorvinix.user.view.mine.message;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.user.view.mine.message.adapter.NoticeDynamicAdapter;

public final class DynamicNoticeActivity$AdapterFactory extends Lambda implements Function0
{
    public static final DynamicNoticeActivity$AdapterFactory INSTANCE;

    @Override
    public Object invoke() {
        // Each call makes a fresh adapter, but the Lazy calls it once per activity.
        return new NoticeDynamicAdapter();
    }

    public DynamicNoticeActivity$AdapterFactory() {
        super(0);
    }

    static {
        INSTANCE = new DynamicNoticeActivity$AdapterFactory();
    }
}
