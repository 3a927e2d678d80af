package app.user.detail.coroutine

import androidx.recyclerview.widget.RecyclerView
import com.dorvinix.baselibrary.view.cstmview.NestedRecyclerView
import com.dorvinix.user.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, then scrolls the fragment's list back to the first item.
fun UserActStateFragment.scrollToTop(): suspend CoroutineScope.() -> Unit = {
    delay(200)
    val recyclerView: RecyclerView? = view?.findViewById<NestedRecyclerView>(R.id.recyclerView)
    recyclerView?.smoothScrollToPosition(0)
}
