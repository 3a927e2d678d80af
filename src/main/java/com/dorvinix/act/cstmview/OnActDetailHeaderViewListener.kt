package com.dorvinix.act.cstmview

/**
 * 详情头部的地址被点击：由宿主给出导航方式
 */
interface OnActDetailHeaderViewListener {
    fun didClickAddress()
}
