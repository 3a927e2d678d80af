/*
 * Shows a list of items in a bubble dialog that points at a clicked view. setBubbleItems fills a
 * lazily inflated container with one tappable text row per item, using the subclass's
 * getBubbleTitle for the text. showBubbleDialog stores the callback and anchor view, then shows
 * the dialog. When a row is tapped, it reads the stored callback at that moment, passes it the
 * row's index and item, and then dismisses the dialog. The same root view is reused across calls,
 * so rows can be rebuilt before each show.
 */
package app.base.ui.widget;

import app.common.util.DimenUtils;
import kotlin.LazyKt;

import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorvinix.baselibrary.R;

import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

/**
 * 弹出气泡列表对话框
 */
public abstract class BubbleListDialog<M> extends BubbleDialog {

    /**
     * Holds the content view, which RootViewFactory inflates on the first getRootView call; later
     * calls return that same view.
     */
    public final Lazy rootViewHolder;

    public BubbleListDialog(Context mContext) {
        super(mContext);
        if (mContext == null) {
            Intrinsics.checkNotNullParameter(null, "mContext");
            throw null;
        }
        // This must be assigned before getRootView is called below, because getRootView reads this
        // holder.
        rootViewHolder = LazyKt.lazy(new RootViewFactory(mContext));
        BubbleLayout bubbleLayout = new BubbleLayout(mContext);
        Context context = bubbleLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The corners are rounded by 3dp and the pointer is 10dp long, both converted to pixels
        // for the bubble's context.
        bubbleLayout.setBubbleRadius(DimenUtils.dp2px(context, 3));
        Context context2 = bubbleLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        bubbleLayout.setLookLength(DimenUtils.dp2px(context2, 10));
        bubbleLayout.setBubbleColor(AppUtils.getColor(R.color.appRed));
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }

        // Calling getRootView here inflates the layout during construction, so the dialog's added
        // view is the same container that setBubbleItems fills later.
        mAddView = getRootView();
        mBubbleLayout = bubbleLayout;
        BubbleDialog.Position[] positions = {BubbleDialog.Position.BOTTOM};

        // A single non-null position is stored as the fixed position; otherwise the array is kept
        // as candidates. Because the array here holds only BOTTOM, the first branch is always
        // taken.
        if (positions.length == 1 && positions[0] != null) {
            mPosition = positions[0];
        } else {
            mPositions = positions;
        }
    }
    /**
     * Set by showBubbleDialog and read only when a row is tapped, so the row listeners use the
     * most recently supplied callback.
     */
    public Function2<? super Integer, ? super M, Unit> bubbleCallback;
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BubbleListDialog.class), "rootView", "getRootView()Landroid/view/View;"))};


    /**
     * Rebuilds the rows from datas, matching icons by index. A null or empty leftDrawables gives
     * no icons. A shorter list leaves the later rows without one: for example, 3 items and 2
     * drawables means the third row has no icon.
     */
    public final void setBubbleItems(final List<? extends M> datas, List<Integer> leftDrawables) {
        if (datas == null) {
            Intrinsics.checkNotNullParameter(null, "datas");
            throw null;
        }

        ((LinearLayoutCompat) getRootView().findViewById(R.id.bubbleListContainer)).removeAllViews();

        int index = 0;

        Iterator<? extends M> iterator = datas.iterator();

        while (iterator.hasNext()) {

            M item = iterator.next();

            ViewGroup group = (LinearLayoutCompat) getRootView().findViewById(R.id.bubbleListContainer);

            TextView textView = new TextView(getContext());

            Context textViewContext = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(textViewContext, "context");
            // Each row gets 6dp of padding on the left and right and 8dp on the top and bottom.
            int left = DimenUtils.dp2px(textViewContext, 6);

            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int top = DimenUtils.dp2px(context, 8);

            Context context2 = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            int right = DimenUtils.dp2px(context2, 6);

            Context context3 = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            int bottom = DimenUtils.dp2px(context3, 8);

            textView.setPadding(left, top, right, bottom);
            if (leftDrawables != null && !leftDrawables.isEmpty()) {
                if (index < leftDrawables.size()) {
                    int leftArrowViewId = leftDrawables.get(index);
                    AppUtils.setLeftDrawable(textView, AppUtils.getDrawable(leftArrowViewId));
                }
            }

            // 17 is the value of Gravity.CENTER, which centres the text both horizontally and
            // vertically.
            textView.setGravity(17);
            textView.setTextSize(13.0f);
            textView.setText(getBubbleTitle(item));
            // The index is captured per row, so each listener reports its own position. The item
            // is looked up with datas.get when the row is tapped, not copied now.
            final int position = index;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Function2<? super Integer, ? super M, Unit> callback = bubbleCallback;
                    // With no callback set, a tap only dismisses the dialog.
                    if (null != callback) {
                        Unit result = (Unit) callback.invoke(position, datas.get(position));
                    }
                    dismiss();
                }
            });
            group.addView(textView);
            index++;
        }
    }

    /**
     * Returns the lazily inflated content view; the first call triggers the inflation.
     */
    public final View getRootView() {
        Lazy lazy = rootViewHolder;
        KProperty p0 = delegatedProperties[0];
        return (View) lazy.getValue();
    }


    /**
     * Both arguments are required. The anchor's on-screen location is recorded before showing so
     * that the bubble can point at it.
     */
    public final void showBubbleDialog(View clickView, Function2<? super Integer, ? super M, Unit> callback) {
        if (clickView == null) {
            Intrinsics.checkNotNullParameter(null, "clickView");
            throw null;
        }
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }

        bubbleCallback = callback;
        mClickedView = clickView;
        mClickedView.getLocationOnScreen(clickedViewLocation);
        // The position and pointer are recalculated for the new anchor only when the base dialog's
        // global layout listener is already set; otherwise the dialog is shown without this step.
        if (null != mOnGlobalLayoutListener) {
            onAutoPosition();
            setLook();
            dialogPosition();
        }
        show();
    }

    /**
     * Gives the text shown on the row for one item.
     */
    public abstract String getBubbleTitle(M item);


}
