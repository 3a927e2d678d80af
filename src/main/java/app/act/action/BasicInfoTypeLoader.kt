/*
 * Looks up the name of the model's activity type ID in the database and shows it in the type row
 * of the owner's fragment.
 */
package app.act.action

import com.dorvinix.act.R
import com.dorvinix.act.model.ActPublishRequestModel
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.view.cstmview.SettingItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 加载基本信息类型
 */
class BasicInfoTypeLoader(
    private val model: ActPublishRequestModel,
    private val owner: InitDataScope
) {
    /**
     * This is an extension on CoroutineScope so that the UI update can be launched as a child of
     * the caller's scope.
     */
    suspend fun CoroutineScope.load() {
        val typeName = DatabaseFactory.getInstance().activityTypeDao().resolveTypeName(model.activityTypeId)
        // When the ID has no name, the row keeps whatever content it already had.
        if (null != typeName) {
            // The view is touched only on the main dispatcher, and requireView throws if the
            // fragment has no view by then.
            launch(Dispatchers.Main) {
                owner.fragment.requireView().findViewById<SettingItem>(R.id.actType).setItemContent(typeName)
            }
        }
    }
}
