package app.search.action

import com.dorvinix.act.view.search.ActSearchActivity
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonWithContent
import java.lang.ref.WeakReference

/** 搜索页回调所在的页面 */
open class SearchActivityRef(@JvmField val activity: ActSearchActivity)

/** 筛选弹窗的回调 */
class DetailFragmentHolder(activity: ActSearchActivity) : SearchActivityRef(activity)

/** 搜索结果的回调 */
class ActivityWrapper(activity: ActSearchActivity) : SearchActivityRef(activity)

/** 热词的回调：refresh 为 true 时替换已显示的热词 */
class LoadMoreRef(activity: ActSearchActivity, @JvmField val refresh: Boolean) : SearchActivityRef(activity)

/** 关注的回调：第几条，flag 为 true 是关注、false 是取消关注 */
class RegisterActivityRef(activity: ActSearchActivity, @JvmField val position: Int, @JvmField val flag: Boolean) :
    SearchActivityRef(activity)

/** 条目按钮的回调所需：第几条、它的活动、等待结果的按钮 */
open class SearchItemRef(
    activity: ActSearchActivity,
    @JvmField val position: Int,
    @JvmField val model: BaseActModel,
    @JvmField val content: WeakReference<LoadingButtonWithContent>
) : SearchActivityRef(activity)

/** 收藏 */
class GroupSearchOwner(activity: ActSearchActivity, position: Int, model: BaseActModel, content: WeakReference<LoadingButtonWithContent>) :
    SearchItemRef(activity, position, model, content)

/** 取消收藏 */
class ActionRef(activity: ActSearchActivity, position: Int, model: BaseActModel, content: WeakReference<LoadingButtonWithContent>) :
    SearchItemRef(activity, position, model, content)

/** 点赞 */
class GroupMemListOwner(activity: ActSearchActivity, position: Int, model: BaseActModel, content: WeakReference<LoadingButtonWithContent>) :
    SearchItemRef(activity, position, model, content)

/** 取消点赞 */
class LikeRef(activity: ActSearchActivity, position: Int, model: BaseActModel, content: WeakReference<LoadingButtonWithContent>) :
    SearchItemRef(activity, position, model, content)
