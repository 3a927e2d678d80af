/*
 * Turns comment tags into views for a flexbox tag group and keeps the publish model's activity tag
 * ids in step with the user's choices. Each view comes from
 * ActWriteCommentActivity.buildCommentTagView, using the owner's activity and the tag's content.
 * onItemChecked adds the tag's id to that list and onItemSelected removes it, both through the
 * same owner activity.
 */
package act.detail.callbacks;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.dorvinix.act.view.detail.ActWriteCommentActivity;
import com.dorvinix.baselibrary.room.model.CommentTagModel;

import java.util.List;

import app.flexbox.tag.TagAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTagAdapter extends TagAdapter<CommentTagModel> {
    
    /**
     * Callback object whose activity field supplies the context for building views and also the
     * comment publish model.
     */
    public final ActWriteCommentActivity.ActivityTagsCallback owner;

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
        // Unboxing makes a null isChecked throw here, before the data and view checks run.
        isChecked.booleanValue();
        if (data == null) {
            Intrinsics.checkParameterIsNotNull(data, "data");
        }
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
        this.owner.activity.getCommentPublishModel2().getActivityTagIds().add(data.getCommentTagId());
    }

    @Override
    public void onItemSelected(CommentTagModel data, int position, View view) {
        if (data == null) {
            Intrinsics.checkParameterIsNotNull(data, "data");
        }
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
        this.owner.activity.getCommentPublishModel2().getActivityTagIds().remove(data.getCommentTagId());
    }

    /**
     * Only the first list is passed to TagAdapter as the tag data.
     */
    public ActivityTagAdapter(List list, ActWriteCommentActivity.ActivityTagsCallback owner2, List list2) {
        super(list);
        this.owner = owner2;
    }
}
