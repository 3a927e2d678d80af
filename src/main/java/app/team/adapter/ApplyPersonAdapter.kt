/*
 * Binds applicant rows in a list. Each row shows the avatar, name, sign-up count, organizer rating
 * and sign-up time. The contact, chat and follow controls are shown or hidden according to
 * canContact and mode, whether the row is the signed-in user, and the row's followType. Each click
 * is handed to a small job or listener object built during the bind, which receives this adapter,
 * the item, its position and the holder. A payload bind refreshes only the chat and follow views.
 * Paging state lives in BaseRecyclerAdapter, and loader, isRefreshing and isNoMoreData only expose
 * it.
 */
package app.team.adapter

import app.image.load.ImageLoaderKt
import app.util.AppUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter
import app.ui.cstmview.dialog.holder.ContainerViewHolder
import com.dorvinix.act.R
import com.dorvinix.act.model.ActApplyUserInfo
import common.ext.onClickLaunch
import common.ext.clickWithTrigger
import kotlinx.android.synthetic.main.item_apply_person.*

class ApplyPersonAdapter(private val canContact: Boolean, private val mode: Int, context: Context) :
    BaseRecyclerAdapter<ActApplyUserInfo>(context) {

    // Adapter-wide phone that only picks the contact button's colour below; it is separate from
    // each item's own phone.
    @JvmField
    var phone = ""
    // Nullable, so head taps routed through ApplyHeadClickJob do nothing until it is assigned.
    @JvmField
    var listener: ApplyActionHandler? = null
    // The setter wraps the given function in a lambda that calls it and returns Unit, so a
    // Function0 with any result type fits mLoadMoreCallback; the getter therefore returns that
    // wrapper, not the function passed in, and null clears it.
    var loader: Function0<*>?
        get() = mLoadMoreCallback
        set(value) { mLoadMoreCallback = value?.let { { it.invoke(); Unit } } }
    val context: Context get() = mContext
    // Reports the base class's load-more flag, not a pull-to-refresh state.
    val isRefreshing: Boolean get() = isLoadingMore

    fun isNoMoreData() = isLastPage()

    /** addDatas itself resets the loading and last-page flags with each page, so nothing is held here. */
    fun resetState() {
    }

    fun setData(list: ArrayList<ActApplyUserInfo>) = setNewDataList(list)

    override fun initViewHolder(group: ViewGroup, i: Int): ContainerViewHolder {
        return ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_apply_person, group, false))
    }

    // An empty payload list falls through to the full two-argument bind; otherwise only the first
    // payload is read, and it must be an ActApplyUserInfo or the cast throws ClassCastException.
    override fun onBindViewHolder(holder: ContainerViewHolder, i: Int, payloads: MutableList<Any>) {
        holder as ContainerViewHolder
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, i)
        } else {
            val data = payloads[0] as ActApplyUserInfo
            // Unlike setItemData, this path does not check isCurrentUser before showing sendMsg.
            holder.sendMsg.visibility =
                if (data.followType == "each" || data.followType == "follow") View.VISIBLE else View.GONE
            updateFollowState(holder, data.followType)
        }

    }

    override fun setItemData(holder: ContainerViewHolder, i: Int, item: ActApplyUserInfo) {
        val data = item as ActApplyUserInfo
        ImageLoaderKt.`loadAvatar$default`(holder.headImg, data.avatarUrl, null, 2)
        holder.userName.text = data.nickname
        holder.userName.isSelected = true
        holder.applyNumTv.text = "已报名:${data.number}人"
        holder.userScore.setRatingNum(AppUtils.toRatingNum(data.organizerStar.toFloatOrNull()))
        holder.timeTv.text = AppUtils.formatDate(data.signUpTime, "MM-dd HH:mm")
        // Computed once and used to hide the follow, chat and contact controls on the signed-in
        // user's own row.
        val isCur = isCurrentUser(data.userId)
        holder.followerButton.visibility = if (isCur) View.GONE else View.VISIBLE
        // The chat button needs another user who is followed: followType "each" or "follow" gives
        // VISIBLE, and any other value, including empty, gives GONE.
        holder.sendMsg.visibility =
            if (isCur || (data.followType != "each" && data.followType != "follow")) View.GONE
            else View.VISIBLE
        // All four conditions must pass: for example, with mode 2 the button stays hidden even
        // when canContact is true and the item has a phone.
        holder.contact.visibility =
            if (mode == 2 || !canContact || isCur || data.phone.isBlank()) View.GONE
            else View.VISIBLE
        // Inside run, visibility is the contact view's own. The listener is cleared when hidden,
        // so a recycled holder keeps no earlier item's click handler.
        holder.contact.run {
            if (visibility == View.VISIBLE) {
                holder.contact.setOnClickListener(
                    ApplyCallClickListener(
                        this@ApplyPersonAdapter,
                        data,
                        i,
                        holder
                    )
                )
                // Colour follows the adapter's phone field, not data.phone: a blank adapter phone
                // gives gray text and icon, otherwise black.
                if (phone.isBlank()) {
                    holder.contact.setTextColor(AppUtils.getColor(R.color.textColorGray))
                    AppUtils.setLeftDrawable(holder.contact, AppUtils.getDrawable(R.drawable.act_ic_contact_gray))
                } else {
                    holder.contact.setTextColor(AppUtils.getColor(R.color.textColorBlack))
                    AppUtils.setLeftDrawable(holder.contact, AppUtils.getDrawable(R.drawable.act_ic_contact))
                }
            } else {
                holder.contact.setOnClickListener(null)
            }
        }
        holder.headImg.onClickLaunch {
            ApplyHeadClickJob(this, data, i, holder).run()
        }
        holder.sendMsg.clickWithTrigger(ApplyChatClickListener(this, data, i, holder))
        updateFollowState(holder, data.followType)
        // Rebuilt on every bind, so the listener carries the current item and position of a
        // recycled holder.
        holder.followerButton.clickWithTrigger(
            ApplyFollowClickListener(
                holder,
                this,
                data,
                i,
                holder
            )
        )
    }

    // Shared by full and payload binds; the button is checked for "follow" or "each", and the
    // label text comes from AppUtils.getFollowLabel.
    fun updateFollowState(holder: ContainerViewHolder, followType: String) {
        holder.followerButton.isChecked = followType == "follow" || followType == "each"
        holder.followerStatus.text = AppUtils.getFollowLabel(followType)
    }

    // A null userId never matches: the stored user id is never null.
    fun isCurrentUser(userId: String?) = userId == AppUtils.getUserId()
}
