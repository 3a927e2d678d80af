/*
 * Turns comment tags into views for a flexbox tag group and mirrors the user's choices into the
 * publish model's organizer tag ids. Views come from ActWriteCommentActivity.buildCommentTagView,
 * using the owner's activity and the tag's content. onItemChecked adds the tag id to that list and
 * onItemSelected removes it.
 */
package act.detail.callbacks;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.dorvinix.act.view.detail.ActWriteCommentActivity;
import com.dorvinix.baselibrary.room.model.CommentTagModel;

import java.util.List;

import app.flexbox.tag.TagAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class OrganizerTagAdapter extends TagAdapter<CommentTagModel> {
    
    /**
     * Callback holding the activity that supplies the context for building views and also the
     * comment publish model.
     */
    public final ActWriteCommentActivity.OrganizerTagsCallback owner;

    @Override
    public View getView(FlexboxLayout parent, int position, CommentTagModel t) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
        }
        if (t == null) {
            Intrinsics.checkParameterIsNotNull(t, "t");
        }
        return ActWriteCommentActivity.buildCommentTagView(this.owner.activity, t.getContent());
    }

    @Override
    public void onItemChecked(CommentTagModel data, int position, View view, Boolean isChecked) {
        // isChecked is never read here, so a null value passes without error.
        if (data == null) {
            Intrinsics.checkParameterIsNotNull(data, "data");
        }
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
        this.owner.activity.getCommentPublishModel2().getOrganizerTagIds().add(data.getCommentTagId());
    }

    @Override
    public void onItemSelected(CommentTagModel data, int position, View view) {
        if (data == null) {
            Intrinsics.checkParameterIsNotNull(data, "data");
        }
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
        this.owner.activity.getCommentPublishModel2().getOrganizerTagIds().remove(data.getCommentTagId());
    }

    /**
     * Only the first list is passed to TagAdapter as the tag data.
     */
    public OrganizerTagAdapter(List list, ActWriteCommentActivity.OrganizerTagsCallback owner2, List list2) {
        super(list);
        this.owner = owner2;
    }
}
