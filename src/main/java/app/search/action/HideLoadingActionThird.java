/*
 * Stops the loading animation of a button group for a GroupMemListOwner when invoked with no
 * arguments. The button content is fetched from the owner's content holder, and then its loading
 * group is stopped. A null content or group makes the call a no-op.
 */
package app.search.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonWithContent;

public final class HideLoadingActionThird extends Lambda implements Function0 {

  public final GroupMemListOwner captured;

    @Override
    public Object invoke() {
        LoadingButtonWithContent content = (LoadingButtonWithContent)this.captured.content.get();
        // A null content means there is no group to stop, so the method returns at once.
        if (content != null) {
            LoadingButtonGroup loadingGroup = content.getLoadingGroup();
            if (loadingGroup != null) {
                loadingGroup.stopLoading();
            }
        }

        return Unit.INSTANCE;
    }

    public HideLoadingActionThird(GroupMemListOwner captured) {
        super(0);
        this.captured = captured;
    }
}
