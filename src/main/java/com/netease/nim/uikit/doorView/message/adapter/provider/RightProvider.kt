/*
 * Binds chat rows for the right-hand message layout in a list adapter. A full bind in convert sets
 * the send-status indicators and then fills the content for the message type. A partial refresh in
 * convertPayloads redraws only the status when a payload of Int 1 arrives. setItemMsgData first
 * hides every content view and then shows only those for the current message type.
 * setSendMsgStatus switches between the failed icon and the sending view using the message status
 * and, for attachment types, the attachment transfer status.
 */
package com.netease.nim.uikit.doorView.message.adapter.provider

import app.image.load.ImageLoaderKt
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.doorView.attachment.ActShareAttachment
import com.netease.nim.uikit.doorView.attachment.TeamInviteAttachment
import com.netease.nim.uikit.doorView.message.adapter.MessageModel
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

open class RightProvider : BaseLeftRightProvider() {
    override fun layout() = R.layout.im_item_message_right

    /**
     * The three overridden id properties give the base provider the avatar, location and
     * playing-icon views inside the right-hand layout.
     */
    override val avatarViewId: Int
        get() = R.id.avatarIv

    override fun viewType() = 2

    override val locationLayoutId: Int
        get() = R.id.locationLayout

    override val playingIvId: Int
        get() = R.id.playingIv

    override fun convert(helper: BaseViewHolder, data: MessageModel?, position: Int) {
        // With a null model nothing is rebound, so the row keeps whatever it showed before.
        data ?: return
        setSendMsgStatus(helper, data.message)
        setItemMsgData(helper, data.message)
    }


    override fun convertPayloads(
        helper: BaseViewHolder,
        data: MessageModel?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The super call runs before the null check, so the base handling sees every payload even
        // when data is null.
        super.convertPayloads(helper, data, position, payloads)
        data ?: return
        // Every payload is checked: repeated 1s just redo the status bind, and any other payload
        // value does nothing here.
        payloads.forEach {
            if (it is Int && it == 1) {
                setSendMsgStatus(helper, data.message)
            }
        }

    }


    private fun setItemMsgData(helper: BaseViewHolder, message: IMMessage) {
        // userInfo can be null for an unknown account, and then a null avatar is passed to the
        // loader.
        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.fromAccount)
        // avatar
        val avatarIv = helper.getView<ImageView>(R.id.avatarIv)
        ImageLoaderKt.`loadAvatar$default`(avatarIv, userInfo?.avatar, null, 2)

        val contentLayout = helper.getView<View>(R.id.contentLayout)
        val messageTv = helper.getView<TextView>(R.id.messageTv)
        val locationLayout = helper.getView<View>(R.id.locationLayout)
        val audioLayout = helper.getView<View>(R.id.audioLayout)
        val imgIv = helper.getView<ImageView>(R.id.picIv)
        val videoIconIv = helper.getView<ImageView>(R.id.videoIcIv)

        // Recycled holders keep the visibility from their previous message, so all content views
        // are reset first; otherwise a reused image row bound to text would show both picture and
        // text.
        locationLayout.visibility = View.GONE
        audioLayout.visibility = View.GONE
        imgIv.visibility = View.GONE
        videoIconIv.visibility = View.GONE
        val shareContainer = helper.getView<View>(R.id.shareActContainer)
        shareContainer.visibility = View.GONE
        val inviteContainer = helper.getView<View>(R.id.teamInviteContainer)
        inviteContainer.visibility = View.GONE

        messageTv.visibility = View.GONE
        // The bubble is visible by default; the image, video and custom branches hide it again.
        contentLayout.visibility = View.VISIBLE

        when (message.msgType) {
            MsgTypeEnum.text -> {
                messageTv.text = message.content
                messageTv.visibility = View.VISIBLE
            }
            MsgTypeEnum.location -> {
                locationLayout.visibility = View.VISIBLE
                messageTv.visibility = View.GONE
                audioLayout.visibility = View.GONE
                imgIv.visibility = View.GONE
                videoIconIv.visibility = View.GONE


                // Location messages must carry a LocationAttachment, or this cast throws.
                val attachment = message.attachment as LocationAttachment
                val itemAddressTv = helper.getView<TextView>(R.id.addressTv)
                itemAddressTv.text = attachment.address
            }
            MsgTypeEnum.audio -> {
                audioLayout.visibility = View.VISIBLE
                locationLayout.visibility = View.GONE
                messageTv.visibility = View.GONE
                imgIv.visibility = View.GONE
                videoIconIv.visibility = View.GONE

                val itemTimeTv = helper.getView<TextView>(R.id.audioDuration)
                // The duration comes from the message and is written into the duration text, and
                // stop is called on the playing icon on every bind.
                val duration = getAudioIMMessageDuration(message)
                updateTime(itemTimeTv, duration)
                val itemPlayingIv = helper.getView<ImageView>(R.id.playingIv)
                stop(itemPlayingIv)
            }
            MsgTypeEnum.image -> {
                // Images are drawn outside the bubble, so only picIv stays visible.
                contentLayout.visibility = View.GONE
                videoIconIv.visibility = View.GONE
                imgIv.visibility = View.VISIBLE
                imageAttachment(imgIv, message)
            }
            MsgTypeEnum.video -> {
                contentLayout.visibility = View.GONE
                locationLayout.visibility = View.GONE
                messageTv.visibility = View.GONE
                audioLayout.visibility = View.GONE
                // Video reuses the picture view for its thumbnail and adds the icon on top of it.
                imgIv.visibility = View.VISIBLE
                videoIconIv.visibility = View.VISIBLE
                videoThumb(imgIv, message)
            }
            MsgTypeEnum.custom -> {
                // If a custom attachment is neither share type, both containers stay hidden and
                // the row shows no content.
                contentLayout.visibility = View.GONE
                if (message.attachment is ActShareAttachment) {
                    // 显示活动标签
                    val actShareContainer = helper.getView<View>(R.id.shareActContainer)
                    actShareContainer.visibility = View.VISIBLE

                    // 显示标签数据
                    val attachment = message.attachment as ActShareAttachment
                    val actTitle = helper.getView<TextView>(R.id.actTitle)
                    actTitle.text = attachment.title
                    val actImg = helper.getView<ImageView>(R.id.actImg)
                    ImageLoaderKt.`loadImageDefault$default`(actImg, attachment.imgUrl, 0, null, null, 14)
                    val actTime = helper.getView<TextView>(R.id.actTime)
                    // Kotlin string templates print "null" for a null time or address.
                    actTime.text = "活动时间: ${attachment.time}"
                    val actAddress = helper.getView<TextView>(R.id.actAddress)
                    actAddress.text = "活动地点: ${attachment.address}"
                } else if (message.attachment is TeamInviteAttachment) {
                    // 分享组队的消息
                    // 组队标签
                    val teamInviteContainer = helper.getView<View>(R.id.teamInviteContainer)
                    teamInviteContainer.visibility = View.VISIBLE
                    // 组队内容
                    val attachment = message.attachment as TeamInviteAttachment
                    val actTitle = helper.getView<TextView>(R.id.teamTitle)
                    actTitle.text = attachment.title
                    val actImg = helper.getView<ImageView>(R.id.teamIcon)
                    ImageLoaderKt.`loadImageDefault$default`(actImg, attachment.imgUrl, 0, null, null, 14)
                    val actIntro = helper.getView<TextView>(R.id.teamIntro)
                    actIntro.text = attachment.intro
                }
            }
            else -> Unit
        }

    }


    private fun setSendMsgStatus(helper: BaseViewHolder, message: IMMessage) {
        val failedIv = helper.getView<ImageView>(R.id.failedIv)
        val sendingView = helper.getView<View>(R.id.sendingView)
        val status = message.status
        // Types that carry an attachment also check the transfer state, and the branches are tried
        // in order. Example: attachStatus transferred with status fail shows the failed icon.
        // Example: attachStatus transferring with status success shows the sending view, because
        // the second branch matches first.
        if (message.msgType == MsgTypeEnum.audio || message.msgType == MsgTypeEnum.file || message.msgType == MsgTypeEnum.image || message.msgType == MsgTypeEnum.video) {
            val attachStatus = message.attachStatus
            //发送失败
            if (attachStatus == AttachStatusEnum.fail || status == MsgStatusEnum.fail) {
                sendingView.visibility = View.GONE
                failedIv.visibility = View.VISIBLE

            } //正在发送
            else if (attachStatus == AttachStatusEnum.transferring || status == MsgStatusEnum.sending) {
                failedIv.visibility = View.GONE
                sendingView.visibility = View.VISIBLE
            } //发送成功
            else if (attachStatus == AttachStatusEnum.transferred || status == MsgStatusEnum.success) {
                failedIv.visibility = View.GONE
                sendingView.visibility = View.GONE
            }
        } else {
            // All other types depend on the message status alone.
            when (status) {
                //正在发送中
                MsgStatusEnum.sending -> {
                    failedIv.visibility = View.GONE
                    sendingView.visibility = View.VISIBLE
                }
                //已发送成功
                MsgStatusEnum.success -> {
                    failedIv.visibility = View.GONE
                    sendingView.visibility = View.GONE
                }
                //发送失败
                MsgStatusEnum.fail -> {
                    sendingView.visibility = View.GONE
                    failedIv.visibility = View.VISIBLE

                }
                else -> {

                }
            }

        }

    }
}
