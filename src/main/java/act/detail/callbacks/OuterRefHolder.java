package act.detail.callbacks;

import app.team.adapter.ApplyActionHandler;

/**
 * Gives the nested callbacks access to the activity through outer.
 */
public final class OuterRefHolder implements ApplyActionHandler {
    public final GroupMemListOwner outer;

    public OuterRefHolder(GroupMemListOwner o) {
        this.outer = o;
    }
}
