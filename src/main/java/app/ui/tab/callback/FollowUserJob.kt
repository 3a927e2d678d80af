/*
 * Follows a user through AppUtils, using the activity held by the update info's owner page.
 */
package app.ui.tab.callback

import app.util.AppUtils
import com.dorvinix.baselibrary.model.UserFollowModel

suspend fun followUser(updateInfo: UpdateFollowInfo, followModel: com.dorvinix.baselibrary.model.UserFollowModel) {
    AppUtils.followUser(updateInfo.owner.pageInfo.activity, followModel)
}
