/*
 * Binds one chat message row in the left-hand layout. convert hands the message to setItemMsgData.
 * That method first resets the row's optional sub-views to hidden, then reveals only the views
 * that fit the message type. audioClick runs before the base click handling: it starts a download
 * for incoming audio that is not yet transferred, or hides the unread dot and delegates to the
 * base class. The avatar, location and playing-indicator ids are exposed so the base provider can
 * find those views in this layout.
 */
package com.netease.nim.uikit.doorView.message.adapter.provider

import app.image.load.ImageLoaderKt
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.doorView.attachment.ActShareAttachment
import com.netease.nim.uikit.doorView.attachment.TeamInviteAttachment
import com.netease.nim.uikit.doorView.message.adapter.MessageModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class LeftProvider : BaseLeftRightProvider() {

    /**
     * Key the multi-item adapter uses to match rows to this provider and its layout.
     */
    override fun viewType(): Int {
        return 1
    }

    override fun layout(): Int {
        return R.layout.im_item_message_left
    }

    /**
     * These ids let the shared base-provider code look up views in this provider's layout.
     */
    override val avatarViewId: Int get() = R.id.avatarIv

    override val locationLayoutId: Int get() = R.id.locationLayout

    override val playingIvId: Int get() = R.id.playingIv

    /**
     * A null model binds nothing, so a recycled holder keeps whatever it showed last.
     */
    override fun convert(holder: BaseViewHolder, model: MessageModel?, position: Int) {
        if (model == null) return
        setItemMsgData(holder, model.message)
    }



    override fun  audioClick(
        holder: BaseViewHolder,
        adapter: MultipleItemRvAdapter<MessageModel, BaseViewHolder>,
        message: IMMessage
    ) {
        // An incoming audio that is not yet transferred never reaches playback. A failed or
        // default-state attachment gets a fresh download, and a download still in progress makes
        // the click a no-op. For example, attachStatus fail calls downloadAttachment and returns
        // without playing.
        if (message.direct == MsgDirectionEnum.In && message.attachStatus !== AttachStatusEnum.transferred) {
            if (message.attachStatus === AttachStatusEnum.fail || message.attachStatus === AttachStatusEnum.def) {
                NIMClient.getService(MsgService::class.java).downloadAttachment(message, false)
                return
            }
            return
        }
        // Only the dot on screen is hidden here; this method does not change the message status
        // itself.
        if (message.status != MsgStatusEnum.read) {
            val unReadIv = holder.getView<ImageView>(R.id.audioUnreadIndicator)
            unReadIv.setVisibility(View.GONE)
        }
        super.audioClick(holder, adapter, message)
    }

    /**
     * The nickname comes from the message, but the avatar URL comes from the user info provider.
     * If that provider returns null, loadAvatar receives a null URL.
     */
    private fun setItemMsgData(holder: BaseViewHolder, message: IMMessage) {
        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount())
        holder.getView<TextView>(R.id.nickName).setText(message.getFromNick())
        val avatarIv = holder.getView<ImageView>(R.id.avatarIv)
        ImageLoaderKt.`loadAvatar$default`(avatarIv, userInfo?.getAvatar(), null, 2)
        val contentLayout = holder.getView<View>(R.id.contentLayout)
        val messageTv = holder.getView<TextView>(R.id.messageTv)
        val locationLayout = holder.getView<View>(R.id.locationLayout)
        val audioLayout = holder.getView<View>(R.id.audioLayout)
        val audioUnreadIv = holder.getView<ImageView>(R.id.audioUnreadIndicator)
        val picIv = holder.getView<ImageView>(R.id.picIv)
        val videoIcIv = holder.getView<ImageView>(R.id.videoIcIv)
        // The reset is needed because holders are recycled. Without it, a row last bound to a
        // share card or location would keep those views while showing a text message.
        holder.getView<View>(R.id.shareActContainer).setVisibility(View.GONE)
        holder.getView<View>(R.id.teamInviteContainer).setVisibility(View.GONE)
        locationLayout.setVisibility(View.GONE)
        audioLayout.setVisibility(View.GONE)
        audioUnreadIv.setVisibility(View.GONE)
        picIv.setVisibility(View.GONE)
        videoIcIv.setVisibility(View.GONE)
        messageTv.setVisibility(View.GONE)
        contentLayout.setVisibility(View.VISIBLE)

        when (message.msgType) {
            MsgTypeEnum.text -> {
                contentLayout.setVisibility(View.VISIBLE)
                messageTv.setText(message.getContent())
                messageTv.setVisibility(View.VISIBLE)
            }

            // The picture stands alone outside the content bubble, which is why contentLayout is
            // hidden again after the reset showed it.
            MsgTypeEnum.image -> {
                contentLayout.setVisibility(View.GONE)
                videoIcIv.setVisibility(View.GONE)
                picIv.setVisibility(View.VISIBLE)
                imageAttachment(picIv,message)
            }


            MsgTypeEnum.audio -> {
                contentLayout.setVisibility(View.VISIBLE)
                audioLayout.setVisibility(View.VISIBLE)
                locationLayout.setVisibility(View.GONE)
                messageTv.setVisibility(View.GONE)
                picIv.setVisibility(View.GONE)
                videoIcIv.setVisibility(View.GONE)
                val attachStatus = message.attachStatus
                // The casts assume an audio message always carries an AudioAttachment; any other
                // attachment throws here.
                val audioAttachment = message.attachment as AudioAttachment
                val path = audioAttachment.path
                // The unread dot appears only when a local path exists, the file is transferred
                // and the message is unread. For example, a transferred but unread message with an
                // empty path keeps the dot hidden from the reset.
                if (path != null && path.length != 0) {
                    if (attachStatus === AttachStatusEnum.transferred && message.status != MsgStatusEnum.read) {
                        audioUnreadIv.setVisibility(View.VISIBLE)
                    } else {
                        audioUnreadIv.setVisibility(View.GONE)
                    }
                }
                val durationTv = holder.getView<TextView>(R.id.audioDuration)
                // The duration is read through the base provider and written into the audio
                // duration label.
                val duration = getAudioIMMessageDuration(message)
                updateTime(durationTv, duration)
                val playingIv = holder.getView<ImageView>(R.id.playingIv)
                // Each audio bind calls stop with this row's indicator, so the row starts from the
                // base provider's stopped state even if the holder last showed a playing message.
                stop(playingIv)
            }

            // Video reuses the picture view for its thumbnail, with the video icon shown on top.
            MsgTypeEnum.video -> {
                messageTv.setVisibility(View.GONE)
                locationLayout.setVisibility(View.GONE)
                audioLayout.setVisibility(View.GONE)
                audioUnreadIv.setVisibility(View.GONE)
                picIv.setVisibility(View.VISIBLE)
                contentLayout.setVisibility(View.GONE)
                videoIcIv.setVisibility(View.VISIBLE)
                videoThumb(picIv,message)
            }

            MsgTypeEnum.location -> {
                contentLayout.setVisibility(View.VISIBLE)
                locationLayout.setVisibility(View.VISIBLE)
                messageTv.setVisibility(View.GONE)
                audioLayout.setVisibility(View.GONE)
                audioUnreadIv.setVisibility(View.GONE)
                picIv.setVisibility(View.GONE)
                videoIcIv.setVisibility(View.GONE)
                // Location messages are assumed to carry a LocationAttachment, and only its
                // address is shown.
                val locationAttachment = message.attachment as LocationAttachment
                holder.getView<TextView>(R.id.addressTv).setText(locationAttachment.address)
            }

            // Only ActShareAttachment and TeamInviteAttachment get a card. Any other custom
            // attachment leaves just the avatar and nickname, because contentLayout is hidden and
            // both containers stay hidden from the reset.
            MsgTypeEnum.custom -> {
                contentLayout.setVisibility(View.GONE)
                if (message.attachment is ActShareAttachment) {
                    holder.getView<View>(R.id.shareActContainer).setVisibility(View.VISIBLE)
                    val shareAttachment = message.attachment as ActShareAttachment
                    holder.getView<TextView>(R.id.actTitle).setText(shareAttachment.title)
                    ImageLoaderKt.`loadImageDefault$default`(holder.getView<ImageView>(R.id.actImg), shareAttachment.imgUrl, 0, null, null, 14)
                    // The time and place are prefixed with fixed labels; a null field prints as
                    // the text null.
                    holder.getView<TextView>(R.id.actTime).setText(
                        "活动时间：${shareAttachment.time}"
                    )
                    holder.getView<TextView>(R.id.actAddress).setText(
                        "活动地点：${shareAttachment.address}"
                    )

                } else if (message.attachment is TeamInviteAttachment) {
                    holder.getView<View>(R.id.teamInviteContainer).setVisibility(View.VISIBLE)
                    val teamAttachment = message.attachment as TeamInviteAttachment
                    holder.getView<TextView>(R.id.teamTitle).setText(teamAttachment.title)
                    ImageLoaderKt.`loadImageDefault$default`(holder.getView<ImageView>(R.id.teamIcon), teamAttachment.imgUrl, 0, null, null, 14)
                    holder.getView<TextView>(R.id.teamIntro).setText(teamAttachment.intro)
                }

            }
            else -> Unit
        }
    }

}
