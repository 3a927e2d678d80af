/*
 * Tag adapter behind the activity-type popup: it renders each PopupListModel as a tag view showing
 * its content, and when a tag becomes checked it sends a one-item list to the popup's selection
 * callback and closes the popup.
 */
package app.filter.popup;

import android.view.View;

import app.flexbox.tag.TagAdapter;
import com.google.android.flexbox.FlexboxLayout;
import kotlin.collections.CollectionsKt;

import app.util.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PopupListAdapter extends TagAdapter {
    public final ActivityTypePopupView popupView;

    @Override
    public View getView(final FlexboxLayout parent, final int position, final Object item) {
        final PopupListModel model = (PopupListModel)item;

        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else if (model == null) {
            Intrinsics.checkNotNullParameter(null, "model");
            throw null;
        }

        // The tag view uses the host context kept by the popup container, with the model's content
        // text as its label.
        return AppUtils.createTagView(this.popupView.getMContext(), model.content);
    }

    @Override
    public boolean isItemSelectable(final int position, final Object item) {
        final PopupListModel t = (PopupListModel)item;
        if (t == null) {
            Intrinsics.checkNotNullParameter(null, "t");
            throw null;
        }

        // The answer is the model's own selected flag, which ActivityTypePopupView sets from the
        // selectedId match.
        return t.getSelected();
    }

    @Override
    public void onItemSelected(final Object item, final int position, final View view) {
        // Only the null checks run here; selection handling happens in onItemChecked.
        final PopupListModel data = (PopupListModel)item;
        if (data == null) {
            Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }


    @Override
    public void onItemChecked(final Object item, final int position, final View view, final Boolean checked) {
        final PopupListModel data = (PopupListModel)item;
        // Unboxing happens before the null checks, so a null checked value throws
        // NullPointerException first.
        boolean checkBool = (boolean) checked;
        if (data == null) {
            Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else {

           // Unchecking does nothing; a check with no callback registered still dismisses the
           // popup.
           if (checkBool) {
               Function1 callback = this.popupView.getOnSelectedCallback();
               if (callback != null) {
                   callback.invoke(CollectionsKt.listOf(new PopupListModel[]{data}));
               }
               this.popupView.dismiss();
           }
        }
    }

    public PopupListAdapter(final ActivityTypePopupView popupView, final ArrayList models, final List data) {
        // Only data reaches TagAdapter; the popup reference is kept for its context, its callback
        // and dismissal.
        super(data);
        this.popupView = popupView;
    }
}
