// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: a header with a title and the last refresh time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.util.Date;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView titleText;
    private final TextView lastTimeText;

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        // The title stays fixed whatever the drag state, unlike the library's header.
        titleText.setText("正在刷新…");
        lastTimeText = new TextView(context);
        addView(titleText);
        addView(lastTimeText);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The last time is stamped each time the header hides, which here happens when a refresh
        // finishes.
        if (visibility == GONE) {
            lastTimeText.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date()));
        }
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        lastTimeText.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float size) {
        titleText.setTextSize(size);
        return this;
    }

    public ClassicsHeader setTextSizeTime(float size) {
        lastTimeText.setTextSize(size);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
