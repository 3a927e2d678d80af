/*
 * Saves the publish screen's current form as the only stored draft. It turns the publish model's
 * data map into a JSON string, deletes every earlier draft row and inserts a new ActDraftModel
 * with the video, cover and image URLs. It then reads the draft back to get its _id and stores
 * each selected image path under that id. The database work runs on the calling thread; only
 * closePage moves to the main dispatcher on the given scope.
 */
package app.act.action

import app.click.CommonUtilsKt
import com.dorvinix.act.view.publish.ActPublishActivity
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.ActDraftInfoFile
import com.dorvinix.baselibrary.room.model.ActDraftModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DraftSaveCoroutine {

    fun save(
        scope: CoroutineScope,
        activity: ActPublishActivity,
    ) {
        val draftContent = CommonUtilsKt.toJsonString(activity.viewModel.publishModel.dataMap)
        DatabaseFactory.getInstance().actDraftDao().deleteAll()
        DatabaseFactory.getInstance().actDraftDao().insert(
            ActDraftModel(
                draftContent,
                activity.draftForm.fileUrl,
                activity.draftForm.coverFileUrl,
                activity.draftForm.fileId,
                activity.draftForm.activityCoverImgUrl,
            )
        )

        val draft = DatabaseFactory.getInstance().actDraftDao().getDraft()
        // If nothing is read back, the id falls back to 0 and the image rows are stored under 0.
        val draftId = draft?._id ?: 0
        // The 9 is only the starting capacity, so more images still fit.
        val filePathList = ArrayList<ActDraftInfoFile>(9)
        for (filePath in activity.publishViewModel.selectedImages) {
            filePathList.add(ActDraftInfoFile(draftId, filePath))
        }
        DatabaseFactory.getInstance().draftInfoFileDao().insert(filePathList)

        // Back on the main thread once the draft is stored.
        scope.launch(Dispatchers.Main) {
            activity.closePage()
        }
    }
}
