// Stand-in for happy-bubble (com.github.xujiaji), not served: a dialog holding a bubble, placed beside the view that was clicked.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    protected BubbleLayout mBubbleLayout;
    protected View mAddView;
    protected View mClickedView;
    protected Position mPosition = Position.TOP;
    protected Position[] mPositions = new Position[4];
    protected int[] clickedViewLocation = new int[2];
    protected ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mBubbleLayout == null) {
            mBubbleLayout = new BubbleLayout(getContext());
        }
        if (mAddView != null) {
            mBubbleLayout.addView(mAddView);
        }
        setContentView(mBubbleLayout);
        mOnGlobalLayoutListener = () -> {
            onAutoPosition();
            setLook();
            dialogPosition();
        };
        mBubbleLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /** Takes the one position offered when none is set. */
    protected void onAutoPosition() {
        if (mPosition == null) {
            for (Position position : mPositions) {
                if (position != null) {
                    mPosition = position;
                    return;
                }
            }
            mPosition = Position.TOP;
        }
    }

    /** Points the bubble at the clicked view. */
    protected void setLook() {
        mBubbleLayout.setLook(mPosition == Position.BOTTOM ? Position.TOP : Position.BOTTOM);
    }

    /** Places the dialog above or below the clicked view, centred on it. */
    protected void dialogPosition() {
        if (mClickedView == null) {
            return;
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int x = clickedViewLocation[0] + (mClickedView.getWidth() - mBubbleLayout.getWidth()) / 2;
        int y = mPosition == Position.BOTTOM
                ? clickedViewLocation[1] + mClickedView.getHeight()
                : clickedViewLocation[1] - mBubbleLayout.getHeight();
        // setting the attributes lays the window out again: only a new place is set
        if (params.gravity != (Gravity.TOP | Gravity.START) || params.x != x || params.y != y) {
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            getWindow().setAttributes(params);
        }
    }
}
