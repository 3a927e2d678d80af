// Stand-in for the kotlin-android-extensions synthetic accessors of layout group_activity_share_select (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.group_activity_share_select

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorvinix.act.R
import com.dorvinix.baselibrary.view.cstmview.CstmShapeTextView
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout
import com.dorvinix.titlebarlib.CustomTitleBar

/**
 * Looked up anew on each access; the plugin caches found views per activity.
 */
val Activity.teamSelectListTitleBar: CustomTitleBar get() = findViewById(R.id.teamSelectListTitleBar)
val Activity.teamSelectRefreshView: CstmSmartRefreshLayout get() = findViewById(R.id.teamSelectRefreshView)
val Activity.teamSelectRecyclerView: RecyclerView get() = findViewById(R.id.teamSelectRecyclerView)
val Activity.selectTeams: CstmShapeTextView get() = findViewById(R.id.selectTeams)
