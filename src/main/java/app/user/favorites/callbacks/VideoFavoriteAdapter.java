/*
 * Binds favorite videos into rows of the user_item_mine_favorites_video layout and overrides two
 * selection hooks from MultiSelectRvAdapter. One hook shows or hides each row's checkbox; the
 * other sets its checked state. convert fills in each video's cover, title, counts, duration,
 * author name and avatar. Clicks on the userLayout child are registered as item-child clicks.
 */
package app.user.favorites.callbacks;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.click.NumberFormat;

import app.image.load.ImageLoaderKt;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.user.R;
import com.dorvinix.user.view.adapter.MultiSelectRvAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFavoriteAdapter extends MultiSelectRvAdapter {
    /**
     * Lets the base adapter bind its part of the row first, then fills the video fields. A null
     * holder or item throws a NullPointerException naming "helper" or "item".
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        BaseVideoModel baseVideoModel = (BaseVideoModel) item;
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "helper");
        }
        if (baseVideoModel == null) {
            Intrinsics.checkNotNullParameter(null, "item");
        }
        super.convert(baseViewHolder, baseVideoModel);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.videoIv);
        Intrinsics.checkNotNullExpressionValue(imageView, "helper.getView<ImageView>(R.id.videoIv)");
        // Loads the cover URL with a fade, leaving the remaining options at their defaults.
        ImageLoaderKt.loadImageWhitFade$default(imageView, baseVideoModel.getCoverFileUrl(), 0, null, 6);
        // getPlayNum must be non-null, since toString is called on it. Comment, collection and
        // like counts go through String.valueOf. Duration is formatted by
        // NumberFormat.formatVideoDuration.
        BaseViewHolder text = baseViewHolder.setText(R.id.titleTv, baseVideoModel.getTitle()).setText(R.id.viewsTv, baseVideoModel.getPlayNum().toString()).setText(R.id.durationTv, NumberFormat.formatVideoDuration(baseVideoModel.getDuration())).setText(R.id.leaveTv, String.valueOf(baseVideoModel.getCommentNum())).setText(R.id.collectionTv, String.valueOf(baseVideoModel.getCollectionNum())).setText(R.id.likeTv, String.valueOf(baseVideoModel.getLikeNum()));
        int nickNameId = R.id.nickNameTv;
        BaseUserModel user = baseVideoModel.getUser();
        // A video without a user sets null text, which leaves nickNameTv empty instead of
        // throwing.
        text.setText(nickNameId, user != null ? user.getNickname() : null);
        ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.avatarIv);
        Intrinsics.checkNotNullExpressionValue(imageView2, "helper.getView<ImageView>(R.id.avatarIv)");
        BaseUserModel user2 = baseVideoModel.getUser();
        // A missing user likewise passes a null URL to loadAvatar.
        ImageLoaderKt.loadAvatar$default(imageView2, user2 != null ? user2.getAvatarUrl() : null, null, 2);
    }

    /**
     * Shows the row's checkbox when visible is true (View.VISIBLE, 0). Otherwise it sets View.GONE
     * (8), so hidden checkboxes take no layout space.
     */
    @Override
    public void needVisibleChange(BaseViewHolder baseViewHolder, Object item, boolean visible) {
        BaseVideoModel baseVideoModel = (BaseVideoModel) item;
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "helper");
        }
        if (baseVideoModel == null) {
            Intrinsics.checkNotNullParameter(null, "item");
        }
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) baseViewHolder.getView(R.id.checkBox);
        Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "checkIv");
        appCompatCheckBox.setVisibility(visible ? 0 : 8);
    }

    /**
     * Works from the row's view rather than a holder, finding the checkbox by id and setting only
     * its checked state. The position argument is not used.
     */
    @Override
    public void needSelectedChange(View view, int position, boolean checked) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
        }
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) view.findViewById(R.id.checkBox);
        Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "checkIv");
        appCompatCheckBox.setChecked(checked);
    }

    /**
     * Passes the item layout to the base constructor, turns on the load animation and registers
     * userLayout for child clicks, once per adapter.
     */
    public VideoFavoriteAdapter() {
        super(R.layout.user_item_mine_favorites_video);
        openLoadAnimation();
        addItemChildClick(R.id.userLayout);
    }
}
