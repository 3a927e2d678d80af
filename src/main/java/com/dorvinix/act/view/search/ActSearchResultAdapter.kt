/*
 * Binds each activity found by a search into one row: the organizer's avatar and nickname, the
 * title, address and start time, then the follow button and the collect and like counters. A full
 * bind in convert fills every view and then calls the three bind helpers. A partial refresh
 * through convertPayloads reruns only the helper named by each payload, so a follow, collect or
 * like change redraws its own control without reloading the avatar. The follow, avatar, collect
 * and like views are registered as child clicks, so the host screen handles those taps itself.
 */
package com.dorvinix.act.view.search

import android.view.View
import android.widget.ImageView
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.act.R
import com.dorvinix.baselibrary.model.BaseActModel
import com.dorvinix.baselibrary.view.cstmview.CheckableTextView
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonWithContent

/**
 * 搜索结果：发起人（头像、昵称、关注）、活动信息、收藏和点赞；局部刷新 2 关注、3 收藏、4 点赞
 */
class ActSearchResultAdapter : BaseQuickAdapter<BaseActModel, BaseViewHolder>(R.layout.act_item_search_result) {

    override fun convert(helper: BaseViewHolder, item: BaseActModel) {
        val avatar = helper.getView<ImageView>(R.id.avatarIv)
        AppUtils.glideWith(avatar).load(item.user.avatarUrl).into(avatar)
        helper.setText(R.id.nickNameTv, item.user.nickname)
            .setText(R.id.titleTv, item.title)
            .setText(R.id.addressTv, item.address)
            .setText(R.id.timeTv, AppUtils.formatDate(item.beginTime, "yyyy-MM-dd HH:mm"))
            .addOnClickListener(R.id.followTv, R.id.avatarIv, R.id.collectionLayout, R.id.likeLayout)
        bindFollow(helper, item)
        bindCollect(helper, item)
        bindLike(helper, item)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: BaseActModel, payloads: List<Any>) {
        for (payload in payloads) {
            // Any payload other than 2, 3 or 4 is ignored, and several payloads in one call are
            // each applied in turn.
            when (payload) {
                2 -> bindFollow(helper, item)
                3 -> bindCollect(helper, item)
                4 -> bindLike(helper, item)
            }
        }
    }

    /** 自己发起的活动不显示关注 */
    private fun bindFollow(helper: BaseViewHolder, item: BaseActModel) {
        val followTv = helper.getView<CheckableTextView>(R.id.followTv)
        followTv.visibility = if (item.user.userId == AppUtils.getUserId()) View.GONE else View.VISIBLE
        // The match is exact and case-sensitive: followType "follow" or "each" checks the button,
        // while "fans", "none" or blank leave it unchecked with the plain follow label.
        followTv.isChecked = item.user.followType == "follow" || item.user.followType == "each"
        followTv.text = if (followTv.isChecked) AppUtils.getString(R.string.already_follow) else "关注"
    }

    private fun bindCollect(helper: BaseViewHolder, item: BaseActModel) =
        helper.getView<LoadingButtonWithContent>(R.id.collectionLayout).setIconAndContent(
            if (item.alreadyCollectionFlag) R.drawable.act_ic_collected else R.drawable.act_list_ic_collect,
            item.collectionNumber.toString()
        )

    private fun bindLike(helper: BaseViewHolder, item: BaseActModel) =
        helper.getView<LoadingButtonWithContent>(R.id.likeLayout).setIconAndContent(
            if (item.alreadyLikeFlag) R.drawable.act_ic_liked else R.drawable.act_list_ic_like,
            item.likeNumber.toString()
        )
}
