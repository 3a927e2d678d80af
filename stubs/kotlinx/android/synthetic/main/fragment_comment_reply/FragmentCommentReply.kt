// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_comment_reply (the plugin does not exist for Kotlin 2).
package kotlinx.android.synthetic.main.fragment_comment_reply

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvinix.baselibrary.view.cstmview.CstmSmartRefreshLayout
import com.dorvinix.video.R

/**
 * With no Fragment view, view!! throws NullPointerException, where the plugin's accessor gives
 * null.
 */
val Fragment.titleBack: ImageView get() = view!!.findViewById(R.id.titleBack)
val Fragment.title: TextView get() = view!!.findViewById(R.id.title)
val Fragment.commentReplyRefreshView: CstmSmartRefreshLayout get() = view!!.findViewById(R.id.commentReplyRefreshView)
val Fragment.replyListView: RecyclerView get() = view!!.findViewById(R.id.replyListView)
val Fragment.replyPh: TextView get() = view!!.findViewById(R.id.replyPh)
