package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActApplyPersonListActivity;

/**
 * The applicants page that the row callbacks reach through OuterRefHolder.outer.
 */
public final class GroupMemListOwner {
    public final ActApplyPersonListActivity activity;

    public GroupMemListOwner(ActApplyPersonListActivity activity) {
        this.activity = activity;
    }
}
