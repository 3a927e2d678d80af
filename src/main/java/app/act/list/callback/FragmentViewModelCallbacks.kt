package app.act.list.callback

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import act.publish.viewmodel.ActListFragmentViewModel
import java.util.ArrayList
import kotlinx.android.synthetic.main.act_activity_list.actListViewPager

class FragmentViewModelCallbacks(list: ArrayList<*>, list1: ArrayList<*>, val owner: ActTypeListObserver<*>) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Fires on every attach, including reattaching the same fragment; untagged fragments are
     * skipped and get no cached model.
     */
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        super.onFragmentAttached(fm, f, context)
        // Each tagged fragment gets its view model created once and cached under its tag
        if (!owner.listActivity.actListFragmentViewModels.containsKey(f.tag) && f.tag != null) {
            // Scoped to the fragment's own store, so each tag maps to its own instance.
            owner.listActivity.actListFragmentViewModels[f.tag!!] = ViewModelProviders.of(f).get(ActListFragmentViewModel::class.java)
            // A page shown for the first time attaches after it was selected: the filter bar takes its titles now.
            val pager = owner.listActivity.actListViewPager
            if (f.tag == "f${pager.currentItem}") ActListPageChangeListener(owner).onPageSelected(pager.currentItem)
        }
    }
}
