/*
 * Declares a single follow-tap callback that receives the row position, the user, and weak
 * references to the button group and status label, so holding them does not keep those views
 * alive.
 */
package app.main.act.cstmview

import android.widget.TextView
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import java.lang.ref.WeakReference

/**
 * 首页推荐用户的关注按钮回调；position < 0 表示顶部推荐用户
 */
interface OnHomeRecommendUserListener {
    fun didClickFollow(
        position: Int,
        userModel: BaseUserModel,
        loadingButtonGroup: WeakReference<LoadingButtonGroup>,
        followStatusView: WeakReference<TextView>
    )
}
