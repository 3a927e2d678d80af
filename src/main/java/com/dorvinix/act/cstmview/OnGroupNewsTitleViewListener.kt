/*
 * Single callback for the refresh action of a group news title view.
 */
package com.dorvinix.act.cstmview

/**
 * 门会动态标题栏的“换一换”
 */
interface OnGroupNewsTitleViewListener {
    fun didClickRefresh()
}
