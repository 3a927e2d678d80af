// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_group_detail (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.activity_group_detail

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorvinix.act.R
import com.dorvinix.titlebarlib.CustomTitleBar

val Activity.statusBarHolder: View get() = findViewById(R.id.statusBarHolder)
val Activity.groupDetailTitleBar: CustomTitleBar get() = findViewById(R.id.groupDetailTitleBar)
val Activity.groupDetailRecyclerView: RecyclerView get() = findViewById(R.id.groupDetailRecyclerView)
val Activity.optionButtonContainer: LinearLayout get() = findViewById(R.id.optionButtonContainer)
