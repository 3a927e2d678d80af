/*
 * Records on the ScrollState behind a ScrollOwner whether the app bar is fully expanded or fully
 * collapsed, at each offset change.
 */
package app.ui.scroll;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.api.ScrollOwner;
import app.ui.impl.ScrollState;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ScrollOwner scrollOwner;

    public AppBarOffsetListener(ScrollOwner scrollOwner) {
        this.scrollOwner = scrollOwner;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean expanded = verticalOffset >= 0;
        // With a scroll range of 200, offset 0 is expanded and offset -200 is collapsed.
        boolean collapsed = verticalOffset + appBarLayout.getTotalScrollRange() <= 0;
        ((ScrollState) scrollOwner).expanded = expanded;
        ((ScrollState) scrollOwner).collapsed = collapsed;
    }
}
