package com.dorvinix.act.cstmview;

import app.home.baseinfo.coroutine.HomeRecommendListenerImpl;
import app.main.act.cstmview.OnHomeRecommendUserListener;
import app.image.load.ImageLoaderKt;
import app.click.NumberFormat;
import app.text.StringUtils;
import app.common.util.DimenUtils;

import app.util.AppUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.model.BaseUserModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar;
import com.dorvinix.rclib.RCImageView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/** @name 推荐用户单元 */
@Metadata(d1 = { "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\r\u001a\u0004\u0018\u00010\fJ\u000e\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u000b\u001a\u00020\fJ\b\u0010\u0010\u001a\u00020\u000fH\u0014J\u000e\u0010\u0011\u001a\u00020\u000f2\u0006\u0010\u000b\u001a\u00020\fJ\u000e\u0010\u0012\u001a\u00020\u000f2\u0006\u0010\t\u001a\u00020\nR\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013" }, d2 = { "Lcom/dorvinix/act/cstmview/HomeRecommendUser;", "Landroidx/cardview/widget/CardView;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "listener", "Lcom/dorvinix/act/cstmview/OnHomeRecommendUserListener;", "userModel", "Lcom/dorvinix/baselibrary/model/BaseUserModel;", "getRecommendUserModel", "initData", "", "onFinishInflate", "refreshFollowStatus", "setOnHomeRecommendUserListener", "act_release" }, mv = { 1, 1, 16 })
public final class HomeRecommendUser extends CardView {
    public HashMap viewCache;

    public BaseUserModel userModel;

    public OnHomeRecommendUserListener listener;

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

    public final BaseUserModel getRecommendUserModel() {
        return this.userModel;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setCardBackgroundColor(AppUtils.getColor((int) R.color.home_list_item_bg));
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
        setRadius(DimenUtils.dp2px(context, 5));
        setElevation(0.0f);
    }

    public final void initData(final BaseUserModel baseUserModel) {
        if (baseUserModel != null) {
            this.userModel = baseUserModel;
            ((UserRatingBar) findCachedViewById(R.id.actRecommendUserScore)).setRatingNum((int) AppUtils.toRatingNum(baseUserModel.getUserStart()));
            TextView textView = (TextView) findCachedViewById(R.id.homeRecommendUserLogo);
            String fansText = StringUtils.newViewBuilder(textView, "homeRecommendUserLogo").append(NumberFormat.formatNumTooLarge(baseUserModel.getFansNumber())).append("门徒").toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) fansText, "StringBuilder().apply(builderAction).toString()");
            textView.setText(fansText);
            LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) findCachedViewById(R.id.recommendUserFollow);
            Intrinsics.checkExpressionValueIsNotNull((Object) loadingButtonGroup, "recommendUserFollow");
            // the follow button is hidden on the logged-in user's own card
            boolean equals = Intrinsics.areEqual((Object) baseUserModel.getUserId(), (Object) AppUtils.getUserId());
            int i = 0;
            if (!(!equals)) {
                i = 8;
            }
            loadingButtonGroup.setVisibility(i);
            RCImageView rCImageView = (RCImageView) findCachedViewById(R.id.recommendUserHead);
            Intrinsics.checkExpressionValueIsNotNull((Object) rCImageView, "recommendUserHead");
            ImageLoaderKt.loadAvatar$default(rCImageView, baseUserModel.getAvatarUrl(), null, 2);
            TextView textView2 = (TextView) findCachedViewById(R.id.homeRecommendUserName);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "homeRecommendUserName");
            textView2.setText(baseUserModel.getNickname());
            refreshFollowStatus(baseUserModel);
            LoadingButtonGroup loadingButtonGroup2 = (LoadingButtonGroup) findCachedViewById(R.id.recommendUserFollow);
            Intrinsics.checkExpressionValueIsNotNull((Object) loadingButtonGroup2, "recommendUserFollow");
            if (loadingButtonGroup2.getVisibility() == 0) {
                LoadingButtonGroup loadingButtonGroup3 = (LoadingButtonGroup) findCachedViewById(R.id.recommendUserFollow);
                Intrinsics.checkExpressionValueIsNotNull((Object) loadingButtonGroup3, "recommendUserFollow");
                AppUtils.onClick(loadingButtonGroup3, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        OnHomeRecommendUserListener recommendUserListener = HomeRecommendUser.this.listener;
                        if (recommendUserListener != null) {
                            WeakReference buttonReference = new WeakReference<>((LoadingButtonGroup) HomeRecommendUser.this.findCachedViewById(R.id.recommendUserFollow));
                            WeakReference statusReference = new WeakReference<>((TextView) HomeRecommendUser.this.findCachedViewById(R.id.userRecommendFollowStatus));
                            ((HomeRecommendListenerImpl) recommendUserListener).didClickFollow(-1, baseUserModel, buttonReference, statusReference);
                        }
                    }
                });
            } else {
                ((LoadingButtonGroup) findCachedViewById(R.id.recommendUserFollow)).setOnClickListener(null);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "userModel");
            throw null;
        }
    }

    public HomeRecommendUser(Context context) {
        this(context, null, 0, 6, null);
    }

    public HomeRecommendUser(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public HomeRecommendUser(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (context != null) {
            LayoutInflater.from(context).inflate(R.layout.home_recommend_user, this, true);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public final void setOnHomeRecommendUserListener(OnHomeRecommendUserListener onHomeRecommendUserListener) {
        if (onHomeRecommendUserListener != null) {
            this.listener = onHomeRecommendUserListener;
        } else {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
    }

    public HomeRecommendUser(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final void refreshFollowStatus(BaseUserModel baseUserModel) {
        if (baseUserModel != null) {
            ((LoadingButtonGroup) findCachedViewById(R.id.recommendUserFollow)).setChecked(Intrinsics.areEqual((Object) baseUserModel.getFollowType(), (Object) "follow") || Intrinsics.areEqual((Object) baseUserModel.getFollowType(), (Object) "each"));
            ImageView imageView = (ImageView) findCachedViewById(R.id.icActUserLogo);
            imageView.setImageResource((Intrinsics.areEqual((Object) baseUserModel.getFollowType(), (Object) "follow") || Intrinsics.areEqual((Object) baseUserModel.getFollowType(), (Object) "each")) ? R.drawable.act_user_follow_logo : R.drawable.act_user_unfollow_logo);
            TextView textView = (TextView) findCachedViewById(R.id.userRecommendFollowStatus);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "userRecommendFollowStatus");
            textView.setText(AppUtils.getFollowLabel(baseUserModel.getFollowType()));
            // a follow changes the user's 门徒 count too
            ((TextView) findCachedViewById(R.id.homeRecommendUserLogo)).setText(NumberFormat.formatNumTooLarge(baseUserModel.getFansNumber()) + "门徒");
            return;
        }
        Intrinsics.checkNotNullParameter(null, "userModel");
        throw null;
    }
}
