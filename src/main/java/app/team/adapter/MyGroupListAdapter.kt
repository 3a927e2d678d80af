/*
 * Lists group models, each row a MyGroupItemView built in code rather than inflated from a layout.
 * A full bind goes through setMyGroupData. A payload bind whose first payload is a BaseGroupModel
 * updates only the unread info and the title and icon, and any other payload type leaves the row
 * unchanged.
 */
package app.team.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.act.detail.widget.MyGroupItemView
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter
import app.ui.cstmview.dialog.holder.ContainerViewHolder
import app.update.tools.ContextProvider
import com.dorvinix.baselibrary.model.BaseGroupModel

class MyGroupListAdapter(private val context: Context) :
    BaseRecyclerAdapter<BaseGroupModel>(context), ContextProvider {

    /**
     * Hands the constructor's context out through ContextProvider.
     */
    override fun getContext(): Context = context

    override fun initViewHolder(group: ViewGroup, i: Int): ContainerViewHolder {
        return ContainerViewHolder(MyGroupItemView(context))
    }

    override fun onBindViewHolder(holder: ContainerViewHolder, i: Int, payloads: MutableList<Any>) {
        holder as ContainerViewHolder
        // With no payload the base class handles the bind; otherwise only payloads[0] is
        // inspected.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, i, payloads)
        else
            when (val payload = payloads[0]) {
                is BaseGroupModel -> {
                    (holder.itemView as MyGroupItemView).setUnreadInfo(payload.unReadMsgCount, payload.msgContent, payload.lastMsgTime)
                    (holder.itemView as MyGroupItemView).setGroupTitleAndIcon(payload.title, payload.imgUrl)
                }
            }
    }

    /**
     * holder.itemView is always a MyGroupItemView here, because initViewHolder builds nothing
     * else.
     */
    override fun setItemData(holder: ContainerViewHolder, i: Int, item: BaseGroupModel) {
        (holder.itemView as MyGroupItemView).setMyGroupData(item as BaseGroupModel)
    }
}
