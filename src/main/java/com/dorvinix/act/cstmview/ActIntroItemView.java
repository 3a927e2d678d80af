package com.dorvinix.act.cstmview;

import app.holder.AppHolder;
import app.image.load.GlideRequests;
import app.image.load.ImageLoaderKt;
import app.click.CommonUtilsKt;

import app.util.AppUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.view.cstmview.CstmShapeTextView;
import com.dorvinix.baselibrary.view.cstmview.HorizonStackImageView;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

@Metadata(d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fJ\u000e\u0010\r\u001a\u00020\n2\u0006\u0010\u000e\u001a\u00020\f\u00a8\u0006\u000f"}, d2 = {"Lcom/dorvinix/act/cstmview/ActIntroItemView;", "Landroid/widget/RelativeLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "setDataWithModel", "", "model", "Lcom/dorvinix/baselibrary/model/BaseActModel;", "setSignUpInfo", "actModel", "act_release"}, mv = {1, 1, 16})
public final class ActIntroItemView extends RelativeLayout {
    public HashMap viewCache;

    // Looks up a child view by id, caching the result.
    public <T extends View> T getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return (T) view;
    }

    public View _$_findCachedViewById(int i) {
        return getCachedView(i);
    }

    public ActIntroItemView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ActIntroItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ActIntroItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        LayoutInflater.from(context).inflate(R.layout.act_list_item_view, this, true);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ActIntroItemView);
        if (obtainStyledAttributes.getBoolean(R.styleable.ActIntroItemView_title_marquee, false)) {
            TextView textView = (TextView) getCachedView(R.id.actListTitle);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "actListTitle");
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            TextView textView2 = (TextView) getCachedView(R.id.actListTitle);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "actListTitle");
            textView2.setSelected(true);
        }
        obtainStyledAttributes.recycle();
    }

    public ActIntroItemView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final void setDataWithModel(BaseActModel baseActModel) {
        if (baseActModel == null) {
            Intrinsics.checkNotNullParameter(null, "model");
            throw null;
        }
        ((ActIntroItemUserView) getCachedView(R.id.actIntroUserInfo)).setDataWithUserModel(baseActModel.getUser());
        ImageView imageView = (ImageView) getCachedView(R.id.actIntroCoverImg);
        Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "actIntroCoverImg");
        String realCoverImage = baseActModel.getRealCoverImage();
        Application application = AppHolder.application;
        if (application == null) {
            // Falls back to the running application obtained from ActivityThread.
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                Object currentApplication = activityThreadClass.getMethod("getApplication").invoke(activityThread);
                if (currentApplication == null) {
                    throw new NullPointerException("u should init 'KT Utils Code' first");
                }
                application = (Application) currentApplication;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (application == null) {
                throw new NullPointerException("u should init 'KT Utils Code' first");
            }
        }
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mApplication");
            throw null;
        }
        GlideRequests glideRequests = AppUtils.glideWith(application);
        Intrinsics.checkExpressionValueIsNotNull((Object) glideRequests, "GlideApp.with(KtUtilCode.app)");
        ImageLoaderKt.loadImageDefault$default(imageView, realCoverImage, 0, glideRequests, null, 10);
        TextView textView = (TextView) getCachedView(R.id.actListTitle);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "actListTitle");
        textView.setText(baseActModel.getTitle());
        TextView textView2 = (CstmShapeTextView) getCachedView(R.id.actListType);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "actListType");
        textView2.setText(baseActModel.getActivityType().getName());
        TextView textView3 = (TextView) getCachedView(R.id.actListPayWay);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "actListPayWay");
        textView3.setText(CommonUtilsKt.buildPriceTextPerPerson(baseActModel.getPayWay(), baseActModel.getFee()));
        TextView textView4 = (TextView) getCachedView(R.id.actListActDate);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "actListActDate");
        textView4.setText(AppUtils.formatDateRange(baseActModel.getBeginTime(), baseActModel.getEndTime()));
        TextView textView5 = (TextView) getCachedView(R.id.actListActSignEnd);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView5, "actListActSignEnd");
        StringBuilder sb = new StringBuilder();
        sb.append("报名截止：");
        sb.append(AppUtils.formatDate(baseActModel.getSignUpEndTime(), "yyyy.MM.dd HH:mm"));
        String sb2 = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) sb2, "StringBuilder().apply(builderAction).toString()");
        textView5.setText(sb2);
        setSignUpInfo(baseActModel);
        if (!StringsKt.isBlank(baseActModel.getDistance()) && !StringsKt.isBlank(baseActModel.getAddress())) {
            TextView textView6 = (TextView) getCachedView(R.id.actLocation);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView6, "actLocation");
            StringBuilder sb3 = new StringBuilder();
            sb3.append(baseActModel.getAddress());
            sb3.append("  ");
            sb3.append(CommonUtilsKt.distanceToCurrentLocation(baseActModel.getLatitude(), baseActModel.getLongitude()));
            String sb4 = sb3.toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) sb4, "StringBuilder().apply(builderAction).toString()");
            textView6.setText(sb4);
        }
    }

    public final void setSignUpInfo(BaseActModel baseActModel) {
        if (baseActModel == null) {
            Intrinsics.checkNotNullParameter(null, "actModel");
            throw null;
        }
        ((HorizonStackImageView) getCachedView(R.id.actListHeadList)).setAvatarUrls(baseActModel.getMember());
        TextView textView = (TextView) getCachedView(R.id.actIntroApplyNum);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "actIntroApplyNum");
        StringBuilder sb = new StringBuilder();
        sb.append(baseActModel.getAlreadyAttendNumber());
        sb.append("/");
        sb.append(baseActModel.getMaxMembersNum());
        sb.append("(报名人数)");
        String sb2 = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) sb2, "StringBuilder().apply(builderAction).toString()");
        textView.setText(sb2);
    }
}
