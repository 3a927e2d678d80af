/*
 * Clears typesLimited before telling the adapter that position changed, so the rebind reads the
 * new flag.
 */
package app.team.adapter

import app.ui.cstmview.dialog.holder.ContainerViewHolder
import com.dorvinix.act.model.ActTypeSelectModel

class ShowAllTypesCoroutine(private val host: ContainerViewHolder, private val adapter: ActTypeSelectAdapter, private val selectModel: ActTypeSelectModel, private val position : Int) {

    suspend operator fun invoke() {
        selectModel.typesLimited = false
        adapter.notifyItemChanged(position)
    }
}
