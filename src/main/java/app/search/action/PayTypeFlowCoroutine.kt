/*
 * Loads the pay-type list on the IO dispatcher, then, back in the caller's context, fills the
 * price tag layout with a new PayWayTagAdapter and notifies its data-changed listener.
 */
package app.search.action

import com.dorvinix.act.R
import com.dorvinix.baselibrary.view.cstmview.tag.TagFlowLayout
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun SearchFilterPopupView.setPayTypeFlowAdapter() {
    val payTypeList = withContext(Dispatchers.IO) {
        PayTypeLoader.load()
    }
    findViewById<TagFlowLayout>(R.id.priceFlowLayout).apply {
        adapter = SearchFilterPopupView.PayWayTagAdapter(0, 1).apply {
            items = payTypeList
            // 通知数据已变更
            onDataChangedListener?.onChanged()
        }
    }
}
