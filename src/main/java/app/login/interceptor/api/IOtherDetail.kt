/*
 * Declares one setter through which the host passes its title-bar click listener.
 */
package app.login.interceptor.api

import android.view.View

/**
 * 其他用户主页（路由 /user/otherUserFragment）对宿主开放的接口：宿主可给标题栏的返回按钮设置点击事件
 */
interface IOtherDetail {
    fun setTitleBarClickListener(listener: View.OnClickListener)
}
