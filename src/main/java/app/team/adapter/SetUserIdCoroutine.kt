/*
 * Passes the model's user id to the adapter's viewExt.onFailure, and skips the call when viewExt
 * is null.
 */
package app.team.adapter

import com.dorvinix.baselibrary.model.BaseActModel

class SetUserIdCoroutine(private val presenter: ActIntroAdapter, private val model: BaseActModel, private val position: Int) {

    suspend operator fun invoke() {
        presenter.viewExt?.onFailure(model.user.userId)
    }
}
