/*
 * Keeps the group list's info header in step with a query result. For a result with items, the
 * header is reset, filled with the items and the totalElements count, put at index 0 of the
 * adapter, and the header state is updated, in that order. A null or empty item list removes the
 * header instead, and a null result changes nothing.
 */
package app.group.action;

import app.api.error.ActListResult;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import com.dorvinix.act.view.group.GroupListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GroupListResultAction extends Lambda implements Function2 {
    public final GroupListOwner outer;

    public GroupListResultAction(GroupListOwner groupListOwner) {
        super(2);
        this.outer = groupListOwner;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        ActListResult actListResult = (ActListResult) o;
        if (actListResult != null) {
            // the info header is shown only while the result has items
            if (!(actListResult.content == null || actListResult.content.isEmpty())) {
                GroupListActivity.resetHeader(this.outer.outer);
                this.outer.outer.getInfoHeader().setData(actListResult.content, actListResult.totalElements);
                // Index 0 puts the info header ahead of any other header view.
                this.outer.outer.getMAdapter().addHeaderView(this.outer.outer.getInfoHeader(), 0, true);
                this.outer.outer.updateHeaderState();
            } else {
                GroupListActivity.adapterOf(this.outer.outer).removeHeaderView(this.outer.outer.getInfoHeader());
            }
        }
        return Unit.INSTANCE;
    }
}
