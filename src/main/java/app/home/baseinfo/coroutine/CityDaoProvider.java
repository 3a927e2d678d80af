/*
 * Single-argument Kotlin function that ignores its argument and returns the city DAO from the
 * shared DatabaseFactory instance. INSTANCE lets callers reuse one object instead of creating a
 * new one each time.
 */
package app.home.baseinfo.coroutine;

import com.dorvinix.baselibrary.room.DatabaseFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CityDaoProvider extends Lambda implements Function1 {
    public static final CityDaoProvider INSTANCE = new CityDaoProvider();

    @Override
    public final Object invoke(Object obj) {
        return DatabaseFactory.getInstance().cityDao();
    }

    public CityDaoProvider() {
        super(1);
    }
}
