/*
 * A bubble list dialog over plain strings, in which the title shown for each item is the string
 * itself.
 */
package app.video.comment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.base.ui.widget.BubbleListDialog;

/**
 * 描述：数据底部弹出列表视图
 */
public final class StringTextConverter extends BubbleListDialog<String> {

    /**
     * 实现基类的需要实例化的过程
     *
     * @param data 传输的数据
     */
    @Override
    public String getBubbleTitle(String data) {
        // A null item throws from the Kotlin null check rather than giving a null title.
        if (data == null) Intrinsics.checkNotNullParameter(null, "data");
        return data;
    }

    public StringTextConverter(Context mContext) {
        super(mContext);
        if (mContext == null) Intrinsics.checkNotNullParameter(null, "mContext");
    }
}
