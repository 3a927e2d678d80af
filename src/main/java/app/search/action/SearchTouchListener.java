/*
 * On any touch of the view it is attached to, shows the search activity's back control and hides
 * the input. It returns false so the touch is not consumed.
 */
package app.search.action;

import android.view.MotionEvent;
import android.view.View;

import com.dorvinix.act.view.search.ActSearchActivity;

public final class SearchTouchListener implements View.OnTouchListener {
    public final SearchActivityRef ref;

    public SearchTouchListener(SearchActivityRef ref) {
        this.ref = ref;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent p1) {
        ActSearchActivity.showBackOf(ref.activity);
        ref.activity.hideInput();
        return false;
    }
}
