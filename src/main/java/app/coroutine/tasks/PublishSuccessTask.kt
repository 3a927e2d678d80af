/*
 * Runs as a coroutine body after a video is published. It first clears every stored publish draft
 * on the caller's dispatcher. It then launches onto the main dispatcher to pass the video model to
 * VideoPublishSuccessActivity and finish the owning activity.
 */
package app.coroutine.tasks

import com.dorvinix.baselibrary.model.BaseVideoModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.video.view.VideoPublishActivity
import com.dorvinix.video.view.VideoPublishSuccessActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class PublishSuccessTask(
    private val controller: PublishCommentAction,
    private val videoModel: BaseVideoModel
) : suspend (CoroutineScope) -> Unit {
    /** As a coroutine's body, launched with no continuation yet. */
    constructor(completion: Continuation<*>?, controller: PublishCommentAction, videoModel: BaseVideoModel) : this(controller, videoModel)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope){
        DatabaseFactory.getInstance().videoPublishDraftDao().deleteAll()
        // This is a child launch, so run returns without waiting for the UI steps. If the scope is
        // cancelled first, the activity is never finished.
        scope.launch (Dispatchers.Main){
            VideoPublishSuccessActivity.getVideoModelOf(
                VideoPublishActivity.getActivityContext(
                    controller.owner.owner
                ),
                videoModel
            )
            // This step runs only after getVideoModelOf returns, on the same main-thread
            // coroutine.
            controller.owner.owner.finish()
        }
    }
}
