// Stand-in for the kotlin-android-extensions synthetic accessors of layout home_tab_fragment_home (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.home_tab_fragment_home

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvinix.act.R
import com.dorvinix.act.cstmview.HomeSearchBar
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout

val Fragment.homeListRecyclerView: RecyclerView get() = requireView().findViewById(R.id.homeListRecyclerView)
val Fragment.homeListRefreshView: CstmSmartRefreshLayout get() = requireView().findViewById(R.id.homeListRefreshView)
val Fragment.homeSearchBar: HomeSearchBar get() = requireView().findViewById(R.id.homeSearchBar)
