/*
 * Calls listener.onClick with the view only when a login token exists; otherwise the login route
 * opens.
 */
package app.update.tools

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter as RouterFactory
import app.util.AppUtils
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup

//点击事件直接调用按钮的点击事件监听
class LoginCheckClickRunner(private val view: View, val listener: View.OnClickListener) {
    fun run() {
        if (AppUtils.isLogin()) {
            listener.onClick(view)
            return
        }
        RouterFactory.getInstance().build("/user/login").navigation()
        // No click handling follows the redirect, so a LoadingButtonGroup's loading state is ended
        // here.
        if (view is LoadingButtonGroup) view.stopLoading()
    }
}
