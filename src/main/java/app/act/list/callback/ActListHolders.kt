package app.act.list.callback

import com.dorvinix.act.view.list.ActListFragment
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import java.lang.ref.WeakReference

/** 列表回调所在的页 */
open class ActListHolder(@JvmField val fragment: ActListFragment)

/** 条目操作的回调所需：所在的页、条目的活动、等待结果的按钮 */
open class ActListItemHolder(
    fragment: ActListFragment,
    @JvmField val item: BaseActModel,
    @JvmField val groupRef: WeakReference<LoadingButtonGroup>
) : ActListHolder(fragment)

/** 收藏 */
class ButtonGroupHolder(fragment: ActListFragment, item: BaseActModel, groupRef: WeakReference<LoadingButtonGroup>) :
    ActListItemHolder(fragment, item, groupRef)

/** 取消收藏 */
class CollectItemHolder(fragment: ActListFragment, item: BaseActModel, groupRef: WeakReference<LoadingButtonGroup>) :
    ActListItemHolder(fragment, item, groupRef)

/** 点赞 */
class LikeButtonHolder(fragment: ActListFragment, item: BaseActModel, groupRef: WeakReference<LoadingButtonGroup>) :
    ActListItemHolder(fragment, item, groupRef)

/** 取消点赞 */
class LikeItemHolder(fragment: ActListFragment, item: BaseActModel, groupRef: WeakReference<LoadingButtonGroup>) :
    ActListItemHolder(fragment, item, groupRef)

/** 关注发起人 */
class FollowItemHolder(
    @JvmField val fragment: ActListFragment,
    @JvmField val item: BaseUserModel,
    @JvmField val groupRef: WeakReference<LoadingButtonGroup>
)

/** 取消关注发起人 */
class FollowStatusHolder(
    @JvmField val fragment: ActListFragment,
    @JvmField val item: BaseUserModel,
    @JvmField val groupRef: WeakReference<LoadingButtonGroup>
)
