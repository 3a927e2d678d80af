/*
 * Adds a ShareDialog extension that records a share with the server. Inside scope.request it
 * builds a ShareApi client and assigns call to share, passing the dialog's object ID and type and
 * the listener's shareFlatType.
 */
package app.base.ui.widget

import app.api.service.ShareApi
import app.api.error.ApiClient
import app.api.error.request
import kotlinx.coroutines.CoroutineScope

object HomePageListAdapter {
    /**
     * 上传分享记录
     * @param shareActionListener [ShareDialog.ShareActionListener]
     */
    fun ShareDialog.addShareRecord(scope: CoroutineScope, shareActionListener: ShareDialog.ShareActionListener) {
        scope.request {
            val shareApi = ApiClient.create(ShareApi::class.java)
            // A missing or non-String value becomes an empty string rather than failing.
            val shareObjId = params["shareObjId"] as? String ?: ""// 分享数据ID
            val shareObjType = params["shareObjType"] as? String ?: ""// 分享数据类型
            // 分享记录接口
            call =
                shareApi.share(
                    shareObjId,
                    shareObjType,
                    shareActionListener.shareFlatType
                )
        }
    }
}
