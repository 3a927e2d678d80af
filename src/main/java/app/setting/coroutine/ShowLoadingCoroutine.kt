package app.setting.coroutine

import app.api.error.ApiClient
import app.api.service.CommonApi
import kotlinx.coroutines.CoroutineScope
import O0000oO.O0000ooO.O00oOoOo

class ShowLoadingCoroutine(private val owner: InitListenerOwner) {
    suspend fun CoroutineScope.invoke() {
        owner.activity.loadingView =
            O00oOoOo.O000000o(owner.activity, false, "正在获取信息...", 2)
        O00oOoOo.O000000o(this) {
            call = ApiClient.create(CommonApi::class.java).getUserOauthInfo(O00oOoOo.O00000oO())
            // this@invoke is the outer CoroutineScope, not the builder receiver, so each callback
            // gets the scope that started the request.
            onSuccess = UserInfoCallback(this@invoke)
            onError = FetchInfoFailureAction(this@invoke)
            onComplete = DismissDialogAction(this@invoke)
        }
    }
}
