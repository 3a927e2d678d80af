/*
 * Binds each activity record into a list row and turns taps on the row into navigation or account
 * requests. The row shows the title, type, dates, address, price, attendance, and the message,
 * collection and like counts. The full bind in convert fills every view and attaches click
 * handlers, while the payload path in onBindViewHolder redraws only the collection and like counts
 * and icons. Collection and like taps go through adapterListener, which must be a
 * UserActStateFragment, and hand it a request built from the item and the row's current adapter
 * position.
 */
package com.dorvinix.user.view.detail

import app.image.load.ImageLoaderKt
import app.util.AppUtils
import app.click.CommonUtilsKt
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.api.error.request
import app.api.error.AccountRequest

import common.ext.onClickLaunch
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.user.R
import com.dorvinix.baselibrary.view.cstmview.HorizonStackImageView
import app.user.detail.coroutine.*

class UserActPubRvAdapter(private val isShowStateIv: Boolean) :
        BaseQuickAdapter<BaseActModel, BaseViewHolder>(R.layout.user_item_act_pub_state) {

    // While this is null, taps on the message, collection and like areas do nothing. The
    // collection and like handlers cast it to UserActStateFragment, so any other implementation
    // fails there.
    var adapterListener: OnUserActPubRvAdapterListener? = null

    init {
        openLoadAnimation()
    }

    override fun convert(helper: BaseViewHolder, item: BaseActModel) {
        with(helper) {
            // Attendance shows as already/max, so 3 of 20 gives "3/20（报名人数）".
            setText(R.id.pubTitleTv, item.title)
                    .setText(R.id.pubActTag, item.activityType.name)
                    .setText(R.id.dateTv, AppUtils.formatDateRange(item.beginTime, item.endTime))
                    .setText(R.id.applyEndDateTv, "报名截止：${AppUtils.formatDate(item.signUpEndTime, "yyyy年MM月dd日 HH:mm")}")
                    .setText(R.id.pubAddressTv, item.address)
                    .setText(R.id.pubPriceTv, CommonUtilsKt.buildPriceTextPerPerson(item.payWay, item.fee))
                    .setText(R.id.peopleNumTv, "${item.alreadyAttendNumber}/${item.maxMembersNum}（报名人数）")
                    .setText(R.id.leaveTv, item.messageNumber.toString())
                    .setText(R.id.collectionTv, item.collectionNumber.toString())
                    .setText(R.id.likeTv, item.likeNumber.toString())
                    .addOnClickListener(R.id.leaveLayout, R.id.collectionLayout, R.id.likeLayout)

            val coverIv = getView<ImageView>(R.id.actIv)
            ImageLoaderKt.`loadImageWhitFade$default`(coverIv, item.realCoverImage, 0, null, 6)

            // The listener only gates this tap; it is not called. The detail page opens for this
            // activity id with the message tab flag set.
            getView<View>(R.id.leaveLayout).onClickLaunch {
                adapterListener?.let {
                    ARouter.getInstance().build("/act/detail")
                            .withString("activity_id", item.activityId)
                            .withBoolean("to_msg_tab", true)
                            .navigation()
                }
            }

            getView<View>(R.id.collectionLayout).onClickLaunch {
                adapterListener?.let {
                    // the listener is the fragment that runs the requests
                    val fragment = it as UserActStateFragment
                    // The current flag picks the request: a collected item sends a cancel request,
                    // and any other item sends a collect request. The item and adapterPosition,
                    // read at tap time, let the request find the row to refresh.
                    if (item.alreadyCollectionFlag) {
                        fragment.request(CancelCollectRequest(fragment, item, adapterPosition) as AccountRequest.() -> Unit)
                    } else {
                        fragment.request(CollectRequest(fragment, item, adapterPosition) as AccountRequest.() -> Unit)
                    }
                }
            }

            getView<View>(R.id.likeLayout).onClickLaunch {
                adapterListener?.let {
                    val fragment = it as UserActStateFragment
                    // Same choice for likes: a liked item sends a cancel-like request, otherwise a
                    // like request.
                    if (item.alreadyLikeFlag) {
                        fragment.request(CancelLikeRequest(fragment, item, adapterPosition) as AccountRequest.() -> Unit)
                    } else {
                        fragment.request(LikeRequest(fragment, item, adapterPosition) as AccountRequest.() -> Unit)
                    }
                }
            }

            // The icons follow the model flags, so a rebound row always matches its item's current
            // state.
            getView<ImageView>(R.id.collectionImage).apply {
                setImageResource(if (item.alreadyCollectionFlag) R.drawable.act_ic_collected else R.drawable.user_act_collection)
            }

            getView<ImageView>(R.id.likeImage).apply {
                setImageResource(if (item.alreadyLikeFlag) R.drawable.act_ic_liked else R.drawable.user_act_like)
            }

            val avatarLayout = getView<HorizonStackImageView>(R.id.listAvatarLayout)
            avatarLayout.setAvatarUrls(item.member)

            // The constructor flag decides once for the whole adapter whether rows show a status
            // icon, taken from item.selectActStatus().
            if (isShowStateIv) {
                setVisible(R.id.stateIv, true)
                getView<AppCompatImageView>(R.id.stateIv).setImageResource(item.selectActStatus())
            } else {
                // With false the icon is hidden and takes no space in the layout.
                setGone(R.id.stateIv, false)
            }
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, the row gets the full bind through convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 局部刷新
            val item = payloads[0] as BaseActModel

            // The payload must be a BaseActModel, and only the first one is read. Only the counts
            // and icons are redrawn, so the title, dates and other fields keep their earlier
            // values.
            holder.itemView.findViewById<AppCompatTextView>(R.id.collectionTv).text = "${item.collectionNumber}"
            holder.itemView.findViewById<AppCompatTextView>(R.id.likeTv).text = "${item.likeNumber}"
            holder.itemView.findViewById<AppCompatImageView>(R.id.collectionImage).setImageResource(if (item.alreadyCollectionFlag) R.drawable.act_ic_collected else R.drawable.user_act_collection)
            holder.itemView.findViewById<AppCompatImageView>(R.id.likeImage).setImageResource(if (item.alreadyLikeFlag) R.drawable.act_ic_liked else R.drawable.user_act_like)
        }
    }

}
