/*
 * Replaces any stored publish draft with draftModel and then closes the activity through
 * finishAfterSave on the main dispatcher. Because deleteAll runs before insert, the draft table
 * ends up holding only this draft.
 */
package app.coroutine.tasks

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.VideoPublishDraftModel
import com.dorvinix.video.view.VideoPublishActivity
import com.dorvinix.video.view.VideoPublishActivity.SaveDraftAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveDraftTask(
    private val backPressCallback: SaveDraftAction,
    private val draftModel: VideoPublishDraftModel
){
    suspend fun run(scope: CoroutineScope){
        DatabaseFactory.getInstance().videoPublishDraftDao().deleteAll()
        DatabaseFactory.getInstance().videoPublishDraftDao().insert(draftModel)
        // The UI step is launched as a child of the scope, so run does not wait for the activity
        // to finish.
        scope.launch(Dispatchers.Main) {
            VideoPublishActivity.finishAfterSave(backPressCallback.activity)
        }
    }
}
