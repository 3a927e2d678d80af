// Stand-in for the kotlin-android-extensions synthetic accessors of layout act_activity_list (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.act_activity_list

import android.app.Activity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dorvinix.act.R
import com.dorvinix.act.cstmview.popupwindow.PopupWindowMenuItem
import com.dorvinix.titlebarlib.CustomTitleBar

val Activity.actListTitleBar: CustomTitleBar get() = findViewById(R.id.actListTitleBar)
val Activity.actListViewPager: ViewPager2 get() = findViewById(R.id.actListViewPager)
val Activity.filterMenu: PopupWindowMenuItem get() = findViewById(R.id.filterMenu)
val Activity.homeSearchView: TextView get() = findViewById(R.id.homeSearchView)
