/*
 * Matisse selection filter that limits images by size: constraintTypes applies it to images only,
 * and filter returns an IncapableCause for any item over the limit, which blocks its selection.
 */
package com.dorvinix.baselibrary.view.act;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.IncapableCause;

import android.content.Context;

import java.util.Set;

public final class SizeLimitFilter extends Filter {
    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofImage();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Reject images larger than 10 MB
        if (item != null && item.size > 10485760) {
            return new IncapableCause("图片尺寸过大");
        }
        // Returning null means no objection, so a null item or one of at most 10485760 bytes (10 ×
        // 1024 × 1024) stays selectable.
        return null;
    }
}
