/*
 * Pager adapter that inflates item_video_pager for each page and binds a BaseVideoModel to it.
 * Each bind resets the player and shows the cover, then fills in the title, the time, the
 * description and a distance-and-address line. Last, it shows the option view only for online
 * videos. Every online page hands its position and the single optionViewListener to its option
 * view, so events from every page reach one listener.
 */
package app.video.comment.binding;

import app.click.CommonUtilsKt;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;
import app.video.comment.CommentListener;

import app.util.AppUtils;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.baselibrary.view.cstmview.player.TxPlayerView;
import com.dorvinix.video.R;
import com.dorvinix.video.cstmview.VideoOptionView;

/**
 * 描述：ViewPager分页适配器类
 */
public final class VideoPagerAdapter extends BaseRecyclerAdapter {

    /**
     * Read at bind time, so a page keeps the listener it was given when it was last bound; a later
     * assignment reaches only pages bound after it.
     */
    public CommentListener optionViewListener;

    public VideoPagerAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ContainerViewHolder initViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) Intrinsics.checkNotNullParameter(null, "parent");
        // attachToRoot is false because the RecyclerView attaches the item itself; the parent is
        // passed only to supply layout params.
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.item_video_pager, parent, false);
        Intrinsics.checkNotNullExpressionValue((Object) view, "LayoutInflater.from(mCon\u2026      false\n            )");
        return new ContainerViewHolder(view);
    }

    @Override
    public void setItemData(ContainerViewHolder holder, int position, Object data) {
        // The cast comes before the null check, so a null item passes the cast and then throws
        // from the check below.
        BaseVideoModel datum = (BaseVideoModel) data;
        if (holder == null) Intrinsics.checkNotNullParameter(null, "holder");
        if (datum == null) Intrinsics.checkNotNullParameter(null, "data");

        // 重置播放器状态与封面
        ((TxPlayerView) holder.getContainerView().findViewById(R.id.txVideoPlayer)).resetPlayingStatus();
        ((TxPlayerView) holder.getContainerView().findViewById(R.id.txVideoPlayer)).displayCoverView(datum.getCoverFileUrl());

        // 绑定视频信息
        TextView videoPlayTitle = (TextView) holder.getContainerView().findViewById(R.id.videoPlayTitle);
        Intrinsics.checkNotNullExpressionValue(videoPlayTitle, "videoPlayTitle");
        videoPlayTitle.setText(datum.getTitle());
        TextView videoPlayTitle2 = (TextView) holder.getContainerView().findViewById(R.id.videoPlayTitle);
        Intrinsics.checkNotNullExpressionValue(videoPlayTitle2, "videoPlayTitle");
        videoPlayTitle2.setSelected(true);
        TextView videoPlayTime = (TextView) holder.getContainerView().findViewById(R.id.videoPlayTime);
        Intrinsics.checkNotNullExpressionValue(videoPlayTime, "videoPlayTime");
        // The add time is formatted as year-month-day hour:minute.
        videoPlayTime.setText(AppUtils.formatDate(datum.getAddTime(), "yyyy-MM-dd HH:mm"));
        TextView videoPlayDesc = (TextView) holder.getContainerView().findViewById(R.id.videoPlayDesc);
        Intrinsics.checkNotNullExpressionValue(videoPlayDesc, "videoPlayDesc");
        videoPlayDesc.setText(datum.getDescription());
        TextView videoPlayDistance = (TextView) holder.getContainerView().findViewById(R.id.videoPlayDistance);
        Intrinsics.checkNotNullExpressionValue(videoPlayDistance, "videoPlayDistance");
        // INVISIBLE rather than GONE keeps the line's space, so the layout stays the same whether
        // or not the video has an address.
        videoPlayDistance.setVisibility(!StringsKt.isBlank(datum.getVideoAddress()) ? View.VISIBLE : View.INVISIBLE);
        if (!StringsKt.isBlank(datum.getVideoAddress())) {
            TextView videoPlayDistance2 = (TextView) holder.getContainerView().findViewById(R.id.videoPlayDistance);
            Intrinsics.checkNotNullExpressionValue(videoPlayDistance2, "videoPlayDistance");
            // The text is the distance result, a middle dot, then the address.
            videoPlayDistance2.setText(new StringBuilder().append(CommonUtilsKt.distanceToCurrentLocation(datum.getLatitude(), datum.getLongitude())).append("·").append(datum.getVideoAddress()).toString());
            TextView videoPlayDistance3 = (TextView) holder.getContainerView().findViewById(R.id.videoPlayDistance);
            Intrinsics.checkNotNullExpressionValue(videoPlayDistance3, "videoPlayDistance");
            // The selected state lets a marquee-ellipsized TextView scroll, as with the title
            // above.
            videoPlayDistance3.setSelected(true);
        }

        // 绑定互动视图
        VideoOptionView videoOptionView = (VideoOptionView) holder.getContainerView().findViewById(R.id.videoOptionView);
        Intrinsics.checkNotNullExpressionValue(videoOptionView, "videoOptionView");
        // An offline video's option view is GONE and keeps whatever info and listener an earlier
        // bind gave it, since the setters below run only for online videos.
        videoOptionView.setVisibility(!datum.getOnlineFlag() ? View.GONE : View.VISIBLE);
        if (datum.getOnlineFlag()) {
            ((VideoOptionView) holder.getContainerView().findViewById(R.id.videoOptionView)).setVideoInfo(position, datum);
            ((VideoOptionView) holder.getContainerView().findViewById(R.id.videoOptionView)).setOnVideoOptionViewListener(optionViewListener);
        }
    }
}
