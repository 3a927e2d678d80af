/*
 * Abstract RecyclerView adapter base that adds one mutable int field, enabled, initially 0.
 */
package com.dorvinix.act.adapter

import androidx.recyclerview.widget.RecyclerView

/** 卡片叠放的列表（SlideLayoutManager）的适配器：enabled 是最前面那张卡的位置 */
abstract class ActListAdapterDeprecated : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var enabled = 0
}
