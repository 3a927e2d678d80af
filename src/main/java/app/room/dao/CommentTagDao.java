/*
 * Declares comment-tag storage by type: observing one type's tags as LiveData, deleting a type's
 * tags, and inserting a batch.
 */
package app.room.dao;

import androidx.lifecycle.LiveData;

import com.dorvinix.baselibrary.room.model.CommentTagModel;

import java.util.List;

public abstract class CommentTagDao {
    public abstract LiveData<List<CommentTagModel>> getCommentTagsByType(String tagType);

    public abstract void deleteByType(String tagType);

    public abstract void insert(java.util.List<CommentTagModel> tags);
}
