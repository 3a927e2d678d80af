/*
 * Opens the service agreement in the shared web view, using the registration screen's host context
 * and an empty second argument.
 */
package app.user.auth.callbacks

import com.dorvinix.baselibrary.room.model.SysInfoModel
import com.dorvinix.baselibrary.view.act.CommonWebViewActivity
import com.dorvinix.user.view.loginReg.RegisterActivity

object ShowRegisterAgreementCoroutine {

    fun show(model: SysInfoModel, owner: RegisterActivity.UserAgreementClick) {
        CommonWebViewActivity.launcher.start(
            RegisterActivity.getHostContext(owner.activity),
            "",
            model.webpageServerUrl + "ServiceAgreement"
        )
    }
}
