package app.room.dao;

import androidx.lifecycle.LiveData;

import com.dorvinix.baselibrary.room.model.ActSearchHistoryModel;

import java.util.List;

/**
 * Declares the search-history contract: an observable list of all entries, an insert, and clearing
 * every entry.
 */
public abstract class SearchHistoryDao {
    public abstract LiveData<List<ActSearchHistoryModel>> observeAll();

    public abstract void insert(ActSearchHistoryModel model);

    public abstract void deleteAll();
}
