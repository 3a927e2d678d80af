package app.base.ui.widget;

import app.util.AppUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.lxj.xpopup.core.BottomPopupView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvinix.baselibrary.R;

import java.util.List;

/**
 * #屏幕底部的Dialog
 */
@SuppressLint("ViewConstructor")
@Metadata(d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0010\b\n\u0002\b\u0003\b\u0007\u0018\u00002\u00020\u0001:\u0001\u0014B\u001b\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\u0002\u0010\u0007J\b\u0010\u0011\u001a\u00020\u0012H\u0014J\b\u0010\u0013\u001a\u00020\nH\u0014R\"\u0010\b\u001a\n\u0012\u0004\u0012\u00020\n\u0018\u00010\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u0017\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0015", d2 = {"Lcom/dorvinix/baselibrary/view/cstmview/SimpleBottomDialogView;", "Lcom/lxj/xpopup/core/BottomPopupView;", "context", "Landroid/content/Context;", "items", "", "Lcom/dorvinix/baselibrary/view/cstmview/SimpleBottomDialogView$SimpleItemData;", "(Landroid/content/Context;Ljava/util/List;)V", "cancelClick", "Lkotlin/Function0;", "", "getCancelClick", "()Lkotlin/jvm/functions/Function0;", "setCancelClick", "(Lkotlin/jvm/functions/Function0;)V", "getItems", "()Ljava/util/List;", "getImplLayoutId", "", "onCreate", "SimpleItemData", "baseLibrary_release"}, mv = {1, 1, 16})
public final class SimpleBottomDialogView extends BottomPopupView {
    public Function0<Unit> cancelClick;
    public final List<SimpleItemData> items;

    @Override
    public int getImplLayoutId() {
        return R.layout.base_dialog_simple_bottom;
    }

    public final Function0<Unit> getCancelClick() {
        return this.cancelClick;
    }

    public final void setCancelClick(Function0<Unit> callback) {
        this.cancelClick = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.cancelItem)).setOnClickListener(new CancelClickListener(this));
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.itemLayout);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.base_dialog_item_height);
        int color = AppUtils.getColor(R.color.appDarkBlack);
        for (SimpleItemData simpleItemData : this.items) {
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(new FrameLayout.LayoutParams(-1, dimensionPixelSize));
            textView.setText(simpleItemData.title);
            textView.setTextSize(14.0f);
            textView.setGravity(17);
            textView.setBackgroundResource(R.drawable.item_click_white_bg);
            textView.setTextColor(color);
            textView.setOnClickListener(new ItemClickListener(simpleItemData, this));
            linearLayout.addView(textView);
        }
    }

    static final class CancelClickListener implements OnClickListener {
        final SimpleBottomDialogView dialog;

        CancelClickListener(SimpleBottomDialogView simpleBottomDialogView) {
            this.dialog = simpleBottomDialogView;
        }

        public final void onClick(View view) {
            this.dialog.dismiss();
            Function0<Unit> cancelClick = this.dialog.getCancelClick();
            if (cancelClick != null) {
                Unit unit = cancelClick.invoke();
            }
        }
    }

    public static final class ItemClickListener implements OnClickListener {
        public final SimpleItemData item;
        public final SimpleBottomDialogView dialog;

        public ItemClickListener(SimpleItemData simpleItemData, SimpleBottomDialogView simpleBottomDialogView) {
            this.item = simpleItemData;
            this.dialog = simpleBottomDialogView;
        }

        public final void onClick(View view) {
            this.item.click.invoke(view);
            this.dialog.dismiss();
        }
    }

    public final List<SimpleItemData> getItems() {
        return this.items;
    }

    public SimpleBottomDialogView(Context context, List<SimpleItemData> list) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = list;
    }

    public static final class SimpleItemData {
        public final Function1<View, Unit> click;
        public final String title;

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SimpleItemData) {
                    SimpleItemData simpleItemData = (SimpleItemData) obj;
                    if (Intrinsics.areEqual((Object) this.title, (Object) simpleItemData.title) && Intrinsics.areEqual(this.click, simpleItemData.click)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.title;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            Function1<View, Unit> function = this.click;
            if (function != null) {
                i = function.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SimpleItemData(title=");
            stringBuilder.append(this.title);
            stringBuilder.append(", click=");
            stringBuilder.append(this.click);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }

        @SuppressWarnings("unchecked")
        public SimpleItemData(String title, Function1<? super View, Unit> click) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(click, "click");
            this.title = title;
            this.click = (Function1<View, Unit>) click;
        }
    }
}
