package app.group.action;

import com.dorvinix.act.view.group.MyGroupListActivity;

/** The user's group list whose next page is asked for. */
public final class GroupShareOwner {
    public final MyGroupListActivity activity;

    public GroupShareOwner(MyGroupListActivity activity) {
        this.activity = activity;
    }
}
