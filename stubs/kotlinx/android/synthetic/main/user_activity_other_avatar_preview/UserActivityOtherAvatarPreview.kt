// Stand-in for the kotlinx.android.synthetic accessors of layout user_activity_other_avatar_preview (the plugin does not exist for Kotlin 2).
package kotlinx.android.synthetic.main.user_activity_other_avatar_preview

import android.app.Activity
import android.widget.ImageView
import com.dorvinix.act.R

val Activity.previewIv: ImageView get() = findViewById(R.id.previewIv)
