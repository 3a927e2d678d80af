package app.group.action;

import com.dorvinix.act.view.group.GroupListActivity;

/** The group list whose header shows the user's own groups. */
public final class GroupListOwner {
    public final GroupListActivity outer;

    public GroupListOwner(GroupListActivity outer) {
        this.outer = outer;
    }
}
