package app.group.action

import com.dorvinix.act.view.group.GroupDetailActivity
import kotlin.coroutines.Continuation

/** 一次门会详情的请求：它的失败回调经此回到页面，并结束等待中的协程 */
class LoadGroupDetailTask(@JvmField val activity: GroupDetailActivity, @JvmField val continuation: Continuation<Boolean>)
