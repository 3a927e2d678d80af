/*
 * Deletes the saved draft in the database, then hands the UI update for the discarded draft to the
 * main thread.
 */
package app.coroutine.tasks

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.video.view.VideoPublishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 清空草稿的协程
 */
class BackPressedCoroutine(private val outer: VideoPublishActivity.DiscardDraftAction) {

    /**
     * The database deletion runs first on the caller's dispatcher; the main-thread launch is a
     * child of the receiver scope.
     */
    suspend fun CoroutineScope.invokeSuspend(){
        //在数据库里删除草稿
        DatabaseFactory.getInstance().database.clearDraft()
        //更新UI
        launch(Dispatchers.Main) {
            VideoPublishActivity.discardDraft(outer.activity)
        }
    }
}
