/*
 * Shared base for a user detail screen made of a collapsing app bar, a tab indicator and a
 * four-page ViewPager2. Subclasses supply whether the profile is the viewer's own, the user id,
 * the tab titles and the fourth page. initView links the indicator and pager through one lazily
 * built tab adapter. As the app bar collapses, onOffsetChanged shrinks the avatar and works out a
 * title offset that it passes to titleTranslationY, which does nothing unless overridden.
 */
package app.user.detail.coroutine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.base.fragment.BaseFragment
import app.ui.tab.adapter.UserDetailTabAdapter
import app.user.login.viewmodel.UserDetailViewModel
import app.common.util.DimenUtils
import common.ext.bindViewPager2
import app.util.AppUtils
import com.google.android.material.appbar.AppBarLayout
import com.dorvinix.user.R
import kotlinx.android.synthetic.main.user_fragment_detail.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import kotlin.math.abs

abstract class BaseUserDetailFragment : BaseFragment(R.layout.user_fragment_detail), AppBarLayout.OnOffsetChangedListener {
    lateinit var vm: UserDetailViewModel

    abstract fun isMine(): Boolean

    abstract fun userId(): String

    abstract fun tabArray(): Array<String>

    /**
     * Worked out once, on its first read in onOffsetChanged, and then kept. For example, a 300px
     * background with 8dp at density 3 gives 300 + 24 = 324.
     */
    private val titleTransHeight: Int by lazy(LazyThreadSafetyMode.NONE) {
        val headBgHeight: Int = userBgIv.height
        val offset: Int = DimenUtils.dp2px(mContext, 8)
        headBgHeight + offset
    }
    /**
     * Float pixel value that serves both as the title's resting offset and as the starting point
     * of its slide.
     */
    private val titleBarHeight = AppUtils.getDimension(R.dimen.title_bar_height)

    private val commonNavigator by lazy(LazyThreadSafetyMode.NONE) {
        CommonNavigator(mContext).apply {
            isAdjustMode = true
            adapter = tabAdapter
        }
    }

    /**
     * The same instance feeds commonNavigator, so the tab titles and the selection handler belong
     * to one object.
     */
    private val tabAdapter by lazy(LazyThreadSafetyMode.NONE) { UserDetailTabAdapter(tabArray()) }

    inner class ViewPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

        /**
         * Pages 0 and 1 use the same fragment type and differ only in the role string they pass.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> PublishJoinTabsFragment.newInstance("initiator", userId(), isMine())
                1 -> PublishJoinTabsFragment.newInstance("participant", userId(), isMine())
                2 -> VideoListFragment.newInstance(userId(), isMine())
                3 -> getFourthFragment()
                else -> return Fragment()
            }
        }

        /**
         * Fixed at four pages, whatever the length of tabArray().
         */
        override fun getItemCount(): Int {
            return 4
        }
    }

    abstract fun getFourthFragment(): Fragment

    override fun initView(savedInstanceState: Bundle?) {
        // Scoped to mContext rather than to this fragment, so anything else using that scope gets
        // the same instance.
        vm = ViewModelProviders.of(mContext).get(UserDetailViewModel::class.java)

        if (isMine()) {
            // On the viewer's own profile the title starts pushed down by the bar height, the same
            // value onOffsetChanged restores near full expansion.
            titleBar.titleView.translationY = titleBarHeight
        } else {
            titleBar.visibility = View.GONE
        }

        magicIndicator.navigator = commonNavigator

        // Use the paging touch slop for the pager's inner RecyclerView
        (userViewPager.getChildAt(0) as RecyclerView).setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
        userViewPager.adapter = ViewPageAdapter(this)
        magicIndicator.bindViewPager2(userViewPager)
        // Swiping is turned off, so only tab selection changes pages.
        userViewPager.isUserInputEnabled = false

        tabAdapter.tabSelectHandler = TabSelectHandler(this)
    }

    fun resetViewPager() {
        // A new adapter makes ViewPager2 build its pages again through createFragment.
        userViewPager.adapter = ViewPageAdapter(this)
    }

    override fun initListener() {
        appBarLayout.addOnOffsetChangedListener(this)
    }

    /**
     * i is 0 when the bar is fully expanded and becomes more negative as it collapses.
     */
    override fun onOffsetChanged(layout: AppBarLayout?, i: Int) {
        val absOffset: Int = abs(i)
        // !!! 将初始位置设定在 0 处,向上偏移量即为负值.
        // 进一步缩小用户头像
        val maxOffset = userBgIv.height
        if (absOffset <= maxOffset) {
            // With a 300px background and an offset of 150, the scale is 0.5. Past 300 the avatar
            // keeps the last scale it was given.
            val tobeScale = 1f - (absOffset * 1.0f / maxOffset)
            avatarLayout.scaleX = tobeScale
            avatarLayout.scaleY = tobeScale
        }
        // 既有向上滑动动画,又有向下回弹动画.
        var marginTop = 0f
        if (absOffset <= titleTransHeight) {
            // Returns early so a title that is already at rest doesn't trigger repeated hook
            // calls.
            if (titleBar.titleView.translationY == titleBarHeight) {
                return
            }
            marginTop = titleBarHeight
        } else {
            // With a bar height of 144 and titleTransHeight of 324, an offset of 400 gives 68,
            // while 500 gives -32, which is then clamped to 0.
            marginTop = (titleBarHeight - (absOffset - titleTransHeight)).toFloat()
            if (marginTop >= 0) {
            } else {
                if (titleBar.titleView.translationY == 0F) {
                    return
                }
                marginTop = 0F
            }
        }
        titleTranslationY(marginTop)
    }

    /**
     * Default hook that does nothing. Subclasses override it to move their title.
     */
    open fun titleTranslationY(y: Float) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
