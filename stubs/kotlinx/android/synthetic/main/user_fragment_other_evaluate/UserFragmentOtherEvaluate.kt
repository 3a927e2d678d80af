// Stand-in for the kotlinx.android.synthetic accessors of layout user_fragment_other_evaluate (the plugin does not exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_fragment_other_evaluate

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvinix.act.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Fragment.refreshLayout: SmartRefreshLayout get() = view!!.findViewById(R.id.refreshLayout)
val Fragment.recyclerView: RecyclerView get() = view!!.findViewById(R.id.recyclerView)
