/*
 * convert fills each row from a BaseActModel. It builds the price and date texts with shared
 * helpers and loads the cover and avatar images. The organiser's rating goes through halveSize
 * before it reaches the rating bar. The constructor flag is fixed for each instance.
 */
package com.dorvinix.user.view.detail

import android.widget.ImageView
import app.click.CommonUtilsKt
import app.image.load.ImageLoaderKt
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar
import com.dorvinix.user.R

/**
 * Rows of the acts a user joined: cover, title, price, dates, address and the organiser with
 * their rating; the state icon shows only where isShowStateIv is set (the "all" list).
 */
class UserActJoinRvAdapter(private val isShowStateIv: Boolean) :
        BaseQuickAdapter<BaseActModel, BaseViewHolder>(R.layout.user_item_act_join_state) {

    override fun convert(helper: BaseViewHolder, item: BaseActModel) {
        helper.setText(R.id.titleTv, item.title)
                .setText(R.id.priceTv, CommonUtilsKt.buildPriceTextPerPerson(item.payWay, item.fee))
                .setText(R.id.dateTv, AppUtils.formatDateRange(item.beginTime, item.endTime))
                .setText(R.id.addressTv, item.address)
                .setText(R.id.nickNameTv, item.user.nickname)
        ImageLoaderKt.`loadImageWhitFade$default`(helper.getView<ImageView>(R.id.actIv), item.realCoverImage, 0, null, 6)
        ImageLoaderKt.`loadAvatar$default`(helper.getView<ImageView>(R.id.avatarIv), item.user.avatarUrl, null, 2)
        // The user's star value goes through CommonUtilsKt.halveSize before it is shown on the
        // rating bar.
        helper.getView<UserRatingBar>(R.id.userStartLayout).setRatingNum(CommonUtilsKt.halveSize(item.user.userStart))
        // In this adapter library, setGone with true makes the view visible. The icon therefore
        // shows exactly when isShowStateIv is true.
        helper.setGone(R.id.stateIv, isShowStateIv)
        // The icon resource comes from the model's selectActStatus and is set only when the icon
        // is shown.
        if (isShowStateIv) helper.setImageResource(R.id.stateIv, item.selectActStatus())
    }
}
