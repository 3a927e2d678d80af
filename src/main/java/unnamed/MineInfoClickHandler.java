/*
 * A one-argument Kotlin lambda used as a click listener on the profile screen: invoked with the
 * clicked View, it opens the matching screen or dialog from the owning MineInfoActivity. caseIndex
 * selects the item. Cases 1, 4 and 5 open ModifyInfoActivity with the item's title and right-hand
 * text and the request codes 100, 102 and 104; the avatar screen uses 101 and the phone binding
 * route 103. Case 6 checks the user's real-name flag first. The View itself is only checked for
 * null.
 */
package unnamed;

import app.user.follow.action.RealNameAuthValidator;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.user.R;
import com.dorvinix.user.cstView.UserInfoItem;
import com.dorvinix.user.view.mine.MineInfoActivity;
import com.dorvinix.user.view.mine.ModifyInfoActivity;
import com.dorvinix.user.view.mine.UserAvatarActivity;

// Click handlers of the profile items; caseIndex picks the clicked item.
public final class MineInfoClickHandler extends Lambda implements Function1 {
    public final int caseIndex;
    /**
     * Expected to be a MineInfoActivity in every case; it is cast on each call.
     */
    public final Object owner;

    public MineInfoClickHandler(int caseIndex, Object owner) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object v) {
        switch (caseIndex) {
            case 0: {
                View view = (View) v;
                if (view == null) Intrinsics.checkNotNullParameter(null, "it");
                // Passes the activity's current userInfo together with request code 101.
                UserAvatarActivity.Companion.start4((MineInfoActivity) owner,
                    ((MineInfoActivity) owner).userInfo, 101);
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) v;
                if (view == null) Intrinsics.checkNotNullParameter(null, "it");
                // The nickname item is looked up twice, once for its title, which String.valueOf
                // turns into a String (null becomes "null"), and once for its right text, which is
                // passed as returned.
                ModifyInfoActivity.companion.start((MineInfoActivity) owner,
                    String.valueOf(
                        ((UserInfoItem) ((MineInfoActivity) owner)._$_findCachedViewById(R.id.nickNameItem))
                             .getTitle()),
                     ((UserInfoItem) ((MineInfoActivity) owner)._$_findCachedViewById(R.id.nickNameItem))
                             .getRightText(), 100);
                return Unit.INSTANCE;
            }
            case 2: {
                View view = (View) v;
                if (view == null) Intrinsics.checkNotNullParameter(null, "it");
                // Opens the screen by ARouter path rather than by class, with the activity as
                // context and request code 103.
                ARouter.getInstance().build("/user/bindingPhone")
                        .navigation((MineInfoActivity) owner, 103);
                return Unit.INSTANCE;
            }
            case 3: {
                View view = (View) v;
                if (view == null) Intrinsics.checkNotNullParameter(null, "it");
                // Opens the picker dialog through a static method of the activity.
                MineInfoActivity.showPickerDialog((MineInfoActivity) owner);
                return Unit.INSTANCE;
            }
            case 4: {
                View view = (View) v;
                if (view == null) Intrinsics.checkNotNullParameter(null, "it");
                // Same steps as the nickname case, but for the real-name item, with request code
                // 102.
                ModifyInfoActivity.companion.start((MineInfoActivity) owner,
                    String.valueOf(
                        ((UserInfoItem) ((MineInfoActivity) owner)._$_findCachedViewById(R.id.realNameItem))
                             .getTitle()),
                     ((UserInfoItem) ((MineInfoActivity) owner)._$_findCachedViewById(R.id.realNameItem))
                             .getRightText(), 102);
                return Unit.INSTANCE;
            }
            case 5: {
                View view = (View) v;
                if (view == null) Intrinsics.checkNotNullParameter(null, "it");
                // Same steps again for the identity number item, with request code 104.
                ModifyInfoActivity.companion.start((MineInfoActivity) owner,
                    String.valueOf(
                        ((UserInfoItem) ((MineInfoActivity) owner)._$_findCachedViewById(R.id.identityNumItem))
                             .getTitle()),
                    ((UserInfoItem) ((MineInfoActivity) owner)._$_findCachedViewById(R.id.identityNumItem))
                             .getRightText(), 104);
                return Unit.INSTANCE;
            }
            case 6: {
                View view = (View) v;
                if (view == null) Intrinsics.checkNotNullParameter(null, "it");
                // When not yet verified, asks "Apply for real-name authentication?" with cancel
                // and confirm buttons, and a RealNameAuthValidator bound to the activity as the
                // confirm action; otherwise a toast says the user is already verified.
                if (!((MineInfoActivity) owner).userInfo.getRealName()) {
                    AppUtils.showConfirmDialog((MineInfoActivity) owner, null, "是否申请实名认证？",
                        false, "取消", null, "确定",
                        new RealNameAuthValidator((MineInfoActivity) owner));
                } else {
                    // The activity is passed as the Context for the toast.
                    AppUtils.showToast((Context) owner, (CharSequence) "您已经实名认证");
                }
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
