/*
 * Handles a click on one banner row by looking up the item at the stored real index. It passes
 * that item first to the adapter's itemClickCallback, then, with the index, to selectCallback,
 * skipping either callback when it is null.
 */
package app.banner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.View;

import java.util.List;

// item点击监听类
public final class ItemClickListener implements View.OnClickListener {

    public final int position;
    public final BannerAdapter adapter;

    @Override
    public final void onClick(View view) {
        BannerAdapter bannerAdapter = this.adapter;
        // Callbacks are read when the click happens, so ones set after binding still fire.
        Function1 callback = bannerAdapter.itemClickCallback;
        if (callback != null) {
            List list = bannerAdapter.items;
            callback.invoke(list.get(this.position));
        }

        BannerAdapter bannerAdapter1 = this.adapter;
        Function2 callback2 = bannerAdapter1.selectCallback;
        if (callback2 != null) {
            List list = bannerAdapter1.items;
            callback2.invoke(list.get(this.position), this.position);
        }
    }

    public ItemClickListener(BannerAdapter bannerAdapter, int position) {
        this.adapter = bannerAdapter;
        this.position = position;
    }
}
