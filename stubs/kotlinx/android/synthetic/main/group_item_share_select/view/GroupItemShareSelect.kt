// Stand-in for the kotlin-android-extensions synthetic accessors of layout group_item_share_select on View receivers (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.group_item_share_select.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvinix.act.R
import com.dorvinix.rclib.RCImageView

val View.groupIcon: RCImageView get() = findViewById(R.id.groupIcon)
val View.teamTitle: TextView get() = findViewById(R.id.teamTitle)
val View.selectedFlag: ImageView get() = findViewById(R.id.selectedFlag)
