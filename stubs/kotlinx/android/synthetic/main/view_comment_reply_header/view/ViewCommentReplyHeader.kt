// Stand-in for the kotlinx.android.synthetic accessors of layout view_comment_reply_header on View receivers (the plugin does not exist for Kotlin 2).
package kotlinx.android.synthetic.main.view_comment_reply_header.view

import android.view.View
import android.widget.TextView
import com.dorvinix.rclib.RCImageView
import com.dorvinix.video.R

val View.commentAvatar: RCImageView get() = findViewById(R.id.commentAvatar)
val View.commentName: TextView get() = findViewById(R.id.commentName)
val View.commentContent: TextView get() = findViewById(R.id.commentContent)
val View.addTime: TextView get() = findViewById(R.id.addTime)
