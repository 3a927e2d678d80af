package app.group.action;

import com.dorvinix.act.view.group.GroupAddActivity;

/** The create-group screen whose new group the creation callback reports. */
public final class LoginActivityRef {
    public final GroupAddActivity activity;

    public LoginActivityRef(GroupAddActivity activity) {
        this.activity = activity;
    }
}
