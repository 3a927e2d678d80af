/*
 * Fragment that shows a loading or empty state and lets the user retry. It caches view lookups by
 * id in a map, which onDestroyView clears, and lazily resolves an ActDetailViewModel scoped to the
 * host activity. initListener wires two opposite state changes. Tapping retry switches to the
 * spinner and notifies the host through VoidCallback. Each string emitted by getComments2 switches
 * back to the empty state and shows that string. The host context must implement VoidCallback,
 * because onAttach casts it.
 */
package act.detail.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dorvinix.act.R;

import java.util.HashMap;

import act.publish.viewmodel.ActDetailViewModel;
import app.ui.base.fragment.BaseLazyFragment;
import app.image.preview.BaseActivity;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

public final class LoadingStateFragment extends BaseLazyFragment {
    /**
     * Id-to-View cache that stays null until the first lookup.
     */
    public HashMap findViewCache;
    /**
     * Set in onAttach from the host context and called when retry is tapped.
     */
    public VoidCallback listener;
    /**
     * Holds the ActDetailViewModel, which is created on the first getValue rather than in the
     * constructor.
     */
    public final Lazy viewModelDelegate;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that was not found is looked up again on every
        // call.
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // When getView returns null, nothing is cached and null is returned.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public LoadingStateFragment() {
        super(R.layout.act_fragment_loading);
        // Resolves the view model from the host activity on first use.
        final class ActDetailViewModelInit extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Passing the activity scopes the view model to it, so fragments of the same
                // activity share one instance.
                return (ActDetailViewModel) ViewModelProviders.of(LoadingStateFragment.contextOf(LoadingStateFragment.this)).get(ActDetailViewModel.class);
            }

            public ActDetailViewModelInit() {
                super(0);
            }
        }

        this.viewModelDelegate = LazyKt.lazy(new ActDetailViewModelInit());
    }

    public static final BaseActivity contextOf(LoadingStateFragment loadingStateFragment) {
        return loadingStateFragment.getMContext();
    }

    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ((TextView) _$_findCachedViewById(R.id.emptyRetry)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Retry switches to the loading state. The background is cleared, the spinner is
                // shown (0 is View.VISIBLE), the message and retry button are hidden (8 is
                // View.GONE), and then the listener's onTriggered runs.
                RelativeLayout relativeLayout = (RelativeLayout) LoadingStateFragment.this._$_findCachedViewById(R.id.emptyContainer);
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "emptyContainer");
                relativeLayout.setBackground(null);
                ProgressBar progressBar = (ProgressBar) LoadingStateFragment.this._$_findCachedViewById(R.id.loadingView);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "loadingView");
                progressBar.setVisibility(0);
                TextView textView = (TextView) LoadingStateFragment.this._$_findCachedViewById(R.id.emptyTextView);
                Intrinsics.checkExpressionValueIsNotNull(textView, "emptyTextView");
                textView.setVisibility(8);
                TextView textView2 = (TextView) LoadingStateFragment.this._$_findCachedViewById(R.id.emptyRetry);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "emptyRetry");
                textView2.setVisibility(8);
                VoidCallback listener = LoadingStateFragment.this.listener;
                if (listener != null) {
                    listener.onTriggered();
                }
            }
        });
        ((ActDetailViewModel) this.viewModelDelegate.getValue()).getComments2().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                // Each emitted string brings back the empty state. The background turns white, the
                // spinner is hidden, and the message and retry button are shown, with the string
                // set as the message text.
                RelativeLayout relativeLayout = (RelativeLayout) LoadingStateFragment.this._$_findCachedViewById(R.id.emptyContainer);
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "emptyContainer");
                relativeLayout.setBackground(AppUtils.getDrawable(R.drawable.shape_white_solid_bg));
                ProgressBar progressBar = (ProgressBar) LoadingStateFragment.this._$_findCachedViewById(R.id.loadingView);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "loadingView");
                progressBar.setVisibility(8);
                TextView textView = (TextView) LoadingStateFragment.this._$_findCachedViewById(R.id.emptyTextView);
                Intrinsics.checkExpressionValueIsNotNull(textView, "emptyTextView");
                textView.setVisibility(0);
                TextView textView2 = (TextView) LoadingStateFragment.this._$_findCachedViewById(R.id.emptyRetry);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "emptyRetry");
                textView2.setVisibility(0);
                TextView textView3 = (TextView) LoadingStateFragment.this._$_findCachedViewById(R.id.emptyTextView);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "emptyTextView");
                textView3.setText(str);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached Views so none are reused after the view hierarchy is gone.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement VoidCallback.
        this.listener = (VoidCallback) context;
    }
}
