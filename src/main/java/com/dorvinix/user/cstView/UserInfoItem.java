/*
 * Builds one settings-style row from XML attributes: a title at the start, an optional arrow at
 * the end, one right-side view chosen by rightType (text, avatar or plain image) and an optional
 * bottom divider. Every child is created through a Kotlin lazy on first getter access and then
 * reused, so the constructor and the public setters all work on the same instances. The
 * constructor reads the attributes into fields, recycles the array and then adds the children. The
 * right view's relative rules depend on the ids that the title and arrow factories assign.
 */
package com.dorvinix.user.cstView;

import app.image.load.ImageLoaderKt;
import app.util.AppUtils;
import app.common.util.DimenUtils;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvinix.rclib.RCImageView;
import com.dorvinix.user.R;

import kotlin.reflect.KProperty;

public final class UserInfoItem extends RelativeLayout {
    /**
     * One property descriptor per lazily created child, in the index order the getters use: 0
     * title, 1 arrow, 2 right text, 3 avatar, 4 right image, 5 bottom line.
     */
    public static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoItem.class), "titleTextView", "getTitleTextView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoItem.class), "arrowView", "getArrowView()Landroidx/appcompat/widget/AppCompatImageView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoItem.class), "rightTextView", "getRightTextView()Landroid/widget/TextView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoItem.class), "rcImageView", "getRcImageView()Lcom/dorvinix/rclib/RCImageView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoItem.class), "rightImageView", "getRightImageView()Landroidx/appcompat/widget/AppCompatImageView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoItem.class), "bottomLineView", "getBottomLineView()Landroid/view/View;"))};
    /**
     * Both margins are 26dp in pixels and are set at the top of the constructor, before any
     * factory can run. The title's start gap uses the start size. The end size is used by the
     * arrow and, when no arrow is shown, by the right view.
     */
    public final int marginStartSize;
    public final int marginEndSize;
    /**
     * Each Lazy builds its view on the first getValue and returns that same instance afterwards,
     * so repeated getter calls never create a second child.
     */
    public final Lazy titleTextViewDelegate;
    public final Lazy arrowViewDelegate;
    public final Lazy rightTextViewDelegate;
    public final Lazy rcImageViewDelegate;
    public final Lazy rightImageViewDelegate;
    public final Lazy bottomLineViewDelegate;
    /**
     * These start as true so that the attribute reads in the constructor fall back to true when
     * the XML leaves them out.
     */
    public boolean isShowArrow;
    public boolean isShowBottomLine;
    /**
     * Selects the right-side child: 0 text, 1 avatar, 2 plain image. Any other value adds no right
     * view.
     */
    public int rightType;
    public Drawable arrowDrawable;

    /**
     * The first call creates the title and gives it the id that the right text's END_OF rule
     * points to.
     */
    private final TextView getTitleTextView() {
        Lazy lazy = titleTextViewDelegate;
        KProperty property = propertyDelegates[0];
        return (TextView) lazy.getValue();
    }

    /**
     * The first call creates the arrow and gives it the id that the right views' START_OF rules
     * point to.
     */
    private final AppCompatImageView getArrowView() {
        Lazy lazy = arrowViewDelegate;
        KProperty property = propertyDelegates[1];
        return (AppCompatImageView) lazy.getValue();
    }

    private final TextView getRightTextView() {
        Lazy lazy = rightTextViewDelegate;
        KProperty property = propertyDelegates[2];
        return (TextView) lazy.getValue();
    }

    private final RCImageView getRcImageView() {
        Lazy lazy = rcImageViewDelegate;
        KProperty property = propertyDelegates[3];
        return (RCImageView) lazy.getValue();
    }

    private final AppCompatImageView getRightImageView() {
        Lazy lazy = rightImageViewDelegate;
        KProperty property = propertyDelegates[4];
        return (AppCompatImageView) lazy.getValue();
    }

    private final View getBottomLineView() {
        Lazy lazy = bottomLineViewDelegate;
        KProperty property = propertyDelegates[5];
        return (View) lazy.getValue();
    }

    public final void setTitle(CharSequence title) {
        this.getTitleTextView().setText(title);
    }

    /**
     * Never returns null, because a missing text becomes an empty string before the conversion.
     */
    public final String getRightText() {
        CharSequence text = this.getRightTextView().getText();
        if (text == null) {
            text = "";
        }

        return text.toString();
    }

    /**
     * The image view is only attached when rightType is 2. Calling this in any other case still
     * creates the view through its lazy, but the image is never shown.
     */
    public final void setRightImage(int res) {
        this.getRightImageView().setImageResource(res);
    }

    public final CharSequence getTitle() {
        return this.getTitleTextView().getText();
    }

    /** Lets Kotlin callers assign rightText, whose getter returns a String. */
    public final void setRightText(String text) {
        setRightText((CharSequence) text);
    }

    /**
     * A null text throws from the Kotlin parameter check, so this path only passes non-null text
     * to the view.
     */
    public final void setRightText(CharSequence text) {
        if (text == null) {
            Intrinsics.checkNotNullParameter(null, "text");
        }

        this.getRightTextView().setText(text);
    }

    /**
     * Hands the avatar view and url to the shared avatar loader, after the same null check. The
     * trailing null and 2 leave the loader's optional argument at its default.
     */
    public final void setRcImage(String url) {
        if (url == null) {
            Intrinsics.checkNotNullParameter(null, "url");
        }

        ImageLoaderKt.loadAvatar$default(this.getRcImageView(), url, null, 2);
    }

    /**
     * For construction from code, mask 6 has both the 2 and 4 bits set, so attrs becomes null and
     * defStyleAttr becomes 0.
     */
    public UserInfoItem(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 replaces only defStyleAttr with 0 and keeps the given attrs.
     */
    public UserInfoItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Bit 2 of the mask discards attrs and bit 4 discards defStyleAttr. For example, mask 4 with
     * (context, attrs, 7) ends up as (context, attrs, 0).
     */
    public UserInfoItem(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context,
                (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Order matters here. The margins must exist before any factory runs, the lazies before the
     * attribute block calls setTitle, and the title and arrow ids before the right view's rules
     * are resolved at layout.
     */
    public UserInfoItem(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
        }

        Context viewContext = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
        this.marginStartSize = DimenUtils.dp2px(viewContext, 26);
        viewContext = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
        this.marginEndSize = DimenUtils.dp2px(viewContext, 26);

        // Captures the constructor's context and reads marginStartSize from the row, so it must
        // not run before that field is set. The first run happens at setTitle during the attribute
        // reads.
        final class TitleTextViewFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                TextView view;

                view = (new TextView(context));
                view.setId(R.id.user_info_item_title);

                LayoutParams params = new LayoutParams(-2, -2);
                params.addRule(CENTER_VERTICAL);
                params.setMarginStart(marginStartSize);
                view.setLayoutParams(params);
                view.setTextSize(2, 15.0F);
                view.setTextColor(AppUtils.getColor(R.color.textColorBlack));
                return (view);
            }

            TitleTextViewFactory() {
                super(0);
            }
        }
        this.titleTextViewDelegate = LazyKt.lazy(new TitleTextViewFactory());
        // Pins the arrow to the parent's end with marginEndSize, vertically centred, and assigns
        // the id the right views align against.
        final class ArrowViewFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                AppCompatImageView view;
                view = (new AppCompatImageView(context));
                view.setId(R.id.user_info_item_arrow);

                LayoutParams params = new LayoutParams(-2, -2);
                params.addRule(CENTER_VERTICAL);
                params.addRule(ALIGN_PARENT_END);
                params.setMarginEnd(marginEndSize);
                view.setLayoutParams(params);
                view.setImageResource(R.drawable.user_info_item_arrow);
                return (view);
            }

            ArrowViewFactory() {
                super(0);
            }
        }
        this.arrowViewDelegate = LazyKt.lazy(new ArrowViewFactory());
        // The remaining four factories are separate classes. They create views without layout
        // params, except for the divider.
        this.rightTextViewDelegate = LazyKt.lazy(new RightTextViewFactory(context));
        this.rcImageViewDelegate = LazyKt.lazy(new RCImageViewFactory(context));
        this.rightImageViewDelegate = LazyKt.lazy(new RightImageViewFactory(context));
        this.bottomLineViewDelegate = LazyKt.lazy(new BottomLineViewFactory(context));
        this.isShowArrow = true;
        this.isShowBottomLine = true;
        // All attributes are read into fields, and the array is recycled before any layout
        // decision, so the branches below depend only on these fields.
        TypedArray typeArray = context.obtainStyledAttributes(
                attrs, R.styleable.UserInfoItem
        );
        this.setTitle(typeArray.getString(R.styleable.UserInfoItem_uii_title));
        this.rightType = typeArray.getInt(R.styleable.UserInfoItem_uii_right_type, 0);
        // This writes straight to the view rather than through setRightText. A missing
        // uii_right_text therefore reaches setText as null and does not trip the null check.
        this.getRightTextView().setText(typeArray.getString(R.styleable.UserInfoItem_uii_right_text));
        this.isShowArrow = typeArray.getBoolean(R.styleable.UserInfoItem_uii_isShowArrow, this.isShowArrow);
        this.isShowBottomLine = typeArray
                .getBoolean(R.styleable.UserInfoItem_uii_isShowBottomLine, this.isShowBottomLine);
        // Stays null when the attribute is absent, which selects the default arrow image below.
        this.arrowDrawable = typeArray.getDrawable(R.styleable.UserInfoItem_uii_arrow);
        typeArray.recycle();

        /* view layout */
        this.addView(this.getTitleTextView());
        LayoutParams params;
        View rightView;
        // The arrow is added only when shown. A uii_arrow drawable replaces the default image, and
        // otherwise the default resource is applied.
        if (this.isShowArrow) {
            if (this.arrowDrawable == null) {
                this.getArrowView().setImageResource(R.drawable.user_info_item_arrow);
            } else {
                this.getArrowView().setImageDrawable(this.arrowDrawable);
            }

            this.addView(this.getArrowView());
        }

        // 根据样式添加右侧 view
        switch(this.rightType) {
            // With an arrow, the text sits after the title and before the arrow, with a 16dp start
            // gap and a 14dp end gap. A long value is bounded by both neighbours instead of
            // overlapping them.
            case 0:
                if (this.isShowArrow) {
                    params = new LayoutParams(-2, -2);
                    params.addRule(CENTER_VERTICAL);

                    viewContext = this.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
                    params.setMarginStart(DimenUtils.dp2px(viewContext, 16));
                    viewContext = this.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
                    params.setMarginEnd(DimenUtils.dp2px(viewContext, 14));
                    params.addRule(END_OF, R.id.user_info_item_title);
                    params.addRule(START_OF, R.id.user_info_item_arrow);
                } else {
                    params = new LayoutParams(-2, -2);
                    params.addRule(CENTER_VERTICAL);
                    viewContext = this.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
                    params.setMarginStart(DimenUtils.dp2px(viewContext, 16));
                    params.setMarginEnd(this.marginEndSize);
                    params.addRule(ALIGN_PARENT_END);
                }
                rightView = this.getRightTextView();
                this.addView(rightView, params);
                break;
            // The avatar is a fixed 35dp square in pixels. Unlike the text it has no rule relative
            // to the title, so it is placed from the end only: 14dp before the arrow, or 26dp from
            // the parent end.
            case 1:
                if (this.isShowArrow) {
                    params = new LayoutParams(
                            DimenUtils.dp2px(this.getContext(), 35),
                            DimenUtils.dp2px(this.getContext(), 35)
                    );
                    params.addRule(CENTER_VERTICAL);
                    viewContext = this.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
                    params.setMarginEnd(DimenUtils.dp2px(viewContext, 14));
                    params.addRule(START_OF, R.id.user_info_item_arrow);
                } else {
                    params = new LayoutParams(
                            DimenUtils.dp2px(this.getContext(), 35),
                            DimenUtils.dp2px(this.getContext(), 35)
                    );
                    params.addRule(CENTER_VERTICAL);
                    params.addRule(ALIGN_PARENT_END);
                    params.setMarginEnd(this.marginEndSize);
                }

                rightView = this.getRcImageView();
                this.addView(rightView, params);
                break;
            // The plain image wraps its content and follows the same end-only placement as the
            // avatar.
            case 2:
                if (this.isShowArrow) {
                    params = new LayoutParams(-2, -2);
                    params.addRule(CENTER_VERTICAL);
                    viewContext = this.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
                    params.setMarginEnd(DimenUtils.dp2px(viewContext, 14));
                    params.addRule(START_OF, R.id.user_info_item_arrow);
                } else {
                    params = new LayoutParams(-2, -2);
                    params.addRule(CENTER_VERTICAL);
                    params.addRule(ALIGN_PARENT_END);
                    params.setMarginEnd(this.marginEndSize);
                }

                rightView = this.getRightImageView();
                this.addView(rightView, params);
                break;
        }

        // The divider is added last with the params its factory set: aligned to the bottom and
        // inset 23dp on each side.
        if (this.isShowBottomLine) {
            this.addView(this.getBottomLineView());
        }

    }
}
