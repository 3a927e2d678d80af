/*
 * Binds leave-message rows, each showing the activity the message belongs to, the message's author
 * and text, and a nested list of replies. The activity part covers the cover image, status icon,
 * price, dates, address, attendance and ratings. Every row's nested RecyclerView is reused across
 * binds: a layout manager and the shared view pool are attached once, and after that the row
 * either creates a ReplyRvAdapter or swaps the data of the one it already has. Clicks on the
 * activity block, the more-replies button, the message text and the avatar are forwarded as item
 * child clicks.
 */
package com.dorvinix.user.view.mine.message.adapter

import app.image.load.ImageLoaderKt
import app.click.CommonUtilsKt
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.baselibrary.image.GlideRequests
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar
import com.dorvinix.user.R
import com.dorvinix.user.cstView.UserCascadingImageLayout
import com.dorvinix.user.model.UserMessageModel
import com.dorvinix.user.model.UserMessageModel.ActivityMessage

class LeaveMsgAdapter(private val glideRequests: GlideRequests) : BaseQuickAdapter<UserMessageModel, BaseViewHolder>(R.layout.user_item_msg_leave){
    /**
     * One pool is shared by the reply lists of all rows, so reply item views can be recycled
     * between rows instead of each nested list keeping its own.
     */
    val replyRvPool = RecyclerView.RecycledViewPool()

    init {
        addItemChildClick(R.id.activityLayout,R.id.moreReplyBtn,R.id.msgContentTv,R.id.msgAvatarIv)
    }
    override fun convert(helper: BaseViewHolder, item: UserMessageModel?) {
        item ?: return

        ImageLoaderKt.loadImageWhitFade(helper.getView<ImageView>(R.id.actIv), item.activity.activityCoverImgUrl, 0, glideRequests)
        helper.getView<ImageView>(R.id.stateIv).setImageResource(item.activity.selectActStatus())
        helper.setText(R.id.actTitleTv,item.activity.title)
            .setText(R.id.actPriceTv,CommonUtilsKt.buildPriceTextPerPerson(item.activity.payWay,item.activity.fee))
            .setText(R.id.actDateTv,AppUtils.formatDateRange(item.activity.beginTime,item.activity.endTime))
            .setText(R.id.actAddressTv,item.activity.address)
            .setText(R.id.actPeopleNumTv,"${item.activity.alreadyAttendNumber}/${item.activity.maxMembersNum}(报名人数)")
        val cascadingLayout = helper.getView<UserCascadingImageLayout>(R.id.actListAvatarLayout)
        cascadingLayout.setAvatarList(item.activity.member)
        val actUserRatingBar = helper.getView<UserRatingBar>(R.id.actUserRatingBar)
        // The activity must carry a user here; a null user makes the !! throw and the bind fails.
        actUserRatingBar.setRatingNum(CommonUtilsKt.halveSize(item.activity.user!!.userStart))

        // A finished activity hides the activity rating and its label with INVISIBLE, which keeps
        // their space so the row does not shift. Otherwise both are shown with the activity's star
        // value.
        if (item.activity.isActStatusFinished()){
            helper.getView<View>(R.id.actRatingTv).visibility = View.INVISIBLE
            helper.getView<UserRatingBar>(R.id.actRatingBar).visibility = View.INVISIBLE
        }else{
            helper.getView<View>(R.id.actRatingTv).visibility = View.VISIBLE
            helper.getView<UserRatingBar>(R.id.actRatingBar).apply {
                visibility = View.VISIBLE
                setRatingNum(CommonUtilsKt.halveSize(item.activity.activityStar))
            }
        }

        ImageLoaderKt.loadAvatarWhitFade(helper.getView<ImageView>(R.id.msgAvatarIv), item.activityMessage.user.avatarUrl, glideRequests)
        helper.setText(R.id.nickNameTv,item.activityMessage.user.nickname)
            .setText(R.id.msgContentTv,item.activityMessage.content)
            .setText(R.id.msgDateTv,AppUtils.formatTime(item.activityMessage.addTime))

        // The count button appears only for more than one reply. For example, a count of 3 shows
        // the button with the count in its text and a visible divider. A count of 0 or 1 removes
        // the button with GONE and makes the divider INVISIBLE.
        if (item.activity.replyCount > 1){
            helper.setGone(R.id.moreReplyBtn,true).setVisible(R.id.lineView,true).setText(R.id.moreReplyBtn,
                "共${item.activity.replyCount}条留言")
        }else{
            helper.setGone(R.id.moreReplyBtn,false).setVisible(R.id.lineView,false)
        }

        val replyRecycler = helper.getView<RecyclerView>(R.id.replyRv)
        val replyList = item.activityMessage.replyList
        val isReplyEmpty = replyList.isNullOrEmpty()

        // A null or empty reply list hides the nested list. Its existing adapter keeps its old
        // data but is not shown.
        if(isReplyEmpty){
            replyRecycler.visibility = View.GONE
        }else{
            replyRecycler.visibility = View.VISIBLE
            // Keeps the nested list from taking focus inside the outer row.
            replyRecycler.isFocusable = false
            // A missing layout manager means this row view is being bound for the first time. The
            // pool and manager are set only then, so rebinding a recycled row does not replace
            // them.
            if (replyRecycler.layoutManager == null){
                replyRecycler.setRecycledViewPool(replyRvPool)
                replyRecycler.layoutManager = LinearLayoutManager(mContext).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            }
            if (replyRecycler.adapter == null){
                // The reply list does not scroll on its own inside the row.
                replyRecycler.isNestedScrollingEnabled = false
                replyRecycler.adapter = ReplyRvAdapter(item.activityMessage.replyList as List<ActivityMessage>)
            }else{
                // A recycled row already holds a ReplyRvAdapter, so its data is replaced and fully
                // redrawn instead of creating a new adapter.
                val adapter = replyRecycler.adapter as ReplyRvAdapter
                adapter.mData = item.activityMessage.replyList as List<ActivityMessage>
                adapter.notifyDataSetChanged()
            }
        }
    }

    class ReplyRvAdapter(list: List<ActivityMessage>) :
        BaseQuickAdapter<ActivityMessage, BaseViewHolder>(R.layout.user_item_msg_leave_reply,list) {
        override fun convert(helper: BaseViewHolder, item: ActivityMessage?) {
            item ?: return

            // When the reply author is the current user, a fixed self label replaces the nickname
            // as the prefix of the reply line.
            val name = if (AppUtils.getUserId() == item.user.userId){
                "我 回复："
            }else{
                "${item.user.nickname} 回复："
            }
            helper.setText(R.id.replyNameTv,name)
                .setText(R.id.replyContentTv,item.content)
                .setText(R.id.replyDateTv,AppUtils.formatTime(item.addTime))
        }

    }
}
