/*
 * Discards the publish draft. It deletes all stored draft rows, then queues each selected image
 * that passes isUrl, and the activity cover image if it passes isUrl, as CosGarbageFileModel rows.
 * Local paths are not queued. The page closes on the main dispatcher after the database calls.
 */
package app.act.action

import app.click.CommonUtilsKt
import com.dorvinix.act.view.publish.ActPublishActivity
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.CosGarbageFileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GarbageCleanupCoroutine {

    fun clean(scope: CoroutineScope, activity: ActPublishActivity) {
        DatabaseFactory.getInstance().actDraftDao().deleteAll()

        val deleteFiles = ArrayList<CosGarbageFileModel>()
        for (item in activity.viewModel.selectedImages) {
            if (CommonUtilsKt.isUrl(item)) {
                deleteFiles.add(CosGarbageFileModel(filePath = item))
            }
        }

        if (CommonUtilsKt.isUrl(activity.draftForm.activityCoverImgUrl))
            deleteFiles.add(CosGarbageFileModel(filePath = activity.draftForm.activityCoverImgUrl))

        // This only shrinks the list's capacity; if no URL matched, an empty list is still passed
        // to insertCosGarbageFiles.
        deleteFiles.trimToSize()
        DatabaseFactory.getInstance().cosGarbageFileDao().insertCosGarbageFiles(deleteFiles)

        // Back on the main thread once the uploaded files are queued for removal.
        scope.launch(Dispatchers.Main) {
            activity.closePage()
        }
    }
}
