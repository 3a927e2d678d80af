/*
 * Handles the result of a COS delete request. On success it logs, then clears every row through
 * the garbage-file DAO on a GlobalScope coroutine, away from the calling thread.
 */
package app.update.tools

import app.core.Logger
import app.room.dao.CosGarbageFileDaoImpl
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.dorvinix.baselibrary.room.DatabaseFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteCosResultListener : CosXmlResultListener {

    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
        Logger.log("COS文件删除成功", tag = "DeleteCosWorker")
        GlobalScope.launch {
            // The cast requires the DAO to be a CosGarbageFileDaoImpl; otherwise a
            // ClassCastException is thrown inside the coroutine.
            val d = DatabaseFactory.getInstance().cosGarbageFileDao() as CosGarbageFileDaoImpl
            d.deleteAll()
        }
    }

    override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {

    }
}
