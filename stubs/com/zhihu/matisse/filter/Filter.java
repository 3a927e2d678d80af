// Stand-in for Matisse (com.zhihu.android:matisse), not served: a rule a picked file must pass.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    /** The kinds of file this rule applies to. */
    protected abstract Set<MimeType> constraintTypes();

    /** Null when the item may be picked, else the cause. */
    public abstract IncapableCause filter(Context context, Item item);
}
