package app.group.action;

import com.dorvinix.act.view.group.GroupListActivity;

/** The group list whose next page is asked for. */
public final class GroupMemListOwner {
    public final GroupListActivity outer;

    public GroupMemListOwner(GroupListActivity outer) {
        this.outer = outer;
    }
}
