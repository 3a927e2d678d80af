// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_video_comment_list (the plugin does not exist for Kotlin 2).
package kotlinx.android.synthetic.main.fragment_video_comment_list

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout
import com.dorvinix.video.R

/**
 * Throws NullPointerException through view!! when no view exists, where the plugin gives null.
 */
val Fragment.title: TextView get() = view!!.findViewById(R.id.title)
val Fragment.titleClose: ImageView get() = view!!.findViewById(R.id.titleClose)
val Fragment.videoCommentRefreshView: CstmSmartRefreshLayout get() = view!!.findViewById(R.id.videoCommentRefreshView)
val Fragment.commentListView: RecyclerView get() = view!!.findViewById(R.id.commentListView)
val Fragment.commentPh: TextView get() = view!!.findViewById(R.id.commentPh)
