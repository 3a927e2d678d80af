/*
 * Checks the version info saved in the local database against the installed app and, when they
 * disagree, launches an update dialog on the main dispatcher of the given scope; the database read
 * runs on the calling thread.
 */
package app.home.baseinfo.coroutine

import com.dorvinix.act.view.home.HomeTabActivity
import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.baselibrary.room.model.SysInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.AppUtils

class CheckForUpdateJob(
    private val activity: HomeTabActivity
) : Function1<CoroutineScope, Unit> {

    override fun invoke(scope: CoroutineScope) {
        // 获取数据版本
        val appVersionModel: SysInfoModel? =
            DatabaseFactory.getInstance().sysInfoDao().getSysInfo()

        // A differing version name alone opens the dialog; the code must be strictly greater, so
        // saved 12 against installed 11 prompts, while saved 11 against 11 with equal names does
        // not.
        if (appVersionModel != null
            && (appVersionModel.appAndroidVersion != AppUtils.getVersionName(activity)
                    || appVersionModel.appAndroidVersionCode > AppUtils.getVersionCode(
                activity
            ))
        ) {//如果保存在本地的版本信息不为空并且和实际不相同
            scope.launch(Dispatchers.Main) {
                // 检测更新
                AppUtils.showUpdateDialog(activity, appVersionModel)
            }
        }
    }

}
