// Stand-in for the kotlin-android-extensions synthetic accessors of layout user_activity_user_avatar (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_activity_user_avatar

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R

val Activity.fackView: TextView get() = findViewById(R.id.fackView)
val Activity.titleBar: CustomTitleBar get() = findViewById(R.id.titleBar)
val Activity.photoView: ImageView get() = findViewById(R.id.photoView)
