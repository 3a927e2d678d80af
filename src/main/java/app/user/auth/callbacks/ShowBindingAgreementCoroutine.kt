/*
 * Opens the service agreement in the shared web view, using the binding screen's host context and
 * an empty second argument.
 */
package app.user.auth.callbacks

import com.dorvinix.baselibrary.room.model.SysInfoModel
import com.dorvinix.baselibrary.view.act.CommonWebViewActivity
import com.dorvinix.user.view.loginReg.BindingPhoneActivity

object ShowBindingAgreementCoroutine {

    fun show(model: SysInfoModel, owner: BindingPhoneActivity.UserAgreementClick) {
        CommonWebViewActivity.launcher.start(
            BindingPhoneActivity.getHostContext(owner.activity),
            "",
            model.webpageServerUrl + "ServiceAgreement"
        )
    }
}
