/*
 * Base fragment that runs initView and then initListener when its view is created. When view state
 * is restored, it chooses between calling initData at the next onResume and calling the two
 * restore hooks at once.
 */
package app.ui.base.fragment;

import android.os.Bundle;
import android.view.View;

import app.base.ui.BaseView;

import kotlinx.coroutines.CoroutineScope;

/**
 * fragment基类
 */
public abstract class BaseLazyFragment extends BaseFragment implements BaseView, LoadableView, CoroutineScope {
    /**
     * Set in onViewStateRestored and cleared before initData runs, so later resumes of the same
     * view do not load again.
     */
    public boolean needInitData;

    public void restoreDataWithBundle(Bundle savedInstanceState) {
    }

    public void restoreData() {
    }

    public BaseLazyFragment(int resId) {
        super(resId);
    }

    public BaseLazyFragment() {
        this(-1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(savedInstanceState);
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android calls onViewStateRestored before onStart and onResume, so the flag is already
        // decided when this check runs.
        if (this.needInitData) {
            this.needInitData = false;
            initData();
        }
    }

    // A fresh start loads its data on resume; a restored one restores it instead.
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null) {
            this.needInitData = true;
        } else {
            this.needInitData = false;
            restoreData();
            restoreDataWithBundle(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

}
