/*
 * Binds rows of a follow or fans list, each showing an avatar, nickname, rating stars and a follow
 * button. A full bind in convert and the partial binds in convertPayloads both set the follow
 * button through checkFollow, which picks the label and checked state from the follow flag and
 * from which side of the relation the current user is on. Taps on the follow group are reported as
 * item child clicks. setDiffList passes a new list to a diff callback rather than replacing the
 * data outright.
 */
package com.dorvinix.user.view.mine.adapter

import app.image.load.ImageLoaderKt
import app.click.CommonUtilsKt
import android.widget.ImageView
import android.widget.TextView
import app.user.adapter.follow.UserFollowDiffCallback
import com.chad.library.adapter.base.BaseDiffCallback
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar
import com.dorvinix.user.R
import com.dorvinix.user.model.UserFollowFansModel
import java.util.Locale

class MineFollowFansAdapter(type: Int) : BaseQuickAdapter<UserFollowFansModel, BaseViewHolder>(R.layout.user_item_follow_fans){

    init {
        openLoadAnimation()
        // Registering the follow group means taps on it reach the adapter's item child click
        // listener rather than the row click.
        addItemChildClick(R.id.followGroup)
    }

    override fun convert(helper: BaseViewHolder, item: UserFollowFansModel?) {
        item ?: return
        ImageLoaderKt.`loadAvatar$default`(helper.getView<ImageView>(R.id.avatarIv), item.avatarUrl, null, 2)
        helper.setText(R.id.nameTv,item.nickname)

        checkFollow(helper.getView(R.id.followTv),helper.getView(R.id.followGroup),item.followFlag,item.userAId,item.userBId)

        val userRatingBar = helper.getView<UserRatingBar>(R.id.ratingBar)
        userRatingBar.setRatingNum(CommonUtilsKt.halveSize(item.commentOrgStar))
    }

    /**
     * Only Int payloads equal to 2 or 3 change the row; any other payload is skipped, and the
     * rating bar is never refreshed on this path.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: UserFollowFansModel?, payloads: MutableList<Any>) {
        item?:return
        // 2 refreshes the follow state, 3 refreshes avatar and nickname
        for (payload in payloads){
            if (payload is Int){
                if(payload == 2){
                    checkFollow(helper.getView(R.id.followTv),helper.getView(R.id.followGroup),item.followFlag,item.userAId,item.userBId)
                }else if (payload == 3){
                    ImageLoaderKt.`loadAvatar$default`(helper.getView<ImageView>(R.id.avatarIv), item.avatarUrl, null, 2)
                    helper.setText(R.id.nameTv,item.nickname)
                }
            }
        }

    }
    fun setDiffList(list: MutableList<UserFollowFansModel>) {
        super.setDiffData(UserFollowDiffCallback(list) as BaseDiffCallback<UserFollowFansModel>)
    }

    private fun checkFollow(followTv: TextView,followGroup: LoadingButtonGroup,followFlag: String?,userAId: String?,userBId: String?){
        // A null or blank flag resets the row to the unfollowed state, so a recycled row does not keep
        // the text and checked state from its previous item.
        if (followFlag.isNullOrBlank()) {
            followGroup.stopLoading()
            followTv.text = "关注"
            followGroup.setChecked(false)
            return
        }
        // Uppercasing makes the match ignore case, so a flag of "each" or "Each" is treated as
        // EACH.
        val upperFlag = followFlag.uppercase(Locale.getDefault())
        // Clears any loading state left on the button by a follow tap before the new label is set.
        followGroup.stopLoading()

        // EACH marks a mutual follow and is shown as followed whichever id the current user holds.
        if (upperFlag == "EACH"){
            followTv.text = "互相关注"
            followGroup.setChecked(true)
        }else if ((AppUtils.getUserId() == userBId && upperFlag == "FOLLOWED") || (AppUtils.getUserId() == userAId && upperFlag == "FOLLOW")){
            followTv.text = "已关注"
            followGroup.setChecked(true)
        }else {
            followTv.text = "关注"
            followGroup.setChecked(false)
        }
    }


}
