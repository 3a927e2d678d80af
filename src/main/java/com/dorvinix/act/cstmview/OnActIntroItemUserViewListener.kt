/*
 * Receives follow and contact taps from ActIntroItemUserView, with the views passed as weak
 * references. didClickContact has an empty default, so only didClickFollow must be implemented.
 */
package com.dorvinix.act.cstmview

import android.widget.TextView
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import java.lang.ref.WeakReference

/**
 * 发起人栏的关注按钮被点击：按钮组和其中的文字交给处理者，请求期间显示加载
 */
interface OnActIntroItemUserViewListener {
    fun didClickFollow(userModel: BaseUserModel, loadingButtonGroup: WeakReference<LoadingButtonGroup>, statusView: WeakReference<TextView>)

    /** 联系发起人：本人手机号与对方号码 */
    fun didClickContact(myPhoneNum: String, phoneNum: String) {}
}
