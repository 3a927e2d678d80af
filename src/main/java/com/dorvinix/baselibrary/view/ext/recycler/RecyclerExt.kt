package com.dorvinix.baselibrary.view.ext.recycler

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter

/** 用 list 刷新列表：reset 时替换原有数据，否则接在后面 */
fun <M> BaseRecyclerAdapter<M>.refresh(list: List<M>, reset: Boolean) = addDatas(list, reset)
