/*
 * Click listener that offers a Unit signal to a ClickGuard on each click and, when offer returns
 * false, takes the held view out of its loading state if that view is a LoadingButtonGroup.
 */
package app.click;

import app.event.guard.ClickGuard;

import kotlin.Unit;

import android.view.View;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

public final class ActDataLoaderLambda implements View.OnClickListener {
    public final View view;
    public final ClickGuard clickGuard;

    public ActDataLoaderLambda(View view, ClickGuard clickGuard) {
        this.view = view;
        this.clickGuard = clickGuard;
    }

    @Override
    public final void onClick(View clicked) {
        // 未被接收时结束按钮的加载状态
        if (!clickGuard.offer(Unit.INSTANCE)) {
            // This uses the view given to the constructor, not the clicked one, and views of any
            // other type are left unchanged.
            View target = view;
            if (target instanceof LoadingButtonGroup) {
                ((LoadingButtonGroup) target).stopLoading();
            }
        }
    }
}
