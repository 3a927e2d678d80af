/*
 * Reacts to a failed API call by giving the notice fragment's adapter an empty view that shows the
 * exception's message, and network errors also get a no-network drawable. The handler holds the
 * binder only so that, when invoked, it can reach the fragment, that fragment's adapter and its
 * context.
 */
package app.leavemsg.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.api.error.ApiException;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class EmptyViewHandler extends Lambda<Unit> implements Function1<ApiException, Unit> {
    public final NoticeFragment.ViewModelBinder binder;

    public EmptyViewHandler(NoticeFragment.ViewModelBinder viewModelBinder) {
        super(1);
        this.binder = viewModelBinder;
    }

    @Override
    public Unit invoke(@NotNull ApiException apiException) {
        BaseQuickAdapter adapter;
        String str = apiException.message;
        // The two branches differ only in the drawable: other errors use the createEmptyView
        // overload without an image, and network errors pass user_ic_no_network. Each branch
        // returns Unit.INSTANCE, which the Kotlin function type expects.
        if (!AppUtils.isNetworkError(apiException)) {
            adapter = NoticeFragment.adapterOf(this.binder.fragment);
            adapter.setEmptyView(AppUtils.createEmptyView(this.binder.fragment.getMContext(), str));
            return Unit.INSTANCE;
        }
        adapter = NoticeFragment.adapterOf(this.binder.fragment);
        adapter.setEmptyView(AppUtils.createEmptyView(this.binder.fragment.getMContext(), str, com.dorvinix.user.R.drawable.user_ic_no_network));
        return Unit.INSTANCE;
    }
}
