/*
 * Lets the description page report its header scroll progress to the hosting screen.
 */
package com.dorvinix.act.view.detail

/**
 * 详情描述页的宿主：列表滚出头部的比例（0..1），标题栏随之变化
 */
interface OnActDetailDescFragmentListener {
    fun onScrollPercentChanged(percent: Float)
}
