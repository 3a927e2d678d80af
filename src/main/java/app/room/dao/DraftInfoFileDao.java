/*
 * Declares storage for file paths tied to a draft id: a lookup by that id and a bulk insert.
 */
package app.room.dao;

import com.dorvinix.baselibrary.room.model.ActDraftInfoFile;

import java.util.List;

public abstract class DraftInfoFileDao {

    public abstract List<ActDraftInfoFile> getFilesByActId(int actId);

    public abstract void insert(java.util.List<ActDraftInfoFile> files);
}
