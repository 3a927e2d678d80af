/*
 * Two-argument callback that opens navigation to the activity's location. The first argument picks
 * a map type by string id. The captured ActDetailModel supplies latitude and longitude, which go
 * to AppUtils.navigateByType together with the fragment's activity context.
 */
package act.detail.callbacks;

import com.dorvinix.act.model.ActDetailModel;
import com.dorvinix.act.view.detail.ActDetailDescFragmentNew;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToMapAction extends Lambda implements Function2 {
    public final ActDetailModel detailModel;
    public final ActDetailDescFragmentNew fragment;

    public NavigateToMapAction(ActDetailModel actDetailModel, ActDetailDescFragmentNew actDetailDescFragmentNew) {
        super(2);
        this.detailModel = actDetailModel;
        this.fragment = actDetailDescFragmentNew;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        String str = (String) o;
        String str2 = (String) o1;
        // Both arguments must be non-null and the checks throw otherwise, even though the second
        // argument is never read.
        Intrinsics.checkParameterIsNotNull(str, "id");
        Intrinsics.checkParameterIsNotNull(str2, "<anonymous parameter 1>");
        // String ids map to integer map types: "0" gives 0, "1" gives 1 and "2" gives 2. Any other
        // id, such as "3", falls through, opens nothing and still returns Unit.
        if (Intrinsics.areEqual((Object) str, (Object) "0")) {
            // Each branch passes the same latitude and longitude; only the map type differs.
            AppUtils.navigateByType(ActDetailDescFragmentNew.getActivityContext(this.fragment), 0, this.detailModel.getLatitude(), this.detailModel.getLongitude());
        } else if (Intrinsics.areEqual((Object) str, (Object) "1")) {
            AppUtils.navigateByType(ActDetailDescFragmentNew.getActivityContext(this.fragment), 1, this.detailModel.getLatitude(), this.detailModel.getLongitude());
        } else if (Intrinsics.areEqual((Object) str, (Object) "2")) {
            AppUtils.navigateByType(ActDetailDescFragmentNew.getActivityContext(this.fragment), 2, this.detailModel.getLatitude(), this.detailModel.getLongitude());
        }
        return Unit.INSTANCE;
    }
}
