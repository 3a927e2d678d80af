/*
 * Reads the stored system info for the phone-binding screen's user-agreement click and, when it
 * exists, opens the service agreement.
 */
package app.user.auth.callbacks

import com.dorvinix.baselibrary.room.DatabaseFactory
import com.dorvinix.user.view.loginReg.BindingPhoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BindingPhoneAgreementCoroutine {

    fun run(
        scope: CoroutineScope,
        owner: BindingPhoneActivity.UserAgreementClick,
    ) {
        // The DAO read runs on the calling thread before any launch. Only the page opening moves
        // to the main dispatcher.
        val info = DatabaseFactory.getInstance()
            .sysInfoDao()
            .getSysInfo()
        // A null record opens nothing, so the click has no visible effect.
        info?.let { model ->
            scope.launch(Dispatchers.Main) { ShowBindingAgreementCoroutine.show(model, owner) }
        }
    }
}
