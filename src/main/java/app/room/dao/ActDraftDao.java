/*
 * Declares the three draft operations: read one draft, clear all drafts, and insert or replace a
 * draft.
 */
package app.room.dao;

import com.dorvinix.baselibrary.room.model.ActDraftModel;

public abstract class ActDraftDao {

    public abstract ActDraftModel getDraft();

    public abstract void deleteAll();

    public abstract void insert(ActDraftModel draft);
}
