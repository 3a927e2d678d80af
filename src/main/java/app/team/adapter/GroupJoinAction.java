/*
 * Kotlin one-argument click action for a group the user already belongs to; it ignores its
 * argument and asks the adapter's listener, when one is set, to show messages for the group's
 * getImTid() value.
 */
package app.team.adapter;

import com.dorvinix.baselibrary.model.BaseGroupModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupJoinAction extends Lambda implements Function1 {
    public GroupJoinAction(GroupListAdapter adapter, BaseGroupModel group, int position) {
        super(1);
        this.adapter = adapter;
        this.group = group;
    }

    public final GroupListAdapter adapter;
    public final BaseGroupModel group;

    @Override
    public Object invoke(Object it) {
        // Looked up on each tap, so a listener set after binding still applies.
        ButtonActionCallback listener = this.adapter.getListener();
        if (listener != null) {
            listener.showMessage(this.group.getImTid());
        }
        return Unit.INSTANCE;
    }
}
