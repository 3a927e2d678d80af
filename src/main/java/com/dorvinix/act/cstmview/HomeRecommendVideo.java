package com.dorvinix.act.cstmview;

import app.click.NumberFormat;
import app.image.load.ImageLoaderKt;

import app.util.AppUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.model.BaseVideoModel;
import com.dorvinix.rclib.RCImageView;

import java.util.HashMap;

/** @name 推荐视频单元 */
@Metadata(d1 = { "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u000b\u001a\u0004\u0018\u00010\nJ\u000e\u0010\f\u001a\u00020\r2\u0006\u0010\t\u001a\u00020\nR\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e" }, d2 = { "Lcom/dorvinix/act/cstmview/HomeRecommendVideo;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "videoModel", "Lcom/dorvinix/baselibrary/model/BaseVideoModel;", "getVideoModel", "initData", "", "act_release" }, mv = { 1, 1, 16 })
public final class HomeRecommendVideo extends ConstraintLayout {
    public BaseVideoModel videoModel;
    public HashMap viewCache;

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void initData(BaseVideoModel baseVideoModel) {
        if (baseVideoModel != null) {
            this.videoModel = baseVideoModel;
            RCImageView rCImageView = (RCImageView) findCachedViewById(R.id.homeRecommendVideoBg);
            Intrinsics.checkExpressionValueIsNotNull((Object) rCImageView, "homeRecommendVideoBg");
            ImageLoaderKt.loadImageDefault$default(rCImageView, baseVideoModel.getCoverFileUrl(), 0, null, null, 14);
            TextView textView = (TextView) findCachedViewById(R.id.homeRecommendVideoTime);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "homeRecommendVideoTime");
            textView.setText(AppUtils.formatDate(baseVideoModel.getAddTime(), "yyyy.MM.dd"));
            TextView textView2 = (TextView) findCachedViewById(R.id.homeRecommendWatchNum);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "homeRecommendWatchNum");
            textView2.setText(NumberFormat.formatNumTooLarge(Integer.parseInt(baseVideoModel.getPlayNum())));
            TextView textView3 = (TextView) findCachedViewById(R.id.homeRecommendVideoDuration);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "homeRecommendVideoDuration");
            textView3.setText(NumberFormat.formatVideoDuration(baseVideoModel.getDuration()));
            ((TextView) findCachedViewById(R.id.homeRecommendVideoDuration)).setBackgroundResource(R.drawable.shape_video_duration_bg);
            TextView textView4 = (TextView) findCachedViewById(R.id.homeRecommendVideoTitle);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "homeRecommendVideoTitle");
            textView4.setText(baseVideoModel.getTitle());
            return;
        }
        Intrinsics.checkNotNullParameter(null, "videoModel");
        throw null;
    }

    public HomeRecommendVideo(Context context) {
        this(context, null, 0, 6, null);
    }

    public HomeRecommendVideo(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public HomeRecommendVideo(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (context != null) {
            LayoutInflater.from(context).inflate(R.layout.home_recommend_video, this, true);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public HomeRecommendVideo(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final BaseVideoModel getVideoModel() {
        return this.videoModel;
    }
}
