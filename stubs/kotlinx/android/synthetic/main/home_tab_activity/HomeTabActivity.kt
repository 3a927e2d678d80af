// Stand-in for the kotlin-android-extensions synthetic accessors of layout home_tab_activity (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.home_tab_activity

import android.app.Activity
import android.widget.TextView
import com.dorvinix.act.R
import com.google.android.material.bottomnavigation.BottomNavigationView

val Activity.homeNavView: BottomNavigationView get() = findViewById(R.id.homeNavView)
val Activity.pubTv: TextView get() = findViewById(R.id.pubTv)
val Activity.addTv: TextView get() = findViewById(R.id.addTv)
