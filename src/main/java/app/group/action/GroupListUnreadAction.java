/*
 * Shows the group-news unread count on the group list's message view when an unread-message result
 * arrives. A null result is skipped and the icon stays as it was. Otherwise getGroupNewsTotal is
 * passed to setMsgIcon on the activity's message view.
 */
package app.group.action;

import com.dorvinix.act.model.UnReadMessageModel;
import com.dorvinix.act.view.group.GroupListActivity;
import com.dorvinix.act.view.group.GroupListActivity.GroupListSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GroupListUnreadAction extends Lambda implements Function2 {
    public final GroupListSettings activity;

    public GroupListUnreadAction(GroupListSettings groupListSettings) {
        super(2);
        this.activity = groupListSettings;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        UnReadMessageModel unReadMessageModel = (UnReadMessageModel) o;
        if (unReadMessageModel != null) {
            GroupListActivity.msgViewOf(this.activity.outer).setMsgIcon(unReadMessageModel.getGroupNewsTotal());
        }
        return Unit.INSTANCE;
    }
}
