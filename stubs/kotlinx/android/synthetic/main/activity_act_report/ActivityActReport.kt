// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_act_report (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.activity_act_report

import android.app.Activity
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.dorvinix.baselibrary.R
import com.dorvinix.titlebarlib.CustomTitleBar

val Activity.reportTitleBar: CustomTitleBar get() = findViewById(R.id.reportTitleBar)
val Activity.reportList: RecyclerView get() = findViewById(R.id.reportList)
val Activity.startReport: Button get() = findViewById(R.id.startReport)
