// Stand-in for the kotlin-android-extensions synthetic accessors of layout item_apply_person (the plugin doesn't exist for Kotlin 2).
package kotlinx.android.synthetic.main.item_apply_person

import android.widget.TextView
import app.ui.cstmview.dialog.holder.ContainerViewHolder
import com.dorvinix.act.R
import com.dorvinix.baselibrary.view.cstmview.CstmShapeTextView
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup
import com.dorvinix.baselibrary.view.cstmview.UserRatingBar
import com.dorvinix.rclib.RCImageView

/**
 * Each access runs findViewById on containerView again; the plugin's accessors for view containers
 * cache found views instead.
 */
val ContainerViewHolder.headImg: RCImageView get() = containerView.findViewById(R.id.headImg)
val ContainerViewHolder.userName: TextView get() = containerView.findViewById(R.id.userName)
val ContainerViewHolder.applyNumTv: TextView get() = containerView.findViewById(R.id.applyNumTv)
val ContainerViewHolder.userScore: UserRatingBar get() = containerView.findViewById(R.id.userScore)
val ContainerViewHolder.timeTv: TextView get() = containerView.findViewById(R.id.timeTv)
val ContainerViewHolder.followerButton: LoadingButtonGroup get() = containerView.findViewById(R.id.followerButton)
val ContainerViewHolder.followerStatus: TextView get() = containerView.findViewById(R.id.followerStatus)
val ContainerViewHolder.sendMsg: TextView get() = containerView.findViewById(R.id.sendMsg)
val ContainerViewHolder.contact: CstmShapeTextView get() = containerView.findViewById(R.id.contact)
