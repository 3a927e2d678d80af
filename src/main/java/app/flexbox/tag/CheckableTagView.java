/*
 * A FrameLayout wrapping one tag view that keeps a checked flag and exposes it as the
 * state_checked drawable state, so selector backgrounds and colors follow it.
 */
package app.flexbox.tag;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 支持checked的tagView
 */
public class CheckableTagView extends FrameLayout implements Checkable {

    public static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    public boolean checked = false;

    public CheckableTagView(Context context) {
        super(context);
    }

    public View getTagView(){
        return  getChildAt(0);
    }


    @Override
    public boolean isChecked() {
        return checked;
    }

    //生成drawableState状态集合
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the merged CHECKED_STATE fits in the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Redraws only when the value actually changes, and toggle goes through here too.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState(); //调用视图更新
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
