/*
 * Runs the subclass's lazyLoad at most once per fragment instance, at the first onResume after
 * onViewCreated, and replaces initData with an empty body. Neither flag is reset in onDestroyView,
 * so a view recreated on the same instance does not load again.
 */
package app.ui.base.fragment;

import android.os.Bundle;
import android.view.View;

public abstract class LazyLoadFragment extends BaseFragment {
    public boolean isLoad;
    public boolean isInit;

    public LazyLoadFragment(int resId) {
        super(resId);
    }

    public LazyLoadFragment() {
        this(-1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInit = true;
    }

    // Runs lazyLoad() once, on the first resume after the view has been created.
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (isLoad) {
            return;
        }
        // Set before lazyLoad runs, so a call that throws is not retried.
        isLoad = true;

        lazyLoad();
    }

    public abstract void lazyLoad();

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        isCanLoadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
