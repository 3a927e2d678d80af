// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_group_mem_invite_list (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.activity_group_mem_invite_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorvinix.act.R
import com.dorvinix.baselibrary.view.cstmview.CstmShapeTextView
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout
import com.dorvinix.baselibrary.view.cstmview.OneKeyClearEditText
import com.dorvinix.titlebarlib.CustomTitleBar

/**
 * Looked up anew on every read, unlike the plugin, which caches views for Kotlin activities.
 */
val Activity.groupInviteMemListTitleBar: CustomTitleBar get() = findViewById(R.id.groupInviteMemListTitleBar)
val Activity.groupInviteMemsSearchBar: OneKeyClearEditText get() = findViewById(R.id.groupInviteMemsSearchBar)
val Activity.groupInviteMemsRefreshView: CstmSmartRefreshLayout get() = findViewById(R.id.groupInviteMemsRefreshView)
val Activity.groupInviteMemsRecyclerView: RecyclerView get() = findViewById(R.id.groupInviteMemsRecyclerView)
val Activity.selectMems: CstmShapeTextView get() = findViewById(R.id.selectMems)
