/*
 * Row action handler for the member list. It keeps the GroupMemListOwner whose activity other
 * callbacks reach through outer.outer, and it opens a user's profile page for that activity when a
 * head is clicked.
 */
package act.detail.callbacks;

import app.team.adapter.ApplyActionHandler;
import com.dorvinix.user.view.otherDetail.OtherDetailActivity;

public final class OuterRefHolder implements ApplyActionHandler {
    public final GroupMemListOwner outer;

    public OuterRefHolder(GroupMemListOwner o) {
        this.outer = o;
    }

    /** 头像点击进入用户主页 */
    @Override
    public void onHeadClick(String userId) {
        OtherDetailActivity.Companion.start(outer.activity, userId);
    }
}
