/*
 * Builds a ViewPager2 of five UserActStateFragment pages and a MagicIndicator tab strip bound to
 * it, then rewrites the tab titles whenever the activity-wide UserDetailViewModel publishes
 * statistics. The flag chooses organizer or participant counts. The types, names and titles arrays
 * share indices, so page i, title i and count i describe the same state.
 */
package app.user.detail.coroutine

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.fragment.BaseFragment
import app.ui.tab.adapter.UserDetailTabAdapter
import app.user.login.viewmodel.UserDetailViewModel
import com.dorvinix.user.R
import common.ext.bindViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * A user's published ("initiator") or joined ("participant") acts, one UserActStateFragment per
 * state; the titles carry the counts the detail page puts in UserDetailViewModel.statisticsMap.
 */
class PublishJoinTabsFragment : BaseFragment(R.layout.user_fragment_publish_join_tabs) {

    companion object {
        private val types = arrayOf("all", "notStarted", "ing", "end", "waitComment")
        private val names = arrayOf("全部", "未开始", "进行中", "已结束", "待评价")

        fun newInstance(flag: String, userId: String, isMine: Boolean) = PublishJoinTabsFragment().apply {
            arguments = Bundle().apply {
                putString("flag", flag)
                putString("user_id", userId)
                putBoolean("is_mine", isMine)
            }
        }

        @JvmStatic
        fun setSelectTabPos(fragment: PublishJoinTabsFragment, pos: Int) {
            // requireView throws when the fragment has no view yet, so this works only after
            // onCreateView.
            fragment.requireView().findViewById<ViewPager2>(R.id.actStateViewPager).currentItem = pos
        }
    }

    /**
     * Missing arguments fall back to the initiator flag, an empty user id and not-mine.
     */
    private val flag by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("flag") ?: "initiator" }
    private val userId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("user_id") ?: "" }
    private val isMine by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean("is_mine") ?: false }

    /**
     * A copy, so names keeps the bare titles while titles gets counts appended.
     */
    private val titles = names.copyOf()
    private val tabAdapter = UserDetailTabAdapter(titles)

    override fun initView(savedInstanceState: Bundle?) {
        val pager = requireView().findViewById<ViewPager2>(R.id.actStateViewPager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int) =
                UserActStateFragment.newInstance(flag, types[position], userId, isMine)

            override fun getItemCount() = types.size
        }
        val indicator = requireView().findViewById<MagicIndicator>(R.id.actStateIndicator)
        indicator.navigator = CommonNavigator(mContext).apply {
            isAdjustMode = true
            adapter = tabAdapter
        }
        indicator.bindViewPager2(pager)
        tabAdapter.tabSelectHandler = PageSelectedHandler(this)
    }

    override fun initListener() {}

    override fun initData() {
        // Scoped to the activity, so this sees the statistics the detail page writes;
        // viewLifecycleOwner ends the observation with the view.
        ViewModelProviders.of(mContext).get(UserDetailViewModel::class.java).statisticsMap
            .observe(viewLifecycleOwner, Observer { map -> showCounts(map?.get(userId)) })
    }

    /** 各状态的标题后面带上数量 */
    private fun showCounts(s: UserDetailViewModel.Statistics?) {
        // Index 0 (all) never gets a count. E.g. flag initiator with organizeAndIngNum 3 sets
        // titles[2] to 进行中 3; a count of 0 still shows, and no statistics for userId leaves every
        // title bare.
        val counts = if (s == null) null else if (flag == "initiator") listOf(null,
            s.organizeAndNotStartedNum, s.organizeAndIngNum, s.organizeAndEndNum, s.organizeAndWaitCommentNum
        ) else listOf(null, s.joinAndNotStartedNum, s.joinAndIngNum, s.joinAndEndNum, s.joinAndWaitCommentNum)
        for (i in names.indices) titles[i] = counts?.get(i)?.let { "${names[i]} $it" } ?: names[i]
        tabAdapter.notifyDataSetChanged()
    }
}
