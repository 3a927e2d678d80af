// Stand-in for the kotlinx.android.synthetic accessors of layout user_fragment_mine_favorites_act (the plugin does not exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_fragment_mine_favorites_act

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvinix.act.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Throws when the fragment has no view, where the plugin's accessor returns null.
 */
val Fragment.mRefreshLayout: SmartRefreshLayout get() = view!!.findViewById(R.id.mRefreshLayout)
val Fragment.mRecyclerView: RecyclerView get() = view!!.findViewById(R.id.mRecyclerView)
val Fragment.editLayout: LinearLayout get() = view!!.findViewById(R.id.editLayout)
val Fragment.selectAllTv: TextView get() = view!!.findViewById(R.id.selectAllTv)
val Fragment.deleteTv: TextView get() = view!!.findViewById(R.id.deleteTv)
