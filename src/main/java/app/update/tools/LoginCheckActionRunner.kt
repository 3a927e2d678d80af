/*
 * Runs action with the view only when isLogin finds a token.
 */
package app.update.tools

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter as RouterFactory
import app.util.AppUtils
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup

//带有view参数的Lambda点击事件
class LoginCheckActionRunner(private val view: View, val action: (View) -> Unit) {
    fun run() {
        if (AppUtils.isLogin()) {
            action(view)
            return
        }
        RouterFactory.getInstance().build("/user/login").navigation()
        // No action follows the redirect, so a LoadingButtonGroup's loading state is ended here.
        if (view is LoadingButtonGroup) view.stopLoading()
    }
}
