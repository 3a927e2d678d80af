/*
 * Item callback for the share selection list. It takes the tapped BaseGroupModel and its position,
 * then asks GroupShareSelectActivity to change that item's selected status on the holder's
 * activity.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupShareSelectActivity;
import com.dorvinix.baselibrary.model.BaseGroupModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupShareSelectAction extends Lambda implements Function2 {
    public final GroupShareOwner shareSelectHolder;

    public GroupShareSelectAction(GroupShareOwner holder) {
        super(2);
        shareSelectHolder = holder;
    }

    @Override
    public Object invoke(Object value, Object position) {
        BaseGroupModel baseGroupModel = (BaseGroupModel) value;
        // The position is unboxed before the model check, so a null position throws
        // NullPointerException here. A null model then throws through Kotlin's parameter check.
        int i = ((Number) position).intValue();
        if (baseGroupModel == null) {
            Intrinsics.throwParameterIsNullException("teamModel");
        }
        GroupShareSelectActivity.changeSelectedStatus(this.shareSelectHolder.activity, baseGroupModel, i);
        return Unit.INSTANCE;
    }
}
