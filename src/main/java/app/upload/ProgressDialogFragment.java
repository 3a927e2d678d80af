/*
 * Shows a fixed-width dialog with a title and a progress bar, and also acts as a coroutine scope
 * that lives as long as the fragment. onDestroy cancels the job field, and onActivityCreated swaps
 * in a new job if it finds the old one cancelled, so a dialog shown again can still launch work.
 * Views come from a lazily filled id cache that is cleared when the view is destroyed. setTitle
 * and updateProgress therefore only work between onCreateView and onDestroyView.
 */
package app.upload;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.util.DimenUtils;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.JobKt;

import base.ui.dialog.BaseDialogFragment;

import com.dorvinix.baselibrary.R;

import java.util.HashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class ProgressDialogFragment extends BaseDialogFragment implements CoroutineScope {

    /**
     * This job is the whole coroutine context and no dispatcher is added, so coroutines launched
     * here run on the default dispatcher.
     */
    public Job job = JobKt.Job(null);
    /**
     * Applied only in onActivityCreated, so it must be set before the dialog is shown.
     */
    public boolean cancelable;
    /**
     * Maps view ids to looked-up views; it is cleared on view destruction so views from an old
     * layout are never reused.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        releaseViews();
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return job;
    }

    public final void setTitle(String title) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
        TextView progressTitle = (TextView) _$_findCachedViewById(R.id.progressTitle);
        Intrinsics.checkNotNullExpressionValue(progressTitle, "progressTitle");
        progressTitle.setText(title);
    }

    @Override
    public void onDestroy() {
        cancelCoroutines();
    }

    private void cancelCoroutines() {
        // Cancelling with no cause stops every child coroutine of this scope before the fragment
        // itself is destroyed.
        job.cancel((CancellationException) null);
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A job left over from an earlier lifecycle is replaced by a fresh one
        if (((JobSupport) job).isCancelled()) {
            job = JobKt.Job(null);
        }
        setCancelable(cancelable);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
                WindowManager.LayoutParams attributes = window.getAttributes();
                Context context = window.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The width is 200 dp converted to pixels, and a height of -2 is WRAP_CONTENT, so
                // the dialog grows with its content.
                attributes.width = DimenUtils.dp2px(context, 200);
                attributes.height = -2;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.dialog_loading_with_progress, viewGroup);
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        super.onAttach(context);
    }

    private void releaseViews() {
        super.onDestroyView();
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    public final void updateProgress(long progress, long max) {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // Both values are narrowed to int, so values above Integer.MAX_VALUE wrap. Max is set
        // first so progress is measured against it; for example, updateProgress(3, 10) fills 30%.
        progressBar.setMax((int) max);
        ProgressBar progressBar2 = (ProgressBar) _$_findCachedViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
        progressBar2.setProgress((int) progress);
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            // With no root view, null is returned without caching, and the callers' not-null
            // checks then throw.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
