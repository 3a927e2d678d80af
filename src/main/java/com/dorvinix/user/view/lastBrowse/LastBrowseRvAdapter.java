/*
 * Shows a recently-browsed list that mixes three row kinds: date headers, activity rows and video
 * rows. The constructor maps each view type to its layout, and convert switches on the holder's
 * type to pick which fields to bind. Both content kinds read from the BaseActModel that the row
 * wraps, and a missing user or video falls back to null or empty values instead of failing.
 */
package com.dorvinix.user.view.lastBrowse;

import app.image.load.ImageLoaderKt;
import app.click.NumberFormat;
import app.click.CommonUtilsKt;

import app.util.AppUtils;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar;
import com.dorvinix.user.R;
import com.dorvinix.user.model.RvRecentlyModel;

import java.util.ArrayList;

public final class LastBrowseRvAdapter extends BaseMultiItemQuickAdapter<RvRecentlyModel, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, RvRecentlyModel rvRecentlyModel) {
        // The type comes from the mapping registered in the constructor; a type other than 0, 1 or
        // 2 binds nothing.
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                baseViewHolder.setText(R.id.dateTv, rvRecentlyModel.getDate());
                break;
            case 1:
                BaseActModel model = rvRecentlyModel.getModel();
                String avatarUrl = null;
                // With no user, a null URL is passed to the avatar loader.
                ImageLoaderKt.loadAvatar$default((ImageView) baseViewHolder.getView(R.id.avatarIv), model.getUser() != null ? model.getUser().getAvatarUrl() : avatarUrl, null, 2);
                String coverUrl = model.getActivityCoverImgUrl();
                ImageLoaderKt.loadImageWhitFade$default((ImageView) baseViewHolder.getView(R.id.actIv), coverUrl, 0, null, 6);
                UserRatingBar userRatingBar = (UserRatingBar) baseViewHolder.getView(R.id.userStartLayout);
                BaseUserModel user = model.getUser();
                // The rating is the user's star value passed through halveSize; a row without a
                // user gets 0.
                userRatingBar.setRatingNum(CommonUtilsKt.halveSize(user != null ? Float.valueOf(user.getUserStart()).floatValue() : 0f));
                BaseViewHolder holder = baseViewHolder.setText(R.id.titleTv, model.getTitle())
                        .setText(R.id.priceTv, CommonUtilsKt.buildPriceTextPerPerson(model.getPayWay(), model.getFee()))
                        .setText(R.id.dateTv, AppUtils.formatDateRange(model.getBeginTime(), model.getEndTime()))
                        .setText(R.id.addressTv, model.getAddress());
                int nickNameTv = R.id.nickNameTv;
                BaseUserModel user2 = model.getUser();
                // avatarUrl is still null here, so the nickname is set to null when the activity
                // has no user.
                if (user2 != null) {
                    avatarUrl = user2.getNickname();
                }
                holder.setText(nickNameTv, avatarUrl);
                break;
            case 2:
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.videoIv);
                // With no video the cover loader gets a null URL, and the title, view count,
                // duration and counters are not set at all.
                BaseVideoModel video = rvRecentlyModel.getModel().getVideo();
                ImageLoaderKt.loadImageWhitFade$default(imageView, (video != null ? video.getCoverFileUrl() : null), 0, null, 6);
                BaseVideoModel video2 = rvRecentlyModel.getModel().getVideo();
                if (video2 != null) {
                    ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.videoIv);
                    ImageLoaderKt.loadImageWhitFade$default(imageView2, video2.getCoverFileUrl(), 0, null, 6);
                    baseViewHolder.setText(R.id.titleTv, video2.getTitle())
                            .setText(R.id.viewsTv, video2.getPlayNum())
                            .setText(R.id.durationTv, NumberFormat.formatVideoDuration(video2.getDuration()))
                            .setText(R.id.leaveTv, String.valueOf(video2.getCommentNum()))
                            .setText(R.id.collectionTv, String.valueOf(video2.getCollectionNum()))
                            .setText(R.id.likeTv, String.valueOf(video2.getLikeNum()));
                }
                // Author fields are bound outside the video check; a row with no user shows none.
                BaseUserModel user3 = rvRecentlyModel.getModel().getUser();
                // Unlike activity rows, a missing user yields an empty nickname string here rather
                // than null.
                baseViewHolder.setText(R.id.nickNameTv, user3 != null ? user3.getNickname() : "");
                ImageView imageView3 = (ImageView) baseViewHolder.getView(R.id.avatarIv);
                ImageLoaderKt.loadAvatar$default(imageView3, user3 != null ? user3.getAvatarUrl() : null, null, 2);
                break;
        }
    }

    public LastBrowseRvAdapter() {
        // The adapter starts from an empty list.
        super(new ArrayList());
        openLoadAnimation();
        // These ids must match the item types the models report, or convert's switch and the
        // layouts fall out of step.
        addItemType(0, R.layout.user_item_last_browse_date);
        addItemType(1, R.layout.user_item_act_join_state);
        addItemType(2, R.layout.user_item_mine_favorites_video);
    }
}
