/*
 * Expands a defaults mask into a full setEmptyStatus call, filling in each parameter whose bit is
 * set.
 */
package app.common.ui.recycler.adapter.ext

import android.graphics.drawable.Drawable
import app.common.util.DimenUtils
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter
import app.util.AppUtils
import com.dorvinix.baselibrary.R

/**
 * 列表的空视图：mask 的第 n 位为 1 时第 n 个参数取默认值（与 setEmptyStatus 的默认值相同）
 */
object EmptyViewExt {
    /**
     * For example, mask 6 (bits 2 and 4) takes the adapter's onRetryClick and the no-more-data
     * text but keeps the given drawable, colour and margins. A null status whose bit is clear
     * becomes an empty string, and marker is not read.
     */
    @JvmStatic
    fun showEmptyView(
        adapter: BaseRecyclerAdapter<*>, drawable: Drawable?, retry: (() -> Unit)?, status: String?, textColor: Int,
        marginTop: Int, edgeMargin: Int, retryBg: Int, mask: Int, marker: Any?
    ) = adapter.setEmptyStatus(
        if (mask and 1 != 0) AppUtils.getDrawable(R.drawable.list_empty_view_no_msg) else drawable,
        if (mask and 2 != 0) adapter.onRetryClick else retry,
        if (mask and 4 != 0) AppUtils.getString(R.string.no_more_data) else status ?: "",
        if (mask and 8 != 0) AppUtils.getColor(R.color.appBlack) else textColor,
        if (mask and 16 != 0) DimenUtils.dp2px(adapter.mContext, 140) else marginTop,
        if (mask and 32 != 0) 0 else edgeMargin,
        if (mask and 64 != 0) R.drawable.list_empty_retry_black_bg else retryBg
    )
}
