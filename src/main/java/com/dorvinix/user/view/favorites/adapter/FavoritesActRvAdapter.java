/*
 * Binds favorited activities into list rows that can switch into a multi-select mode. A full bind
 * in convert fills the row's text, cover, member avatars, organizer, status icon and follow
 * button. A partial refresh through convertPayloads redraws only the follow button and fans count.
 * The two overridden multi-select callbacks drive the per-row checkbox: one sets its checked state
 * and the other shows or hides it.
 */
package com.dorvinix.user.view.favorites.adapter;

import app.image.load.ImageLoaderKt;
import app.click.CommonUtilsKt;
import app.text.StringUtils;

import app.util.AppUtils;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.view.cstmview.CheckableTextView;
import com.dorvinix.user.R;
import com.dorvinix.baselibrary.view.cstmview.HorizonStackImageView;
import com.dorvinix.user.view.adapter.MultiSelectRvAdapter;

import java.util.List;
import java.util.Objects;

public final class FavoritesActRvAdapter extends MultiSelectRvAdapter<BaseActModel, BaseViewHolder> {

    /**
     * Read on every full bind to decide whether the address line carries a distance; the setter
     * only stores it, so rows already bound keep their text until they are bound again.
     */
    public boolean isShowLocationDistance = true;

    public final void setShowLocationDistance(boolean showLocationDistance) {
        this.isShowLocationDistance = showLocationDistance;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseActModel baseActModel) {
        super.convert(baseViewHolder, baseActModel);
        String address;
        // With the flag on, an address A and a distance string D become "A  D", joined by two
        // spaces; with it off, the address is shown as is.
        if (isShowLocationDistance) {
            StringBuilder append = new StringBuilder().append(baseActModel.getAddress()).append("  ");
            String distanceToCurrentLocation = CommonUtilsKt.distanceToCurrentLocation(baseActModel.getLatitude(),
                    baseActModel.getLongitude());
            address = append.append(distanceToCurrentLocation).toString();
        } else {
            address = baseActModel.getAddress();
        }
        // Each setText returns the same holder, so the whole row is filled in one chain; for
        // example, 3 attendees with a maximum of 10 yield "3/10" followed by the fixed suffix.
        baseViewHolder.setText(R.id.titleTv, baseActModel.getTitle())
                .setText(R.id.actTag, baseActModel.getActivityType().getName())
                .setText(R.id.priceTv, CommonUtilsKt.buildPriceTextPerPerson(baseActModel.getPayWay(),
                        baseActModel.getFee()))
                .setText(R.id.timeTv, AppUtils.formatDateRange(baseActModel.getBeginTime(),
                        baseActModel.getEndTime()))
                .setText(R.id.applyEndDateTv,
                        StringUtils.newBuilderFromString("报名截止：")
                                .append(AppUtils.formatDate(baseActModel.getSignUpEndTime(),
                                        "yyyy年MM月dd日 HH:mm"))
                                .toString())
                .setText(R.id.peopleNumTv,
                        baseActModel.getAlreadyAttendNumber() + "/"
                                + baseActModel.getMaxMembersNum() + "(报名人数)")
                .setText(R.id.addressTv, address)
                .setText(R.id.leaveTv, String.valueOf(baseActModel.getCommentNumber()))
                .setText(R.id.collectionTv, String.valueOf(baseActModel.getCollectionNumber()))
                .setText(R.id.likeTv, String.valueOf(baseActModel.getLikeNumber()));
        // The cover comes from getRealCoverImage, and the stacked avatar strip gets the member
        // list as given.
        ImageLoaderKt.loadImageWhitFade$default((ImageView) baseViewHolder.getView(R.id.actIv),
                baseActModel.getRealCoverImage(), 0, null, 6);
        ((HorizonStackImageView) baseViewHolder.getView(R.id.listAvatarLayout))
                .setAvatarUrls(baseActModel.getMember());
        ImageLoaderKt.loadAvatar$default((ImageView) baseViewHolder.getView(R.id.avatarIv),
                baseActModel.getUser().getAvatarUrl(), null, 2);
        baseViewHolder.setText(R.id.nickNameTv, baseActModel.getUser().getNickname())
                .setText(R.id.fansTv, baseActModel.getUser().getFansNumber() + "门徒");

        // The status view is forced visible before its image is set to whatever drawable id
        // selectActStatus returns for this activity.
        baseViewHolder.setVisible(R.id.stateIv, true);
        int actStatus = baseActModel.selectActStatus();
        baseViewHolder.setImageResource(R.id.stateIv, actStatus);
        CheckableTextView checkableTextView = baseViewHolder.getView(R.id.followTv);
        // Objects.equals means the button is also hidden when both ids are null, since two nulls
        // compare equal.
        boolean isMe = Objects.equals(baseActModel.getUser().getUserId(), AppUtils.getUserId());
        if (isMe) {
            checkableTextView.setVisibility(View.GONE);
        } else {
            checkableTextView.setVisibility(View.VISIBLE);
            String followType = baseActModel.getUser().getFollowType();
            BaseUserModel baseUserModel = baseActModel.getUser();
            // The follow type, the row's menIv image and both user ids go to the shared helper,
            // which sets the button's look.
            AppUtils.updateFollowButton(checkableTextView, followType, (AppCompatImageView) baseViewHolder.getView(R.id.menIv), baseUserModel.getUserAId(), baseUserModel.getUserBId(), false);
        }
    }

    @Override
    public void convertPayloads(BaseViewHolder baseViewHolder, BaseActModel baseActModel, List<Object> list) {
        super.convertPayloads(baseViewHolder, baseActModel, list);
        // Each payload is checked on its own; only an Integer equal to 2 triggers work, other
        // payloads do nothing here, and a repeated 2 simply reruns the same update.
        for (Object obj : list) {
            // payload 2: refresh the follow state and fans count
            if ((obj instanceof Integer) && Objects.equals(obj, Integer.valueOf(2))) {
                // Repeats the follow-button and fans-count binding from convert without touching
                // the rest of the row.
                CheckableTextView checkableTextView = (CheckableTextView) baseViewHolder.getView(R.id.followTv);
                String followType = baseActModel.getUser().getFollowType();
                BaseUserModel baseUserModel = baseActModel.getUser();
                AppUtils.updateFollowButton(checkableTextView, followType, (AppCompatImageView) baseViewHolder.getView(R.id.menIv), baseUserModel.getUserAId(), baseUserModel.getUserBId(), false);
                baseViewHolder.setText(R.id.fansTv, baseActModel.getUser().getFansNumber() + "门徒");
            }
        }
    }

    /**
     * Ticks or clears the checkBox found inside the given item view to match the selection state.
     */
    @Override
    public void needSelectedChange(View view, int position, boolean isSelected) {
        ((AppCompatCheckBox) view.findViewById(R.id.checkBox)).setChecked(isSelected);
    }

    @Override
    public void needVisibleChange(BaseViewHolder baseViewHolder, BaseActModel baseActModel, boolean isMulti) {
        AppCompatCheckBox appCompatCheckBox = baseViewHolder.getView(R.id.checkBox);
        // The checkbox takes part in layout only while multi-select mode is on; outside it the
        // view is GONE.
        appCompatCheckBox.setVisibility(!isMulti ? View.GONE : View.VISIBLE);
    }

    /**
     * Inflates each row from the favorites layout, turns on the load animation and registers
     * followTv and avatarIv as item-child click targets.
     */
    public FavoritesActRvAdapter() {
        super(R.layout.user_item_mine_favorites_act);
        openLoadAnimation();
        addItemChildClick(R.id.followTv, R.id.avatarIv);
    }
}
