package com.dorvinix.act.cstmview

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
        private set

    /** 当前选中的门会位置 */
    var currentItem = 0

    private val bannerImage = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(R.drawable.default_image_load_ph)
    }

    private val groupRow = LinearLayout(context).apply { orientation = HORIZONTAL }

    init {
        orientation = VERTICAL
        setBackgroundColor(AppUtils.getColor(R.color.white))
        addView(bannerImage, LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(context, 150)))
        addView(titleView("门会", 16f))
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
        if (banners.isNotEmpty()) AppUtils.glideWith(bannerImage).load(banners[0].imgUrl).into(bannerImage)
    }

    fun setGroupData(groups: List<BaseGroupModel>) {
        groupRow.removeAllViews()
        groups.forEach { group ->
            groupRow.addView(titleView(group.title, 14f))
        }
    }

    /**
     * 门会一行的点击：banner 为所在的头部，groupModels 为当前的门会
     */
    class BannerViewFactory(val banner: HomeHeaderBannerView, val groupModels: List<BaseGroupModel>)
}
