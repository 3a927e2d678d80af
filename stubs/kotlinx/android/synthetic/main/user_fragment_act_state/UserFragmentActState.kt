// Stand-in for the kotlinx.android.synthetic accessors of layout user_fragment_act_state (the plugin does not exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_fragment_act_state

import androidx.fragment.app.Fragment
import com.dorvinix.act.R
import com.dorvinix.baselibrary.view.cstmview.NestedRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Fragment.refreshLayout: SmartRefreshLayout get() = view!!.findViewById(R.id.refreshLayout)
val Fragment.recyclerView: NestedRecyclerView get() = view!!.findViewById(R.id.recyclerView)
