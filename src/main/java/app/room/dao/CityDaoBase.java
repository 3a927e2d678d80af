/*
 * Abstract contract for reading, bulk-inserting and clearing city rows, which CityDao implements
 * against a Room database.
 */
package app.room.dao;

import com.dorvinix.baselibrary.room.model.CityModel;

import java.util.List;

public abstract class CityDaoBase {
    /**
     * Returns null when no stored city is marked as default.
     */
    public abstract CityModel getDefaultCity();

    public abstract List<CityModel> getAllCities();

    public abstract void deleteAll();

    public abstract void insert(java.util.List<CityModel> cities);
}
