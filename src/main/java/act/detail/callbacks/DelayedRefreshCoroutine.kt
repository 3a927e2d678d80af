/*
 * Launches a coroutine in the given scope that waits 320 ms and then calls onPlay on the
 * listener's fragment.
 */
package act.detail.callbacks

import com.dorvinix.act.view.detail.ActDetailDescFragmentNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedRefreshCoroutine(private val listener: ActDetailDescFragmentNew.PlayListener) {

    fun launchIn(scope: CoroutineScope) = scope.launch { invoke() }

    suspend fun CoroutineScope.invoke() {
        delay(320)
        listener.fragment.onPlay()
    }
}
