/*
 * Handles the bottom button on the group detail screen. It chooses by the model's master flag
 * between opening the group update screen and asking the user to confirm leaving the group. Both
 * dialog callbacks are ExitLambda instances that share this action and are told apart by an index:
 * confirming calls the activity's exitGroup, and declining stops the button group's loading state.
 */
package app.group.action

import app.util.AppUtils
import com.dorvinix.act.model.GroupDetailModel
import com.dorvinix.act.view.group.GroupDetailActivity
import com.dorvinix.act.view.group.GroupUpdateActivity
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup

class GroupDetailBottomViewAction(
    private val activity: GroupDetailActivity,
    private val model: GroupDetailModel,
    private val group: LoadingButtonGroup
) {
    fun runDetailBottomAction() {
        // Masters open the update screen with request code 1019, and every other member is offered
        // only the exit.
        if (model.groupMasterFlag) {
            GroupUpdateActivity.start(
                    activity,
                    model,
                    1019
            )
        } else {
            AppUtils.showConfirmDialog(
                    activity, message = "确定要退出门会吗?",
                    cancelable = false,
                    onNo = ExitLambda(1, this),
                    onYes = ExitLambda(0, this)
            )
        }
    }

    private class ExitLambda(
            private val index: Int,
            private val owner: GroupDetailBottomViewAction
    ) : () -> Unit {
        override fun invoke() {
            when (index) {
                0 -> owner.activity.exitGroup(owner.model, owner.group)//仅成员可退出
                1 -> owner.group.stopLoading()
                else -> throw NullPointerException()
            }
        }
    }

}
