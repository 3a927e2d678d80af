/*
 * Sets the real-name flag for the signed-in user by running the DAO implementation's prepared
 * update statement directly, inside a database transaction that commits only if the update
 * completes.
 */
package app.user.follow.action

import app.room.dao.UserSelfInfoDaoImpl
import com.dorvinix.baselibrary.room.DatabaseFactory
import app.util.AppUtils

fun submitRealName() {
    val dao = DatabaseFactory.getInstance().userSelfInfoDao()
    val token = AppUtils.getUserId()
    val daoImpl = dao as UserSelfInfoDaoImpl
    daoImpl.__database.assertNotSuspendingTransaction()
    val statement = daoImpl.__preparedStmtOfUpdateRealName.acquire()
    daoImpl.__boolIntConverter.toInt(true)
    // Parameter 1 is bound to 1; parameter 2 gets the signed-in user id, or NULL when none is stored.
    statement.bindLong(1, 1)
    if (token == null) {
        statement.bindNull(2)
    } else {
        statement.bindString(2, token)
    }
    // 在事务中执行更新语句
    daoImpl.__database.beginTransaction()
    try {
        statement.executeUpdateDelete()
        daoImpl.__database.setTransactionSuccessful()
    } finally {
        // Ending without setTransactionSuccessful rolls the update back; the statement is released
        // in both cases so the shared prepared statement can be acquired again.
        daoImpl.__database.endTransaction()
        daoImpl.__preparedStmtOfUpdateRealName.release(statement)
    }
}
