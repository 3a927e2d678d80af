// Stand-in for Matisse (com.zhihu.android:matisse), not served: the settings of the pick under way.
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static SelectionSpec instance = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public boolean countable;
    public int maxSelectable = 1;
    public List<Filter> filters;
    public int spanCount = 3;
    public float thumbnailScale = 0.5f;

    public static SelectionSpec getInstance() {
        return instance;
    }

    public static SelectionSpec getCleanInstance() {
        // Matisse resets its one shared object, but this stub makes a new one, so references taken
        // earlier keep their old settings.
        instance = new SelectionSpec();
        return instance;
    }
}
