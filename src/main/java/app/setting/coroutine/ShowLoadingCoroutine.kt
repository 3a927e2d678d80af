package app.setting.coroutine

import app.api.error.ApiClient
import app.api.service.CommonApi
import kotlinx.coroutines.CoroutineScope
import app.util.AppUtils
import app.api.error.request

class ShowLoadingCoroutine(private val owner: InitListenerOwner) {
    suspend fun CoroutineScope.invoke() {
        owner.activity.loadingView =
            AppUtils.showLoading(owner.activity, false, "正在获取信息...")
        request {
            call = ApiClient.create(CommonApi::class.java).getUserOauthInfo(AppUtils.getUserId())
            // this@invoke is the outer CoroutineScope, not the builder receiver, so each callback
            // gets the scope that started the request.
            onSuccess = UserInfoCallback(this@invoke)
            onError = FetchInfoFailureAction(this@invoke)
            onComplete = DismissDialogAction(this@invoke)
        }
    }
}
