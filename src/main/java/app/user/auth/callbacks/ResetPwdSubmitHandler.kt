/*
 * Fills in an account request from the reset-password form. It builds the API call from the phone,
 * password and code fields, then attaches success, completion and error callbacks that each
 * receive this handler. The request is only configured here; invoke itself sends nothing.
 */
package app.user.auth.callbacks

import app.api.error.AccountRequest
import app.api.error.ApiClient
import app.api.error.ApiException
import app.core.md5
import app.user.network.api.UserAccountApi
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import com.dorvinix.user.R
import com.dorvinix.user.view.loginReg.ResetPwdActivity

class ResetPwdSubmitHandler(@JvmField val activity: ResetPwdActivity) : Function1<AccountRequest, Unit> {

    override fun invoke(request: AccountRequest) {
        // The password is sent as an upper-case hash
        request.call = ApiClient.create(UserAccountApi::class.java).registerByPhone(
            activity.findViewById<OneKeyClearEditText>(R.id.phoneEt).inputText,
            activity.findViewById<OneKeyClearEditText>(R.id.pwdEt).inputText.md5().uppercase(),
            activity.findViewById<OneKeyClearEditText>(R.id.codeEt).inputText,
        )
        request.onSuccess = ResetPasswordSuccessAction(this) as (Any?, String?) -> Unit
        request.onComplete = ResetEnableFieldsAction(this) as () -> Unit
        request.onError = ShowLoginToast(this) as (ApiException) -> Unit
    }
}
