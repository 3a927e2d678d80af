/*
 * Stacks a video player, an intro view and an info text vertically, and drives playback through
 * bind, resumePlayer, pausePlayer and releasePlayer, which share the videoUrl, started and playing
 * fields. bind resets the player only when the video URL changes. The first resumePlayer after
 * that starts videoUrl and reports the video id to the header listener, and later calls resume
 * instead. releasePlayer clears started so the next resumePlayer starts over, and only playing is
 * saved to and restored from a Bundle.
 */
package com.dorvinix.act.cstmview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.DimenUtils;
import app.util.AppUtils;
import com.dorvinix.act.R;
import com.dorvinix.act.model.ActDetailModel;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.baselibrary.model.UserFollowModel;
import com.dorvinix.baselibrary.view.cstmview.player.OnTxPlayerViewListener;
import com.dorvinix.baselibrary.view.cstmview.player.TxPlayerView;
import com.dorvinix.baselibrary.view.cstmview.player.VideoPauseControllView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 活动详情描述页的头部：活动的视频（有视频时；暂停时可全屏）、活动简介（标题、时间、地址、费用、发起人及关注/联系、报名人数）
 * 和发布时写的活动详情，其下是活动图片列表。地址交给 OnActDetailHeaderViewListener，报名人数交给报名列表。
 */
public final class ActDetailHeaderView extends LinearLayout {
    private final TxPlayerView playerView;
    private final ActIntroItemView introView;
    private final TextView infoView;
    private OnActDetailHeaderViewListener headerViewListener;
    /**
     * Set by onPlayStart and cleared by onPlayEnd, pausePlayer and releasePlayer; saveState is its
     * only reader.
     */
    private boolean playing;
    private ActDetailModel model;
    /** 活动视频的地址，没有视频时为 null；started：已开始播放 */
    private String videoUrl;
    /**
     * started decides between startPlay and resume in resumePlayer, and only releasePlayer clears
     * it.
     */
    private boolean started;

    public ActDetailHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setOrientation(VERTICAL);
        playerView = new TxPlayerView(context);
        playerView.setId(R.id.txVideoPlayer);
        ((VideoPauseControllView) playerView.findViewById(R.id.pauseControllView)).setShowFullScreen(true);
        // The player has a fixed 211 dp height, and bind hides it when the activity has no video.
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(context, 211)));
        introView = new ActIntroItemView(context);
        introView.setId(R.id.actDetailHeaderIntroView);
        addView(introView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        infoView = new TextView(context);
        infoView.setId(R.id.actDetailInfo);
        int padding = DimenUtils.dp2px(context, 15);
        // Vertical padding is the side padding integer-divided by two, so 45 px sides give 22 px
        // at top and bottom.
        infoView.setPadding(padding, padding / 2, padding, padding / 2);
        infoView.setTextColor(AppUtils.getColor(R.color.textColorBlack));
        addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // headerViewListener is read at tap time, so a listener set later still gets address taps;
        // with none set, the tap is dropped.
        introView.getCachedView(R.id.actLocation).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headerViewListener != null) {
                    headerViewListener.didClickAddress();
                }
            }
        });
    }

    /**
     * Mirrors Kotlin default arguments: mask value 2 replaces attributeSet with null and mask
     * value 4 replaces defStyleAttr with 0, so mask 6 yields (context, null, 0).
     */
    public ActDetailHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public View _$_findCachedViewById(int id) {
        return id == R.id.actDetailHeaderIntroView ? introView : findViewById(id);
    }

    private ActIntroItemUserView userView() {
        return introView.getCachedView(R.id.actIntroUserInfo);
    }

    /** 活动视频（换了视频时从封面重新开始）、简介、发起人与活动详情的文字；播放事件交给 playerListener */
    public void bind(ActDetailModel model, OnTxPlayerViewListener playerListener) {
        this.model = model;
        BaseVideoModel video = model.getVideo();
        String url = video == null ? null : video.getFileUrl();
        // TextUtils.equals treats two nulls as equal, so rebinding the same video, or no video
        // again, keeps the player's state. A new URL releases the player first, so the next
        // resumePlayer starts from the beginning.
        if (!TextUtils.equals(url, videoUrl)) {
            releasePlayer();
            videoUrl = url;
            if (video != null) playerView.displayCoverView(video.getCoverFileUrl());
        }
        playerView.setVisibility(video == null ? GONE : VISIBLE);
        playerView.setOnTxPlayerViewListener(playerListener);
        introView.setDataWithModel(model);
        infoView.setText(model.getInfo());
        // An empty info string hides the padded text view rather than leaving a blank strip.
        infoView.setVisibility(model.getInfo().isEmpty() ? GONE : VISIBLE);
        userView().bindActDetail(model);
    }

    public void setSignUpInfo(BaseActModel model) {
        introView.setSignUpInfo(model);
    }

    public void setFollowStatus(BaseUserModel user) {
        userView().setFollowStatus(user);
    }

    /** 关注或取关发起人（userId）之后：发起人带上服务器给的关注状态，按钮随之显示，显示发起人的列表据此刷新 */
    public void followUser(String userId, UserFollowModel followModel) {
        // Uses the model stored by bind, so bind must have run first.
        BaseUserModel user = model.getUser();
        user.copyNewFollowType(followModel);
        AppUtils.postFollowChanged(user);
        setFollowStatus(user);
    }

    public void setOnActIntroItemUserViewListener(OnActIntroItemUserViewListener listener) {
        userView().setOnActIntroItemUserViewListener(listener);
    }

    public void setActApplyListListener(OnClickListener listener) {
        introView.getCachedView(R.id.actIntroApplyNum).setOnClickListener(listener);
    }

    public void setOnActDetailHeaderViewListener(OnActDetailHeaderViewListener listener) {
        this.headerViewListener = listener;
    }

    public void onPlayStart() {
        playing = true;
    }

    public void onPlayEnd() {
        playing = false;
    }

    /** 头部滚出屏幕时暂停播放 */
    public void onScrolledOut() {
        pausePlayer();
    }

    /**
     * Scrolling back in does not resume; playback restarts only through resumePlayer.
     */
    public void onScrolledIn() {
    }

    public void pausePlayer() {
        playing = false;
        // Before the first start, only the flag is cleared.
        if (started) playerView.pause();
    }

    /** 播放活动视频：第一次从头开始（告知宿主记一次播放），之后从暂停处继续 */
    public void resumePlayer() {
        if (videoUrl == null) return;
        if (started) {
            playerView.resume();
        } else {
            started = true;
            playerView.startPlay(videoUrl);
            // videoUrl is non-null only when the bound model has a video, so getVideo() is present
            // here; later resumes do not report again.
            if (headerViewListener != null) headerViewListener.didStartVideo(model.getVideo().getVideoId());
        }
    }

    public void releasePlayer() {
        playing = false;
        started = false;
        // With started cleared, the next resumePlayer calls startPlay from the beginning.
        playerView.resetPlayingStatus();
    }

    public void saveState(Bundle outState) {
        // Only the playing flag is kept; started and the playback position are not saved.
        outState.putBoolean("act_detail_header_playing", playing);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            playing = savedInstanceState.getBoolean("act_detail_header_playing");
        }
    }
}
