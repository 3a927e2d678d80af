// Stand-in for the kotlinx.android.synthetic accessors of layout user_activity_last_browse (the plugin does not exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_activity_last_browse

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorvinix.act.R
import com.dorvinix.titlebarlib.CustomTitleBar

val Activity.titleBar: CustomTitleBar get() = findViewById(R.id.titleBar)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
