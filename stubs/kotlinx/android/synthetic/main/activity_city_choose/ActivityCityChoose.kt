// Stand-in for the kotlinx.android.synthetic accessors of layout activity_city_choose (the plugin does not exist for Kotlin 2).
package kotlinx.android.synthetic.main.activity_city_choose

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorvinix.act.R

val Activity.titleBack: ImageView get() = findViewById(R.id.titleBack)
val Activity.cityChooseList: RecyclerView get() = findViewById(R.id.cityChooseList)
