package lib.view.pager;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * The banner's snap helper: one page at a time. SnapPageScrollListener takes it from the banner's
 * fling listener to find the page in view and its distance from rest.
 */
public class ItemChildClickListener extends PagerSnapHelper {
}
