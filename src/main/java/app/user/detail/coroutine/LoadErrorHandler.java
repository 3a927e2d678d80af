package app.user.detail.coroutine;

import android.view.View;

import common.utils.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvinix.user.R;

import app.api.error.ApiException;

import O0000oOo.O00oOooo_2;
import O0000oOo.O000O0oo.O00000Oo.O0000Ooo;
import O0000oOo.O000O0oo.O00000o0.O0000Oo;
import O0000oOo.O000O0oo.O00000o0.O0000Oo0;

public final class LoadErrorHandler extends O0000Oo implements O0000Ooo {
    public final ListHost host;

    @Override
    public Object invoke(Object it) {
        View view;
        ApiException error = (ApiException) it;
        if (error == null) {
            O0000Oo0.O000000o("it");
            throw null;
        } else if (host.fragment.pageInfo.getPage() == 0) {
            BaseQuickAdapter mAdapter = host.fragment.getMAdapter();
            // Network errors get the no-network image. Other errors show only the message.
            if (AppUtils.isNetworkError(error)) {
                view = AppUtils.createNoNetworkView(host.fragment.getMContext(), error.message, R.drawable.user_ic_no_network);
            } else {
                view = AppUtils.createMessageView(host.fragment.getMContext(), error.message, 0, 2);
            }
            mAdapter.setEmptyView(view);
        } else {
            host.fragment.getMAdapter().loadMoreFail();
        }
        return O00oOooo_2.O000000o;
    }

    public LoadErrorHandler(ListHost listHost) {
        super(1);
        this.host = listHost;
    }
}
