// Stand-in for pickerview (com.contrarywind:wheelview), not served: shows the adapter's current item with its neighbours above and below.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private int currentItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Nothing here moves the wheel: there is no touch handling or setter for the current item,
        // so it stays at the first item, unlike the library's WheelView, which the user scrolls.
        currentItem = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float rowHeight = getHeight() / 3f;
        for (int row = -1; row <= 1; row++) {
            int index = currentItem + row;
            if (index >= 0 && index < adapter.getItemsCount()) {
                paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
                canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, rowHeight * (row + 1) + rowHeight * 0.65f, paint);
            }
        }
    }
}
