/*
 * Shows a loading view, stored in the activity's loadingView, then requests OAuth info for the
 * current user and sends success, error and completion to callback objects built with that
 * activity.
 */
package app.setting.coroutine

import app.api.error.ApiClient
import app.api.service.CommonApi
import kotlinx.coroutines.CoroutineScope
import app.util.AppUtils
import app.api.error.request
import app.api.error.ApiException
import com.dorvinix.user.view.setting.SettingActivity

class ShowLoadingCoroutine(private val owner: SettingActivity) {
    suspend fun CoroutineScope.invoke() {
        owner.loadingView =
            AppUtils.showLoading(owner, false, "正在获取信息...")
        request {
            // The API service is created on each invoke, and the user id is read at call time.
            call = ApiClient.create(CommonApi::class.java).getUserOauthInfo(AppUtils.getUserId())
            onSuccess = UserInfoCallback(owner) as (Any?, String?) -> Unit
            onError = FetchInfoFailureAction(owner) as (ApiException) -> Unit
            onComplete = DismissDialogAction(owner) as () -> Unit
        }
    }
}
