package com.dorvinix.baselibrary.tools

import android.content.Context

/** 持有界面 Context 的列表部件 */
interface ContextExtendsProvider {
    val mContext: Context
}
