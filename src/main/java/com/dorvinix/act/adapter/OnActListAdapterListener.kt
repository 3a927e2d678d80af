/*
 * Callback contract for actions on an activity row. The collect and like callbacks carry a
 * position and a weak reference to the row's LoadingButtonGroup, while the message and user
 * callbacks carry only a model.
 */
package com.dorvinix.act.adapter

import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import java.lang.ref.WeakReference

/**
 * 活动列表一行上的操作：收藏、点赞、留言（进入详情）与发起人
 */
interface OnActListAdapterListener {
    fun didClickCollect(position: Int, actModel: BaseActModel, loadingButtonGroup: WeakReference<LoadingButtonGroup>)

    fun didClickLike(position: Int, actModel: BaseActModel, loadingButtonGroup: WeakReference<LoadingButtonGroup>)

    fun didClickMsg(actModel: BaseActModel)

    fun didClickUserItem(userModel: BaseUserModel)
}
