package act.detail.callbacks

import com.dorvinix.act.view.detail.ActDetailActivity
import com.dorvinix.baselibrary.model.BaseActModel
import app.util.AppUtils

/**
 * Both arguments are ignored; the model is refreshed and a confirmation that cannot be dismissed
 * is shown.
 */
class ActivityCancelCallback(val owner: DetailLoadAction) : (Any?, String?) -> Unit {

    override fun invoke(p1: Any?, p2: String?) {
        // The cast throws if the view model holds null or another type.
        val model = ActDetailActivity.getActViewModel(owner.activityScope).actDetail.value as BaseActModel
        AppUtils.notifyActChanged(model, true)
        AppUtils.showConfirmDialog(
            owner.activityScope,
            message = "活动已成功取消",
            cancelable = false,
            cancelText = null,
            onYes = { BackPressInvoker(this).invoke() }
        )
    }
}
