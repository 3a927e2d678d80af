/*
 * Abstract contract for reading all, clearing, and bulk-inserting PayWay rows, implemented by
 * PayWayDaoImpl.
 */
package app.room.dao;

import com.dorvinix.baselibrary.room.model.PayWay;

import java.util.List;

public abstract class PayWayDao {
    public abstract List<PayWay> getAll();

    public abstract void deleteAll();

    public abstract void insert(java.util.List<PayWay> payWays);
}
