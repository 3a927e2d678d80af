/*
 * Builds one tab title per entry of titleList; getCount follows the list size, so titles must be
 * in the list before the navigator asks for them.
 */
package com.dorvinix.user.view.magicIndicatorUtil

import android.content.Context
import app.ui.tab.adapter.UserDetailTabAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 收藏页的标签标题（活动专辑、视频专辑）；点击把标题视图和序号交给 pageHandler
 */
class UserFavoritesTabAdapter : CommonNavigatorAdapter() {

    @JvmField var titleList: ArrayList<String> = ArrayList()

    @JvmField var pageHandler: Function2<Any?, Any?, Any?>? = null

    override fun getCount(): Int = titleList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        UserDetailTabAdapter.TitleView(context).apply {
            text = titleList[index]
            // Each view captures its own index; when pageHandler is null, a click does nothing.
            setOnClickListener { pageHandler?.invoke(it, index) }
        }
}
