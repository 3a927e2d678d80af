/*
 * Builds the MyHandler for a BannerRecyclerView the first time its lazy mHandler delegate is read,
 * passing that view for the handler to hold weakly.
 */
package app.banner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 懒加载时创建mHandler
public final class HandlerInitializer extends Lambda implements Function0 {
    public final BannerRecyclerView owner;

    @Override
    public Object invoke() {
        return new BannerRecyclerView.MyHandler(this.owner);
    }

    public HandlerInitializer(BannerRecyclerView bannerView) {
        super(0);
        this.owner = bannerView;
    }
}
