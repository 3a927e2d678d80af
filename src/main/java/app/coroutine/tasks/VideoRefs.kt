/*
 * Small holder classes that give request and UI callbacks the page they report to. Classes with
 * two nullable fields have a private constructor and one public constructor per page type, so
 * exactly one field is set and a callback can tell which kind of page created it. The rest hold a
 * single page, sometimes with the item or button the result applies to.
 */
package app.coroutine.tasks

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.video.model.VideoCommentModel
import java.lang.ref.WeakReference

/** 推荐视频列表请求的回调所在的页 */
class UserAvatarActivity2(@JvmField val fragment: DouyinFragment)

/** 视频列表翻页请求结束时所在的页 */
class VideoPageRequest(@JvmField val fragment: DouyinFragment)

/** 重试所在的页 */
class ReloadHolder(@JvmField val `this$0`: DouyinFragment)

/** 预取封面的列表所在的页 */
class VideoListOwner(@JvmField val `this$0`: DouyinFragment)

/** 耳机拔出、闹钟时暂停的页 */
class ActivityWrapper(@JvmField val `this$0`: DouyinFragment)

/** 来电时暂停的页 */
class CallOwner(@JvmField val `this$0`: DouyinFragment)

/** 收藏视频列表请求的回调所在的页 */
class ButtonGroupHolder(@JvmField val `this$0`: DouyinFragment) {
    /** 等待结果的按钮 */
    @JvmField
    var `val$callbackRef`: WeakReference<LoadingButtonGroup>? = null
}

/** 用户视频列表请求（fragment）或评论列表请求（this$0）的回调所在的页 */
class RegisterActivityRef private constructor(
    @JvmField val fragment: DouyinFragment?,
    @JvmField val `this$0`: VideoCommentListFragment?
) {
    /**
     * Built from a video page: fragment is set and this$0 is null.
     */
    constructor(fragment: DouyinFragment) : this(fragment, null)
    /**
     * Built from a comment list: this$0 is set and fragment is null.
     */
    constructor(fragment: VideoCommentListFragment) : this(null, fragment)
}

/** 评论列表（this$0）或回复列表（outer）的回调所在的页 */
class GroupSearchOwner private constructor(
    @JvmField val `this$0`: VideoCommentListFragment?,
    @JvmField val outer: CommentReplyListFragment?
) {
    /**
     * The comment-list constructor sets this$0 and leaves outer null; the reply-list one does the
     * opposite.
     */
    constructor(fragment: VideoCommentListFragment) : this(fragment, null)
    constructor(fragment: CommentReplyListFragment) : this(null, fragment)
}

/** 评论列表（this$0）或回复列表（outer）的列表回调所在的页 */
class MemberListLoader private constructor(
    @JvmField val `this$0`: VideoCommentListFragment?,
    @JvmField val outer: CommentReplyListFragment?
) {
    /**
     * Same split as GroupSearchOwner: exactly one of this$0 and outer is non-null.
     */
    constructor(fragment: VideoCommentListFragment) : this(fragment, null)
    constructor(fragment: CommentReplyListFragment) : this(null, fragment)
}

/** 发回复的回调所在的页 */
class ReplyListOwner(@JvmField val outer: CommentReplyListFragment)

/** 删除回复的回调：所在的页、删的回复、等待结果的按钮 */
class FavoritesCollectFragment(
    @JvmField val outer: CommentReplyListFragment,
    @JvmField val model: VideoCommentModel,
    @JvmField val groupRef: WeakReference<LoadingButtonGroup>
)

/** 删除评论的回调：所在的评论列表页、删的评论 */
class DeletedCommentHolder(@JvmField val `this$0`: VideoCommentListFragment, @JvmField val `val$item`: VideoCommentModel)
