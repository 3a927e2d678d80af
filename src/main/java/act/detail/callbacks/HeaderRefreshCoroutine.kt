/*
 * Refreshes the activity detail header in a coroutine. When started on the main thread, it first
 * looks up the current user's stored self info on the IO dispatcher and sets that phone number on
 * the header's user view. It then binds the model to the header and, if the fragment's view still
 * exists, adds the model's images to the detail adapter.
 */
package act.detail.callbacks

import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.act.cstmview.ActDetailHeaderView
import com.dorvinix.act.cstmview.ActIntroItemUserView
import com.dorvinix.act.cstmview.ActIntroItemView
import com.dorvinix.act.model.ActDetailModel
import com.dorvinix.act.view.detail.ActDetailDescFragmentNew
import com.dorvinix.baselibrary.room.DatabaseFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HeaderRefreshCoroutine(private val listener: ActDetailDescFragmentNew.ActDetailObserver, private val model: ActDetailModel) {

    fun launchIn(scope: CoroutineScope) = scope.launch { invoke() }

    suspend fun CoroutineScope.invoke() {
        // Waits until the stored phone number has been applied (only looked up when called on the main thread)
        suspendCoroutine<Boolean> { continuation ->
            if (AppUtils.isMainThread()) {
                // The launch is a child of the calling scope, so cancelling that scope also
                // cancels the lookup.
                launch(Dispatchers.IO) {
                    DatabaseFactory.getInstance().userSelfInfoDao().getUserSelfInfo(AppUtils.getUserId())?.let {
                        val headerView: ActDetailHeaderView = listener.fragment.detailHeaderView
                        headerView.findViewById<ActIntroItemView>(
                                R.id.actDetailHeaderIntroView
                        ).findViewById<ActIntroItemUserView>(R.id.actIntroUserInfo).setMyPhoneNum(it.phone)
                    }
                    // Resumes whether or not a record was found, so the bind below always runs
                    // after the lookup finishes.
                    continuation.resume(true)
                }
            } else {
                // Off the main thread, the lookup is skipped and binding proceeds at once.
                continuation.resume(true)
            }
        }
        // Reached only after the continuation resumes, so any phone number is set before the
        // header is bound.
        listener.fragment.detailHeaderView.bind(model, listener.fragment)

        // Images are bound only while the fragment's view exists.
        if (listener.fragment.view != null) {
            listener.fragment.getDetailAdapter().addDatas(model.images, true, null, false, false, false)
        }
    }
}
