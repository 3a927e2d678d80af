/*
 * Handles a page of home recommendations. The follow status of each item's user is formatted
 * first. A refresh page is also handed to a background coroutine on the IO dispatcher, and the
 * list is then shown. A null result changes nothing.
 */
package app.home.baseinfo.coroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.api.error.ActListResult;
import com.dorvinix.act.model.ActHomeRecommendModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HomeRecommendRefreshCallback extends Lambda implements Function2 {
    public final RegisterActivityRef parent;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActListResult actListResult = (ActListResult) obj;
        String str = (String) obj2;
        if (actListResult != null) {
            // Formatting runs before the launch and before the list is shown, so both work with
            // users whose follow status is already formatted.
            for (ActHomeRecommendModel userStatus : actListResult.list) {
                userStatus.getUserInfo().formatFollowStatus();
            }
            // Only pages with isRefresh set go to the IO coroutine. Other pages are only shown.
            if (actListResult.isRefresh) {
                BuildersKt.launch(this.parent.this$0, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new HomeRecommendRefreshCallback0(null, this, actListResult));
            }
            // launch returns without waiting, so the list is shown while the IO job may still be
            // running.
            ActUserClickAction.showRecommendList(this.parent.this$0, actListResult);
        }
        return Unit.INSTANCE;
    }

    public HomeRecommendRefreshCallback(RegisterActivityRef registerActivityRef) {
        super(2);
        this.parent = registerActivityRef;
    }
}
