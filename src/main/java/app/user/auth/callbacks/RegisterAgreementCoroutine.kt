/*
 * Loads the stored system info for the registration screen's user-agreement click. When it exists,
 * the code switches to the main dispatcher to open the service agreement page. The read happens on
 * the calling thread before the launch, and a null result opens nothing.
 */
package app.user.auth.callbacks

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.user.view.loginReg.RegisterActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RegisterAgreementCoroutine {

    fun run(
        scope: CoroutineScope,
        owner: RegisterActivity.UserAgreementClick,
    ) {
        val info = DatabaseFactory.getInstance()
            .sysInfoDao()
            .getSysInfo()
        info?.let { model ->
            scope.launch(Dispatchers.Main) {
                ShowRegisterAgreementCoroutine.show(
                    model = model,
                    owner = owner,
                )
            }
        }
    }
}
