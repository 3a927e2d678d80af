package app.room.dao;

import com.dorvinix.baselibrary.room.model.CosGarbageFileModel;

import java.util.List;

/**
 * Declares bulk insert and full read of CosGarbageFileModel rows.
 * Inserts and reads file paths kept in t_cos_garbage_file.
 */
public abstract class CosGarbageFileDao {

    public abstract void insertCosGarbageFiles(List<CosGarbageFileModel> list);

    public abstract List<CosGarbageFileModel> getCosGarbageFiles();

    public abstract void deleteAll();

}
