/*
 * Stacks a 150 dp banner carousel, a title row whose 更多 text calls preformClickListener, and a
 * sideways-scrolling row with one title per group. setGroupData rebuilds that row. Tapping group i
 * stores i in currentItem and then calls itemClickListener on a BannerViewFactory that carries
 * this header and the same list, so the handler has the position and the groups together.
 */
package com.dorvinix.act.cstmview

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import app.act.detail.widget.itemClickListener
import app.act.detail.widget.preformClickListener
import com.dorvinix.baselibrary.view.cstmview.banner.CstmBannerView
import app.common.util.DimenUtils
import app.main.act.cstmview.OnHomeHeaderBannerViewListener
import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.act.model.BannerModel
import com.dorvinix.baselibrary.model.BaseGroupModel

/**
 * 首页头部：轮播图与门会一行
 */
class HomeHeaderBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var homeBannerClickListener: OnHomeHeaderBannerViewListener? = null
        /**
         * Only setOnHomeBannerClickListener writes it; other code can only read it.
         */
        private set

    /** 当前选中的门会位置 */
    var currentItem = 0

    /** 轮播图，可左右翻页 */
    private val bannerView = CstmBannerView(context, true, true)

    private val groupRow = LinearLayout(context).apply { orientation = HORIZONTAL }

    init {
        orientation = VERTICAL
        setBackgroundColor(AppUtils.getColor(R.color.white))
        addView(bannerView, LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(context, 150)))
        addView(LinearLayout(context).apply {
            addView(titleView("门会", 16f), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            // “更多”打开门会列表
            addView(titleView("更多", 14f).apply { AppUtils.onClick(this) { preformClickListener() } })
        })
        // The group row sits in a HorizontalScrollView, so many groups scroll sideways instead of
        // shrinking.
        addView(HorizontalScrollView(context).apply { addView(groupRow) })
    }

    private fun titleView(text: String, size: Float) = TextView(context).apply {
        this.text = text
        textSize = size
        setTextColor(AppUtils.getColor(R.color.textColorBlack))
        val padding = DimenUtils.dp2px(context, 10)
        setPadding(padding, padding, padding, padding)
    }

    fun setOnHomeBannerClickListener(listener: OnHomeHeaderBannerViewListener) {
        homeBannerClickListener = listener
    }

    fun setBannerData(banners: List<BannerModel>) {
        // The binder casts each view it receives to ImageView, so the view from home_item_banner
        // must be one; its image is loaded from imgUrl.
        bannerView.initBanner(R.layout.home_item_banner, banners, { view: View, banner: BannerModel ->
            AppUtils.glideWith(view).load(banner.imgUrl).into(view as ImageView)
        })
    }

    fun setGroupData(groups: List<BaseGroupModel>) {
        // Clearing first makes repeated calls replace the titles instead of appending to them.
        groupRow.removeAllViews()
        groups.forEachIndexed { index, group ->
            // 点门会名打开门会详情
            groupRow.addView(titleView(group.title, 14f).apply {
                AppUtils.onClick(this) {
                    // Set before the handler runs so that it reads the tapped position; nothing
                    // resets it afterwards.
                    currentItem = index
                    BannerViewFactory(this@HomeHeaderBannerView, groups).itemClickListener()
                }
            })
        }
    }

    /**
     * 门会一行的点击：banner 为所在的头部，groupModels 为当前的门会
     */
    class BannerViewFactory(val banner: HomeHeaderBannerView, val groupModels: List<BaseGroupModel>)
}
