package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActDetailDescFragmentNew;

/** A follow or unfollow of the organizer from the description tab: the tab and the organizer's user id. */
public final class OrganizerFollowHolder {
    public final ActDetailDescFragmentNew outer;
    public final String userId;

    public OrganizerFollowHolder(ActDetailDescFragmentNew outer, String userId) {
        this.outer = outer;
        this.userId = userId;
    }
}
