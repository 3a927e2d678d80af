package com.dorvinix.act.cstmview;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorvinix.act.R;

import java.util.HashMap;

@Metadata(d1 = { "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0006\u0010\t\u001a\u00020\u0007\u00a8\u0006\n" }, d2 = { "Lcom/dorvinix/act/cstmview/RatingBarWithDescView;", "Landroid/widget/LinearLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "getScore", "act_release" }, mv = { 1, 1, 16 })
public final class RatingBarWithDescView extends LinearLayout {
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

    public final int getScore() {
        RatingBar ratingBar = (RatingBar) findCachedViewById(R.id.scoreRatingBar);
        Intrinsics.checkExpressionValueIsNotNull((Object) ratingBar, "scoreRatingBar");
        // the score counts two points per star
        return (int) (ratingBar.getRating() * ((float) 2));
    }

    public RatingBarWithDescView(Context context) {
        this(context, null, 0, 6, null);
    }

    public RatingBarWithDescView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public RatingBarWithDescView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (context != null) {
            setOrientation(0);
            setGravity(16);
            LayoutInflater.from(context).inflate(R.layout.view_ratingbar_with_desc, this, true);
            ((RatingBar) findCachedViewById(R.id.scoreRatingBar)).setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override // android.widget.RatingBar.OnRatingBarChangeListener
                public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
                    String str = "";
                    // at least one star stays selected
                    if (f == 0.0f) {
                        RatingBar ratingBar2 = (RatingBar) RatingBarWithDescView.this.findCachedViewById(R.id.scoreRatingBar);
                        Intrinsics.checkExpressionValueIsNotNull((Object) ratingBar2, "scoreRatingBar");
                        ratingBar2.setRating(1.0f);
                        return;
                    }
                    if (f == 1.0f) {
                        str = "不满意";
                    } else {
                        if (f == 2.0f) {
                            str = "一般";
                        } else {
                            if (f == 3.0f) {
                                str = "满意";
                            } else {
                                if (f == 4.0f) {
                                    str = "很满意";
                                } else {
                                    if (f == 5.0f) {
                                        str = "完美";
                                    }
                                }
                            }
                        }
                    }
                    TextView textView = (TextView) RatingBarWithDescView.this.findCachedViewById(R.id.scoreDesc);
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "scoreDesc");
                    textView.setText(str);
                }
            });
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public RatingBarWithDescView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
