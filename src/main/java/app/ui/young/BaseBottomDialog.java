/*
 * Base DialogFragment whose subclasses supply a layout. Once the activity exists, the dialog is
 * made non-cancelable and its window gets the shape_dialog_bg background, a 280dp width and
 * wrap-content height. The subclass's view lookup cache is cleared when the view is destroyed.
 */
package app.ui.young;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorvinix.video.R;

import app.common.util.DimenUtils;

public abstract class BaseBottomDialog extends androidx.fragment.app.DialogFragment {
    public abstract int getLayoutId();

    public abstract void _$_clearFindViewByIdCache();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(getLayoutId(), viewGroup);
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Back presses and outside taps no longer close the dialog; it has to be dismissed from
        // code.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
                WindowManager.LayoutParams attributes = window.getAttributes();
                Context context = window.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                attributes.width = DimenUtils.dp2px(context, 280);
                // -2 is WRAP_CONTENT, so the height follows the layout while the width stays fixed
                // at 280dp, converted to pixels for this display.
                attributes.height = -2;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
