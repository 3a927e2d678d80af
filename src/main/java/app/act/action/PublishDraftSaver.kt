/*
 * Restores a stored ActDraftModel into the publish screen. It copies the video, cover and image
 * paths into draftForm, rebuilds a string map from the draft's JSON and loads the draft's image
 * rows by its _id. It then installs a new ActPublishRequestModel and posts publishViewModel's
 * model to its LiveData.
 */
package app.act.action

import app.click.CommonUtilsKt
import com.dorvinix.act.model.ActPublishRequestModel
import com.dorvinix.act.view.publish.ActPublishActivity
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.ActDraftModel
import app.util.AppUtils
import org.json.JSONObject

object PublishDraftSaver {

    /** Fills the publish form from a stored draft. */
    fun save(activity: ActPublishActivity, selected: ActDraftModel) {
        val videoUrl = selected.selectedVideoPath
        // Only values passing isUrl or AppUtils.isFileExists are copied. Otherwise the form keeps its
        // current video URL and id.
        if (CommonUtilsKt.isUrl(videoUrl) || AppUtils.isFileExists(videoUrl)) {
            activity.draftForm.fileUrl = videoUrl
            activity.draftForm.fileId = selected.selectedVideoId
        }
        val coverUrl = selected.selectedVideoCoverPath
        if (CommonUtilsKt.isUrl(coverUrl) || AppUtils.isFileExists(coverUrl)) {
            activity.draftForm.coverFileUrl = coverUrl
        }
        val imageUrl = selected.selectedImagePath
        if (CommonUtilsKt.isUrl(imageUrl) || AppUtils.isFileExists(imageUrl)) {
            activity.draftForm.activityCoverImgUrl = imageUrl
        }

        val draftMap = HashMap<String, String>()
        // draftContent is the JSON written from dataMap in DraftSaveCoroutine.save; malformed text
        // makes JSONObject throw JSONException.
        val draftMapJson = JSONObject(selected.draftContent)
        val keys = draftMapJson.keys()

        while (keys.hasNext()) {
            val key = keys.next() as String
            // Each value is cast to String, so a number or nested object in the JSON throws
            // ClassCastException.
            draftMap[key] = draftMapJson[key] as String
        }


        val draftInfoFiles =
            DatabaseFactory.getInstance().draftInfoFileDao().getFilesByActId(selected._id)
        // With no stored image rows, saveUpdImgPaths is skipped and the current image list is left
        // unchanged.
        if (draftInfoFiles.isNotEmpty()) {
            activity.viewModel.saveUpdImgPaths(
                draftInfoFiles.map { it.filePath }, true
            )
        }
        val model = ActPublishRequestModel(draftMap)
        activity.viewModel.setActPublishModel(model)
        // postValue hands the value to the main thread later, so this call also works from a
        // background thread.
        activity.publishViewModel.publishModelLiveData.postValue(activity.publishViewModel.publishModel)
    }
}
