/*
 * Backs a ViewPager2 with a list of fragments: the page count is the list size, and each page
 * position returns the fragment stored at that index.
 */
package app.base.ui.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTabAdapter extends FragmentStateAdapter {
    /**
     * Callers fill this list, and the pager reads it. A position outside the list makes
     * ArrayList.get throw, so the list must not shrink while pages are shown.
     */
    public ArrayList<Fragment> fragments;

    public FragmentTabAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        if (fragmentActivity == null) {
            Intrinsics.checkNotNullParameter(null, "fragmentActivity");
            throw null;
        }
        fragments = new ArrayList<>();
    }

    @Override
    public Fragment createFragment(int position) {
        Object fragment = fragments.get(position);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "mFragments[position]");
        return (Fragment) fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
