// Stand-in for the kotlin-android-extensions synthetic accessors of layout act_pop_act_search_filter on View receivers (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.act_pop_act_search_filter.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvinix.act.R
import com.dorvinix.act.cstmview.calendar.CstmCalendarView
import com.dorvinix.baselibrary.view.cstmview.tag.TagFlowLayout

val View.priceFlowLayout: TagFlowLayout get() = findViewById(R.id.priceFlowLayout)
val View.dateFlowLayout: TagFlowLayout get() = findViewById(R.id.dateFlowLayout)
val View.popCalendarView: LinearLayout get() = findViewById(R.id.popCalendarView)
val View.lastMonth: ImageView get() = findViewById(R.id.lastMonth)
val View.nextMonth: ImageView get() = findViewById(R.id.nextMonth)
val View.currentMonth: TextView get() = findViewById(R.id.currentMonth)
val View.calendarView: CstmCalendarView get() = findViewById(R.id.calendarView)
val View.resetBtn: TextView get() = findViewById(R.id.resetBtn)
val View.okBtn: TextView get() = findViewById(R.id.okBtn)
