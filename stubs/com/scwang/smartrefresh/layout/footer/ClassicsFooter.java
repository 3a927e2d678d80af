// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: a footer with a spinner and a title.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    /** The text shown once there is nothing more to load. */
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private final ProgressBar progress;
    private final TextView titleText;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        titleText = new TextView(context);
        // The title stays fixed; the library's footer changes its title as the pull and load
        // states change.
        titleText.setText("正在加载…");
        addView(progress);
        addView(titleText);
    }

    public ClassicsFooter setDrawableSize(float size) {
        int pixels = (int) (size * getResources().getDisplayMetrics().density);
        progress.setLayoutParams(new LayoutParams(pixels, pixels));
        return this;
    }

    public ClassicsFooter setTextSizeTitle(float size) {
        titleText.setTextSize(size);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
