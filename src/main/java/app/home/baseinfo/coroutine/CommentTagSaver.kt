package app.home.baseinfo.coroutine

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.CommentTagModel

class CommentTagSaver(
    private val tagSource: UploadImagesAction,
    private val tags: List<CommentTagModel>
) {

    fun save() {
        // Removes only tags of this source's type, so saving one source never clears another's
        // stored tags.
        DatabaseFactory.getInstance().commentTagDao().deleteByType(tagSource.owner.objectId);
        // Stamp every tag with the type it was loaded for before storing
        for (bean in tags) {
            bean.tagType = tagSource.owner.objectId;
        }
        DatabaseFactory.getInstance().commentTagDao().insert(tags);
    }
}
