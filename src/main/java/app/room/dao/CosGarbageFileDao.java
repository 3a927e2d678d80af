package app.room.dao;

import com.dorvinix.baselibrary.room.model.CosGarbageFileModel;

import java.util.List;

/**
 * Declares bulk insert and full read of CosGarbageFileModel rows.
 */
public abstract class CosGarbageFileDao {

    public abstract void insertCosGarbageFiles(List<CosGarbageFileModel> list);

    public abstract List<CosGarbageFileModel> getCosGarbageFiles();

}
