/*
 * Shows groups in a list with an icon, a title and a selection flag, and reports taps through two
 * optional callbacks: a row tap goes to shareSelectHolder and a tap on the flag goes to
 * sharePageHolder. Selection state lives in each model's selected field, which this adapter reads
 * but never changes. A bind with payloads redraws only the flag, while a bind with no payloads
 * goes to the base class.
 */
package app.team.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.model.BaseGroupModel;
import com.dorvinix.rclib.RCImageView;

import app.image.load.ImageLoaderKt;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;
import app.update.tools.ContextProvider;
import app.util.AppUtils;
import kotlinx.android.synthetic.main.group_item_share_select.view.*;

import java.util.ArrayList;

class GroupSelectAdapter(mContext: Context) : BaseRecyclerAdapter<BaseGroupModel>(mContext),
    ContextProvider {
    override fun getContext(): Context {
        return mContext
    }

    /** 点一行选中或取消 */
    var shareSelectHolder: ((BaseGroupModel, Int) -> Unit)? = null

    /** 点选中标记选中或取消 */
    var sharePageHolder: ((BaseGroupModel, Int) -> Unit)? = null

    init {
        // The callback field is read at click time, so it can be assigned after construction;
        // while it is null, a row tap does nothing.
        setItemClickCallback { model, position -> shareSelectHolder?.invoke(model, position) }
    }

    /** 列出的门会 */
    val items: ArrayList<BaseGroupModel> get() = dataList

    /** 选中的门会的 IM 群 id */
    val selectedImTids: ArrayList<String>
        /**
         * The JvmName gives this getter its own JVM name so it does not clash with
         * getSelectedImTids().
         */
        @JvmName("selectedImTidList") get() = getSelectedImTids()

    val isLoading: Boolean get() = isLoadingMore

    fun isNoMoreData() = isLastPage()

    override fun initViewHolder(@NonNull parent: ViewGroup, viewType: Int): ContainerViewHolder {
        return ContainerViewHolder(AppUtils.inflate(R.layout.group_item_share_select, mContext))
    }

    /**
     * Returns a new list in dataList order, or an empty one when nothing is selected; with three
     * models where the second and third are selected, the result is [second.imTid, third.imTid].
     */
    fun getSelectedImTids(): ArrayList<String> {
        return ArrayList(dataList.filter {
            it.selected
        }.map {
            it.imTid
        })
    }

    override fun onBindViewHolder(
        @NonNull holder: ContainerViewHolder,
        position: Int,
        @NonNull payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Each payload may be one model or a list of models, and any other type is ignored;
            // the flag is drawn from the payload's selected value, not from the model at position.
            payloads.forEach { item ->
                if (item is MutableList<*>) {
                    item.forEach { payload ->
                        if (payload is BaseGroupModel) {
                            holder.containerView.selectedFlag.setImageResource(
                                if (payload.selected) R.drawable.team_ic_invite_selected
                                else R.drawable.team_ic_invite_unselect
                            )
                        }
                    }
                } else if (item is BaseGroupModel) {
                    holder.containerView.selectedFlag.setImageResource(
                        if (item.selected) R.drawable.team_ic_invite_selected
                        else R.drawable.team_ic_invite_unselect
                    )
                }
            }
        }
    }

    override fun setItemData(@NonNull holder: ContainerViewHolder, position: Int, @NonNull data: BaseGroupModel) {
        ImageLoaderKt.`loadImageDefault$default`(holder.containerView.groupIcon as RCImageView,
            data.imgUrl,
            R.drawable.team_icon_default, null, null, 12
        )
        holder.containerView.teamTitle.text = data.title
        // The listener is set again on each full bind, so the callback gets the data and position
        // from the latest full bind of this holder.
        AppUtils.onClick(holder.containerView.selectedFlag) { sharePageHolder?.invoke(data, position) }
        holder.containerView.selectedFlag.setImageResource(
            if (data.selected) R.drawable.team_ic_invite_selected
            else R.drawable.team_ic_invite_unselect
        )
    }
}
