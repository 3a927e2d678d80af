/*
 * Builds a bottom-anchored sheet from a list of items. build inflates the layout, wires the cancel
 * button and title, and adds one 50dp row per item; each row reports its id and text to a
 * callback, then dismisses. build must run before the dialog is created, because onCreateDialog
 * shows the view that build stored in rootView and dismisses itself if there is none. The dialog
 * spans the full display width and uses the cancelable flag, and onDismiss runs the stored dismiss
 * callback.
 */
package app.base.ui.widget;

import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.common.util.DimenUtils;

import com.dorvinix.baselibrary.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Bottom action sheet that lists selectable items above a cancel button.
 */
public final class ActionSheetDialog extends DialogFragment {
    /**
     * Applied in onCreateDialog to both back-key cancel and outside-touch cancel; build overwrites
     * it.
     */
    public boolean dialogCancelable = true;
    public Function0<Unit> dismissCallback;
    public Context mContext;
    /**
     * Set only by build; while it is null, onCreateDialog dismisses the fragment instead of
     * showing content.
     */
    public View rootView;
    public HashMap _$_findViewCache;

    /**
     * Returns this so the call can be chained before showing. With an empty item list the sheet
     * shows only the title and cancel button, and the height cap is skipped.
     */
    public final ActionSheetDialog build(Context context, String title, List<ActionSheetItem> actionSheetItems,
            Function2<? super String, ? super String, Unit> itemClickCallback, Function0<Unit> dismissCallback,
            boolean cancelable) {
        this.mContext = context;
        this.dialogCancelable = cancelable;
        this.dismissCallback = dismissCallback;
        this.rootView = AppUtils.inflate(R.layout.toast_view_actionsheet, this.mContext);

        ((TextView) rootView.findViewById(R.id.txt_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Dismissing here still reaches onDismiss, so the dismiss callback also runs for
                // cancel.
                dismiss();
            }
        });
        ((TextView) rootView.findViewById(R.id.txtTitle)).setText(title);

        TextView titleView = (TextView) rootView.findViewById(R.id.txtTitle);
        // A null, empty or whitespace-only title hides the title view (8 is View.GONE); otherwise
        // it is shown (0 is View.VISIBLE).
        if (title == null || StringsKt.isBlank(title)) {
            titleView.setVisibility(8);
        } else {
            titleView.setVisibility(0);
        }
        if (actionSheetItems.isEmpty()) {
            return this;
        }

        int itemsCount = actionSheetItems.size();
        // Seven or more 50dp rows need at least 350dp, so the list is capped at half the real
        // display height. For example, a 2400px-tall display gives 1200px, and rows beyond that
        // scroll.
        if (itemsCount >= 7) {
            // Many items: limit the scrollable list to half of the screen height.
            ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.sLayout_content);
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            Object systemService = mContext.getSystemService("window");
            WindowManager windowManager = systemService instanceof WindowManager ? (WindowManager) systemService : null;

            // Stays 0 when the context returns no WindowManager.
            int screenHeight = 0;
            if (windowManager != null) {
                Point outPoint = new Point();
                // getRealSize measures the whole display, including system bars, not just the app
                // area.
                windowManager.getDefaultDisplay().getRealSize(outPoint);
                screenHeight = outPoint.y;
            }

            layoutParams.height = screenHeight / 2;
            ((ScrollView) rootView.findViewById(R.id.sLayout_content)).setLayoutParams(layoutParams);
        }

        for (int i = 0; i < itemsCount; ++i) {
            // Final so the click listener below captures this row's own item.
            final ActionSheetItem actionSheetItem = actionSheetItems.get(i);
            TextView textView = new TextView(context);

            textView.setText(actionSheetItem.content);
            textView.setTextSize(14.0F);
            textView.setTextColor(actionSheetItem.color);
            // 17 is Gravity.CENTER.
            textView.setGravity(17);
            textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);

            int itemHeight = DimenUtils.dp2px(mContext, 50.0F);
            // -1 is MATCH_PARENT width; the height is a fixed 50dp converted to pixels for the
            // current density.
            textView.setLayoutParams(new ViewGroup.LayoutParams(-1, itemHeight));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    // The callback is optional; the row still dismisses the sheet without it.
                    if (itemClickCallback != null) {
                        itemClickCallback.invoke(actionSheetItem.id, actionSheetItem.content);
                    }

                    dismiss();
                }
            });
            ((LinearLayout) rootView.findViewById(R.id.lLayout_content)).addView(textView);
        }

        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (rootView == null) {
            // Restored without build (a rotation or a process restore): there is nothing to show
            dismissAllowingStateLoss();
            // Returns a plain dialog so the framework still receives a non-null Dialog while the
            // dismissal proceeds.
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);

        dialog.setContentView(rootView);
        dialog.setCancelable(dialogCancelable);
        // One flag controls both, so a non-cancelable sheet closes only through its cancel button
        // or an item row.
        dialog.setCanceledOnTouchOutside(dialogCancelable);
        Window window = dialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            Object systemService = mContext.getSystemService("window");
            WindowManager windowManager = systemService instanceof WindowManager ? (WindowManager) systemService : null;

            int screenWidth = 0;
            if (windowManager != null) {
                Point outPoint = new Point();
                windowManager.getDefaultDisplay().getRealSize(outPoint);
                screenWidth = outPoint.x;
            }

            // The full display width replaces the window's default width; it is 0 if no
            // WindowManager was found.
            params.width = screenWidth;
            // 80 is Gravity.BOTTOM, which pins the sheet to the bottom of the screen.
            window.setGravity(80);
            window.setAttributes(params);
        }

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Function0<Unit> callback = dismissCallback;
        if (callback != null) {
            callback.invoke();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Immutable row description; equals and hashCode compare content, id and color, so two rows
     * with the same text, id and color are equal.
     */
    public static final class ActionSheetItem {
        public final String content;
        public final String id;
        public final int color;

        /**
         * Bit 2 of {@code defaultsMask} falls back to an empty id, bit 4 to the default text color.
         */
        public ActionSheetItem(String content, String id, int color, int defaultsMask) {
            // For example, mask 6 replaces both id and color, while mask 0 keeps the values passed
            // in.
            if ((defaultsMask & 2) != 0) {
                id = "";
            }

            if ((defaultsMask & 4) != 0) {
                color = AppUtils.getColor(R.color.textColorBlack);
            }

            this.content = content;
            this.id = id;
            this.color = color;
        }

        public ActionSheetItem(String content, String id) {
            // Mask 4 ignores the passed 0 and uses the default text color, keeping the given id.
            this(content, id, 0, 4);
        }

        @Override
        public String toString() {
            return "ActionSheetItem(content=" + this.content + ", id=" + this.id + ", color=" + this.color + ")";
        }

        @Override
        public int hashCode() {
            String text = this.content;

            int contentHash = text != null ? text.hashCode() : 0;
            // Combines the fields as (31*contentHash + idHash)*31 + color, with null fields
            // counting as 0.
            int result = 31 * contentHash;
            text = this.id;
            return (result + (text != null ? text.hashCode() : 0)) * 31 + Integer.hashCode(this.color);
        }

        @Override
        public boolean equals(Object paramObject) {
            if (!(this == paramObject)) {
                if (paramObject instanceof ActionSheetItem) {
                    ActionSheetItem other = (ActionSheetItem) paramObject;
                    return (this.content == null ? other.content == null : this.content.equals(other.content))
                            && (this.id == null ? other.id == null : this.id.equals(other.id))
                            && this.color == other.color;
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
