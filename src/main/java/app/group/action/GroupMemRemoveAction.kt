/*
 * Runs after RemoveMemTask succeeds. It shows a success toast and records the removed member's id
 * on the activity. It then flags the list as changed, decrements currentPosition and writes that
 * value into the title bar.
 */
package app.group.action

import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.act.view.group.GroupMemListActivity
import com.dorvinix.titlebarlib.CustomTitleBar

/**
 * RemoveMemTask回调
 */
class GroupMemRemoveAction(private val owner: GroupMemListActivity.RemoveMemTask) :
        (Unit, String) -> Unit {
    override fun invoke(unit: Unit, s: String) {
        AppUtils.showToast(owner.activity, "移出成功")
        //逻辑数据处理
        owner.activity.apply {
            removeMemIds.add(owner.memberId as String)
            removeChanged = true
            currentPosition--
            (`_$_findCachedViewById`(R.id.teamMemListTitleBar) as CustomTitleBar)
                    .setTitle("门会成员($currentPosition)")
            val mAdapter = this.mAdapter
            // If the adapter has no item at the removed member's position, the empty-list message
            // is shown.
            if (!mAdapter.hasItemAt(owner.position as Int)) {
                this.mAdapter.showMessage(message = "暂时还没有门会成员哦")
            }
        }
    }
}
