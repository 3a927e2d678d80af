/*
 * Shows the screen that follows a video upload, built from a BaseVideoModel passed as the
 * parcelable intent extra "success_video_model". Companion.start, also reached through
 * getVideoModelOf, puts that extra on the intent. The model is read once through VideoModelLoader
 * on the first getVideoModel call and reused after that. initView wires the back button and a
 * view-now button that opens the video list at this video and closes this screen. It also shows
 * either a share button or a status label, chosen by the online flag. Views are found through an
 * id-to-view cache.
 */
package com.dorvinix.video.view;

import app.click.CommonUtilsKt;
import app.image.preview.BaseActivity;
import app.base.ui.widget.ShareDialog;
import app.core.Logger;
import kotlin.LazyKt;

import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.titlebarlib.CustomTitleBar;
import com.dorvinix.video.R;

import java.util.HashMap;

import kotlin.reflect.KProperty;

/**
 * 功能描述：视频发布成功页面
 */
public final class VideoPublishSuccessActivity extends BaseActivity {

    /**
     * Reflection handle for the lazily delegated videoModel property; getVideoModel reads entry 0,
     * but the value itself comes from the delegate.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(VideoPublishSuccessActivity.class),
            "videoModel", "getVideoModel()Lcom/dorvinix/baselibrary/model/BaseVideoModel;"))};

    public static final Companion Companion = new Companion(null);

    /**
     * The loader runs only on the first getValue, so the intent must carry the model before
     * getVideoModel is first called.
     */
    private final Lazy videoModel$delegate = LazyKt.lazy(new VideoModelLoader());

    public VideoPublishSuccessActivity() {
        super(R.layout.activity_video_publish_success);
    }

    public final BaseVideoModel getVideoModel() {
        Lazy lazy = this.videoModel$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (BaseVideoModel) lazy.getValue();
    }

    @Override
    public void initView(Bundle bundle) {
        AppUtils.setStatusBarColor(VideoPublishSuccessActivity.this);
        CustomTitleBar successTitleBar = (CustomTitleBar) _$_findCachedViewById(R.id.successTitleBar);
        // The title bar's back button behaves exactly like the system back key.
        successTitleBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());

        MaterialButton viewItNow = (MaterialButton) _$_findCachedViewById(R.id.viewItNow);
        viewItNow.setOnClickListener(v -> {
            Logger.log("发布视频路径  " + getVideoModel().getFileUrl(), "VideoPublishSuccessActivity");
            VideoPublishSuccessActivity videoPublishSuccessActivity = VideoPublishSuccessActivity.this;
            Intent intent = new Intent(videoPublishSuccessActivity.getMContext(), DouyinListNewActivity.class);
            // default_video_id tells the list screen which video to show first.
            intent.putExtra("default_video_id", getVideoModel().getVideoId());
            intent.putExtra("video_preview", true);
            videoPublishSuccessActivity.startActivity(intent);
            // Finishing removes this screen from the back stack, so going back from the list does
            // not return here.
            VideoPublishSuccessActivity.this.finish();
        });

        MaterialButton shareVideo = (MaterialButton) _$_findCachedViewById(R.id.shareVideo);
        // The share button and the status label are mutually exclusive: an online flag of true
        // shows share and hides the label, and false does the reverse.
        shareVideo.setVisibility(getVideoModel().getOnlineFlag() ? View.VISIBLE : View.GONE);
        TextView onlineStatus = (TextView) _$_findCachedViewById(R.id.onlineStatus);
        onlineStatus.setVisibility(getVideoModel().getOnlineFlag() ? View.GONE : View.VISIBLE);
        if (getVideoModel().getOnlineFlag()) {
            // The listener is attached only when the button is visible.
            shareVideo.setOnClickListener(v -> showShareDialog());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void showShareDialog() {
        // A blank title (empty or whitespace only) is replaced by a fixed label, and the share
        // link is built from the video id with the type "videoShare".
        ShareDialog.Factory.create2(getMContext(), getVideoModel().getVideoId(), "videos",
                StringsKt.isBlank(getVideoModel().getTitle())? "视频分享" : getVideoModel().getTitle(), CommonUtilsKt.buildWebPageUrl(getVideoModel().getVideoId(), "videoShare"),
                getVideoModel().getCoverFileUrl(), getVideoModel().getDescription(), null, null).showPopup();
    }

    // Reads the video model handed over through the launching intent
    private final class VideoModelLoader extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // This key must match the one written in Companion.start; an absent extra yields null.
            return VideoPublishSuccessActivity.this.getIntent().getParcelableExtra("success_video_model");
        }

        VideoModelLoader() {
            super(0);
        }
    }

    /** Opens the success screen of the video just published. */
    public static void getVideoModelOf(Context context, BaseVideoModel baseVideoModel) {
        Companion.start(context, baseVideoModel);
    }

    /**
     * Holds the static launcher; the constructor's marker argument is ignored.
     */
    public static final class Companion {
        public final void start(Context context, BaseVideoModel baseVideoModel) {
            Intent intent = new Intent(context, VideoPublishSuccessActivity.class);
            intent.putExtra("success_video_model", baseVideoModel);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Map from view id to View, created on first lookup.
     */
    private HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // For example, the first call with R.id.shareVideo misses, calls findViewById and stores
        // the view, so later calls return the stored view without a search.
        View v = (View) this._$_findViewCache.get(i);
        if (v == null) {
            v = findViewById(i);
            this._$_findViewCache.put(i, v);
        }
        return v;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clearing makes every next lookup go back to findViewById.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
