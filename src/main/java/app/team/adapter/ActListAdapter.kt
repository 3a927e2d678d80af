/*
 * Binds a list of activity models into rows that show a sign-up info view, its embedded user view
 * and three counter buttons for messages, collections and likes. A full bind through setItemData
 * fills every view and attaches new click handlers carrying the row position and model. Partial
 * refreshes with a payload skip that work and only redraw the follow state or the counters. The
 * adapter also serves as a ContextProvider and passes itself into each button handler, so handlers
 * can reach the adapter and its context.
 */
package app.team.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorvinix.act.cstmview.OnActIntroItemUserViewListener
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter
import app.ui.cstmview.dialog.holder.ContainerViewHolder
import app.update.tools.ContextProvider
import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.act.cstmview.ActIntroItemUserView
import com.dorvinix.act.cstmview.ActIntroItemView
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonWithContent
import android.widget.ImageView
import android.widget.TextView
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import java.lang.ref.WeakReference
import unnamed.ButtonGroupBinder

/**
 * 车队列表适配器
 *
 */

@Suppress("UNCHECKED_CAST")
class ActListAdapter(mContext: Context) : BaseRecyclerAdapter<BaseActModel>(mContext), ContextProvider {

    /**
     * Called with onFailure(userId) when the user view inside any row is clicked; while it is null
     * those clicks do nothing.
     */
    @JvmField var followHandler: ActCallback? = null
    /**
     * Handed to each row's user view on every full bind, so a new value only reaches rows bound
     * after it is set.
     */
    var userViewListener: OnActIntroItemUserViewListener? = null

    override fun initViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        return ContainerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.act_item_list, parent, false))
    }

    /**
     * Only the first payload is read. A BaseUserModel payload redraws just the follow status, a
     * BaseActModel payload redraws the counters and sign-up info, and any other payload type
     * changes nothing.
     */
    override fun onBindViewHolder(holder: ContainerViewHolder, position: Int, payloads: MutableList<Any>) {
        if(payloads.isNotEmpty()){
            payloads[0].apply {
                if(this is BaseUserModel){
                    holder.containerView.findViewById<ActIntroItemUserView>(R.id.actIntroUserInfo).setFollowStatus(this)
                } else if(this is BaseActModel){
                    // Each icon follows its flag, so alreadyCollectionFlag = true with
                    // collectionNumber = 12 shows the collected icon and "12".
                    holder.containerView.findViewById<LoadingButtonWithContent>(R.id.actListCollect).setIconAndContent(if (alreadyCollectionFlag) R.drawable.act_ic_collected else R.drawable.act_list_ic_collect, collectionNumber.toString())
                    holder.containerView.findViewById<LoadingButtonWithContent>(R.id.actListLike).setIconAndContent(if (alreadyLikeFlag) R.drawable.act_ic_liked else R.drawable.act_list_ic_like, likeNumber.toString())
                    holder.containerView.findViewById<LoadingButtonWithContent>(R.id.actListMsg).setIconAndContent(R.drawable.act_list_ic_msg, messageNumber.toString())
                    holder.containerView.findViewById<ActIntroItemView>(R.id.actListInfoItemView).setSignUpInfo(this)
                }
            }
        } else {
            // With no payload the base class does a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun setItemData(holder: ContainerViewHolder, position: Int, data: BaseActModel) {
        // setMargins below casts layoutParams, which RecyclerView.LayoutParams satisfies because
        // it extends MarginLayoutParams.
        val model = data as BaseActModel

        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Margins are left, top, right, bottom: screen_margin on the sides and bottom and 0 on
            // top, so the gap between rows comes from the bottom margin alone.
            setMargins(AppUtils.getDimension(R.dimen.screen_margin).toInt(), 0, AppUtils.getDimension(R.dimen.screen_margin).toInt()
                    , AppUtils.getDimension(R.dimen.screen_margin).toInt())
        }
        holder.containerView.findViewById<ActIntroItemView>(R.id.actListInfoItemView).apply {
            // The click handler is set again on every bind, so it always reads the user of the
            // model bound last.
            AppUtils.onClick(getCachedView<ActIntroItemUserView>(R.id.actIntroUserInfo)) {
                followHandler?.onFailure(model.user.userId)
            }
        }
        holder.containerView.findViewById<ActIntroItemView>(R.id.actListInfoItemView).setDataWithModel(model)
        holder.containerView.findViewById<ActIntroItemView>(R.id.actListInfoItemView).apply {
            getCachedView<ActIntroItemUserView>(R.id.actIntroUserInfo).setUser(model.user)
        }

        holder.containerView.findViewById<LoadingButtonWithContent>(R.id.actListMsg).apply {
            setIconAndContent(R.drawable.act_list_ic_msg, model.messageNumber.toString())
        }
        holder.containerView.findViewById<LoadingButtonWithContent>(R.id.actListCollect).apply {
            setIconAndContent(if (model.alreadyCollectionFlag) R.drawable.act_ic_collected else R.drawable.act_list_ic_collect, model.collectionNumber.toString())
        }
        holder.containerView.findViewById<LoadingButtonWithContent>(R.id.actListLike).apply {
            setIconAndContent(if (model.alreadyLikeFlag) R.drawable.act_ic_liked else R.drawable.act_list_ic_like, model.likeNumber.toString())
        }
        // The listener is reassigned on every bind, so recycled rows pick up the adapter's current
        // value.
        holder.containerView.findViewById<ActIntroItemView>(R.id.actListInfoItemView).getCachedView<ActIntroItemUserView>(R.id.actIntroUserInfo).apply {
            setOnActIntroItemUserViewListener(userViewListener)
        }
        holder.containerView.findViewById<LoadingButtonWithContent>(R.id.actListCollect).apply {
            setOnLoadingButtonWithContentListener(ButtonGroupBinder(0, position, this@ActListAdapter, model) as (WeakReference<LoadingButtonGroup>, WeakReference<ImageView>, WeakReference<TextView>) -> Unit)
        }
        holder.containerView.findViewById<LoadingButtonWithContent>(R.id.actListLike).apply {
            setOnLoadingButtonWithContentListener(ButtonGroupBinder(1, position, this@ActListAdapter, model) as (WeakReference<LoadingButtonGroup>, WeakReference<ImageView>, WeakReference<TextView>) -> Unit)
        }
        holder.containerView.findViewById<LoadingButtonWithContent>(R.id.actListMsg).apply {
            // The message button gets its own handler type with the same adapter, model and
            // position.
            setOnLoadingButtonWithContentListener(ActMsgClickCallback(this@ActListAdapter, model, position) as (WeakReference<LoadingButtonGroup>, WeakReference<ImageView>, WeakReference<TextView>) -> Unit)
        }

    }

    /**
     * Exposes the adapter's context through ContextProvider, the type under which the adapter is
     * passed to its button handlers.
     */
    override fun getContext(): Context {
        return mContext
    }
}
