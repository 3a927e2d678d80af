/*
 * A suspend function object over a CoroutineScope whose invoke ignores the scope and returns a
 * CommentBindBackgroundCoroutine built from the held weak view reference.
 */
package app.video.comment.binding

import android.view.View
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation

/** 新加的一行高亮一下：一秒后恢复背景（见 [CommentBindBackgroundCoroutine]） */
class HighlightResetBlock(private val viewRef: WeakReference<View?>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CommentBindBackgroundCoroutine(viewRef)
}
