package app.group.action;

import com.dorvinix.act.view.group.GroupListActivity;
import com.dorvinix.baselibrary.model.BaseGroupModel;

/** Joining a group from a row of the group list: the list, whether the group asks for approval, and the group. */
public final class JoinFromListTask {
    public final GroupListActivity activity;
    public final boolean agreeFlag;
    public final BaseGroupModel item;

    public JoinFromListTask(GroupListActivity activity, boolean agreeFlag, BaseGroupModel item) {
        this.activity = activity;
        this.agreeFlag = agreeFlag;
        this.item = item;
    }

    /** The join request's answer goes back to its task. */
    public static final class Callback {
        public final JoinFromListTask outer;

        public Callback(JoinFromListTask outer) {
            this.outer = outer;
        }
    }
}
