// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_group_mem_list (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.activity_group_mem_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorvinix.act.R
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import com.dorvinix.titlebarlib.CustomTitleBar

/**
 * Found again on each read, while the plugin caches views found in Kotlin activities.
 */
val Activity.teamMemListTitleBar: CustomTitleBar get() = findViewById(R.id.teamMemListTitleBar)
val Activity.teamMemsSearchBar: OneKeyClearEditText get() = findViewById(R.id.teamMemsSearchBar)
val Activity.teamMemsRefreshView: CstmSmartRefreshLayout get() = findViewById(R.id.teamMemsRefreshView)
val Activity.teamMemsRecyclerView: RecyclerView get() = findViewById(R.id.teamMemsRecyclerView)
