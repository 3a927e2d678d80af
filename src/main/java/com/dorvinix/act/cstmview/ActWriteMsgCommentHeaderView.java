package com.dorvinix.act.cstmview;

import app.image.load.ImageLoaderKt;
import app.click.CommonUtilsKt;
import app.common.util.DimenUtils;

import app.util.AppUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.view.cstmview.HorizonStackImageView;
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar;
import com.dorvinix.rclib.RCImageView;

import java.util.HashMap;

@Metadata(d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f\u00a8\u0006\r"}, d2 = {"Lcom/dorvinix/act/cstmview/ActWriteMsgCommentHeaderView;", "Landroidx/cardview/widget/CardView;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "setActData", "", "baseActModel", "Lcom/dorvinix/baselibrary/model/BaseActModel;", "act_release"}, mv = {1, 1, 16})
public final class ActWriteMsgCommentHeaderView extends CardView {
    public HashMap viewCache;

    // Looks up a child view by id, caching the result.
    public View getCachedView(int i) {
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

    public ActWriteMsgCommentHeaderView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ActWriteMsgCommentHeaderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ActWriteMsgCommentHeaderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        LayoutInflater.from(context).inflate(R.layout.view_write_msg_comment, this, true);
        Context context2 = getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) context2, "context");
        setRadius((float) DimenUtils.dp2px(context2, 5));
        setElevation(0.0f);
        setCardBackgroundColor(AppUtils.getColor((int) R.color.white));
    }

    public ActWriteMsgCommentHeaderView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final void setActData(BaseActModel baseActModel) {
        if (baseActModel == null) {
            Intrinsics.checkNotNullParameter(null, "baseActModel");
            throw null;
        }
        RCImageView rCImageView = (RCImageView) getCachedView(R.id.viewActCover);
        Intrinsics.checkExpressionValueIsNotNull((Object) rCImageView, "viewActCover");
        ImageLoaderKt.loadImageDefault$default(rCImageView, baseActModel.getRealCoverImage(), 0, null, null, 14);
        TextView textView = (TextView) getCachedView(R.id.viewActTitle);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "viewActTitle");
        textView.setText(baseActModel.getTitle());
        ((UserRatingBar) getCachedView(R.id.viewActUserScore)).setRatingNum((int) AppUtils.toRatingNum(baseActModel.getUser().getUserStart()));
        TextView textView2 = (TextView) getCachedView(R.id.viewActPayWay);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "viewActPayWay");
        textView2.setText(CommonUtilsKt.buildPriceTextPerPerson(baseActModel.getPayWay(), baseActModel.getFee()));
        TextView textView3 = (TextView) getCachedView(R.id.viewActDateTime);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "viewActDateTime");
        textView3.setText(AppUtils.formatDateRange(baseActModel.getBeginTime(), baseActModel.getEndTime()));
        TextView textView4 = (TextView) getCachedView(R.id.viewActAddress);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "viewActAddress");
        StringBuilder sb = new StringBuilder();
        sb.append(baseActModel.getAddress());
        sb.append(" ");
        sb.append(CommonUtilsKt.distanceToCurrentLocation(baseActModel.getLatitude(), baseActModel.getLongitude()));
        String sb2 = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) sb2, "StringBuilder().apply(builderAction).toString()");
        textView4.setText(sb2);
        ((HorizonStackImageView) getCachedView(R.id.viewActHeadList)).setAvatarUrls(baseActModel.getMember());
        TextView textView5 = (TextView) getCachedView(R.id.viewActApplyNum);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView5, "viewActApplyNum");
        StringBuilder sb3 = new StringBuilder();
        sb3.append(baseActModel.getAlreadyAttendNumber());
        sb3.append("/");
        sb3.append(baseActModel.getMaxMembersNum());
        sb3.append("(报名人数)");
        String sb4 = sb3.toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) sb4, "StringBuilder().apply(builderAction).toString()");
        textView5.setText(sb4);
        RCImageView rCImageView2 = (RCImageView) getCachedView(R.id.actUserHead);
        Intrinsics.checkExpressionValueIsNotNull((Object) rCImageView2, "actUserHead");
        ImageLoaderKt.loadAvatar$default(rCImageView2, baseActModel.getUser().getAvatarUrl(), null, 2);
    }
}
