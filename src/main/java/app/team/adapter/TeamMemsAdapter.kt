/*
 * Binds group members into rows with avatar, nickname, a master badge, and either a remove button
 * or a follow button. Which button shows depends on updateMode and on whether the row is the
 * current user. setItemData does the full bind and ends in setFollowStatus. The payload branch of
 * onBindViewHolder calls setFollowStatus alone. Follow clicks go to
 * onTeamMemsAdapterListener.followUser and remove clicks go to GroupMemberRemoveClickListener.
 * Several properties here only delegate to other properties and hold no state of their own.
 */
package app.team.adapter

import app.image.load.ImageLoaderKt
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.util.DimenUtils
import app.util.AppUtils
import com.dorvinix.act.R
import com.dorvinix.act.model.GroupMemsModel
import com.dorvinix.baselibrary.model.BaseUserModel
import com.dorvinix.baselibrary.tools.ContextExtendsProvider
import com.dorvinix.baselibrary.view.cstmview.CstmShapeTextView
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter
import com.dorvinix.act.adapter.OnTeamMemsAdapterListener
import app.ui.cstmview.dialog.holder.ContainerViewHolder
import com.dorvinix.rclib.RCImageView
import java.lang.ref.WeakReference
import java.util.Locale

class TeamMemsAdapter(override val mContext : Context) :
    BaseRecyclerAdapter<GroupMemsModel>(mContext), ContextExtendsProvider {

    /**
     * Read only while binding, so a change shows nothing until rows are rebound; editable and
     * removeChanged both go through it.
     */
    var updateMode = false
    var onTeamMemsAdapterListener: OnTeamMemsAdapterListener? = null
        set(value) {
            // Mirrors the value into listener so both refer to one object; assigning listener
            // directly leaves this property unchanged.
            field = value
            listener = value
        }

    /** 移除按钮的点击交给它 */
    @JvmField
    var listener: FollowStatusListener? = null

    /**
     * Delegates to the property above, so writing clickListener also runs its setter and updates
     * listener.
     */
    var clickListener: OnTeamMemsAdapterListener? by this::onTeamMemsAdapterListener

    /** 门主编辑（可移除成员）中 */
    var editable: Boolean by this::updateMode

    /** 编辑中成员会被移除，列表不刷新 */
    val removeChanged: Boolean get() = updateMode

    /** 成员总数 */
    var getTotalElements: () -> Int = { dataList.size }

    /** 空视图的“重试” */
    var onEmptyClick: (() -> Unit)? by this::onRetryClick

    val isLoading: Boolean get() = isLoadingMore

    /**
     * Returns the backing list itself, so changes made through it reach the adapter without any
     * notify call.
     */
    val data: ArrayList<GroupMemsModel> get() = dataList

    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /** 第 index 个成员的关注状态变了 */
    fun notifyChanged(index: Int, user: BaseUserModel) = notifyItemChangeWithHeader(index, user)

    override fun onBindViewHolder(holder : ContainerViewHolder, position : Int, payloads : MutableList<Any>) {
        // A BaseUserModel payload only refreshes the follow state of the item
        if (!payloads.isEmpty()) {
            // Only the first payload is checked; a non-empty payload list without a BaseUserModel
            // first leaves the row untouched.
            if (payloads[0] is BaseUserModel) {
                setFollowStatus(holder, position, payloads[0] as BaseUserModel)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun initViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        return ContainerViewHolder(AppUtils.inflate(R.layout.group_item_mems, mContext))
    }

    override fun setItemData(holder: ContainerViewHolder, position: Int, data: GroupMemsModel) {
        val model = data
        ImageLoaderKt.`loadImageDefault$default`(holder.containerView.findViewById<RCImageView>(R.id.memIcon), model.user.avatarUrl, R.drawable.team_default_user_avatar, null, null, 12)
        holder.containerView.findViewById<TextView>(R.id.memNickname).text = model.user.nickname
        holder.containerView.findViewById<CstmShapeTextView>(R.id.masterFlag).visibility =
            if (model.groupMasterFlag)
                View.VISIBLE
            else
                View.GONE
        holder.containerView.findViewById<CstmShapeTextView>(R.id.masterFlag).setStrokeAndRadius(
            DimenUtils.dp2px(mContext, 1), AppUtils.getColor(R.color.textColorHint), DimenUtils.dp2px(mContext, 3)
        )

        holder.containerView.findViewById<LoadingButtonGroup>(R.id.teamMemRemoveLoadingView).visibility =
            if (updateMode && model.user.userId != AppUtils.getUserId())
                View.VISIBLE
            else
                View.GONE

        setFollowStatus(holder, position, model.user)

        // Attached on every bind, even when the button is hidden, and keeps the position from this
        // bind.
        AppUtils.onClick(holder.containerView.findViewById<LoadingButtonGroup>(R.id.teamMemRemoveLoadingView),GroupMemberRemoveClickListener(holder, this, model, holder, position))
    }

    fun setFollowStatus(holder: ContainerViewHolder, position: Int, userModel: BaseUserModel) {
        // Shown only outside edit mode and never on the current user's row, so a row has at most
        // one of the two buttons.
        holder.containerView.findViewById<LoadingButtonGroup>(R.id.teamMemFollowLoadingView).visibility =
            if (!updateMode && userModel.userId != AppUtils.getUserId())
                View.VISIBLE
            else
                View.GONE

        // Hidden buttons keep their old label, check state and click listener; only visible ones
        // are refreshed.
        if (holder.containerView.findViewById<LoadingButtonGroup>(R.id.teamMemFollowLoadingView).visibility == View.VISIBLE) {
            // Locale.ENGLISH keeps the lowercasing independent of the device locale, so the
            // "follow" and "each" checks below match.
            val status = userModel.followType.lowercase(Locale.ENGLISH)
            // A label equal to "关注" becomes "+ 关注"; any other label is shown as returned.
            holder.containerView.findViewById<CstmShapeTextView>(R.id.teamMemFollowStatus).text =
                if (AppUtils.getFollowLabel(status) == "关注") "+ ${AppUtils.getFollowLabel(status)}" else AppUtils.getFollowLabel(
                    status)
            holder.containerView.findViewById<LoadingButtonGroup>(R.id.teamMemFollowLoadingView).setChecked(
                if (status == "follow" || status == "each")
                    true
                else
                    false)
            AppUtils.onClick(holder.containerView.findViewById<LoadingButtonGroup>(R.id.teamMemFollowLoadingView), FollowButtonListener(this, userModel, holder, position))
        }
    }

    private class FollowButtonListener(
        private val adapter: TeamMemsAdapter,
        private val model: BaseUserModel, private val holder: ContainerViewHolder, private val position: Int
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Looked up at click time, so a listener set after binding is used and a null one does
            // nothing; the button is held weakly so it can still be collected.
            adapter.onTeamMemsAdapterListener?.followUser(
                model,
                position,
                WeakReference(holder.containerView.findViewById<LoadingButtonGroup>(R.id.teamMemFollowLoadingView))
            )
        }

    }

}
