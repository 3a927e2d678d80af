/*
 * Binds one reply row, view type 2, in a multi-type list, choosing its background and bottom
 * spacing from the reply's replyType and labelling the replier. The constructor resolves an
 * Application, from AppHolder or else through the current ActivityThread. It uses that Application
 * only to convert 8 dp to pixels once, and that margin is then reused for every row bound.
 */
package app.message.notice.provider

import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.common.util.DimenUtils
import app.holder.AppHolder
import com.dorvinix.user.R
import com.dorvinix.user.model.UserMessageModel
import app.util.AppUtils
import java.lang.reflect.InvocationTargetException

class LeaveReplyProvider(actId: String) : BaseItemProvider<Any?, BaseViewHolder>() {

    private val replyMargin: Int
    override fun layout(): Int {
        return R.layout.user_item_msg_leave_reply_type
    }

    override fun viewType(): Int {
        return 2
    }

    init {
        // Falls back to the current ActivityThread's application when none has been stored yet
        val application: Application = AppHolder.application ?: run {
            // Any reflection failure is printed and falls through to the throw below, as does a
            // null application, so construction fails with NullPointerException unless an
            // Application is found.
            try {
                val activityThread = Class.forName("android.app.ActivityThread")
                val currentThread = activityThread.getMethod("currentActivityThread").invoke(null)
                val app = activityThread.getMethod("getApplication").invoke(currentThread)
                        ?: throw NullPointerException("u should init 'KT Utils Code' first")
                return@run app as Application
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            throw NullPointerException("u should init 'KT Utils Code' first")
        }
        replyMargin = DimenUtils.dp2px(application, 8)
    }


    override fun convert(helper: BaseViewHolder, item: Any?, position: Int) {
        // A null item leaves the row untouched, while an item of another type fails this cast.
        val model = item as UserMessageModel.ActivityMessage?
        if (model != null) {
            //回复的母类
            val replyContainer = helper.getView<View>(R.id.replyLayout)
            val replyType = model.replyType
            // Bit 2 of replyType decides the spacing. Types 2 and 3 have that bit and type 1 does
            // not, so a type 3 reply gets the fully rounded background plus the 8 dp gap, while a
            // type 1 reply gets the top-rounded background and no gap.
            val showDot = (model.replyType and 2) != 0
            val replyBg: Int
            when (replyType) {
                1 -> {
                    replyBg = R.drawable.user_shape_item_leave_top_round_bg
                }
                2 -> {
                    replyBg = R.drawable.user_shape_item_leave_bottom_round_bg
                }
                3 -> {
                    replyBg = R.drawable.user_shape_item_leave_round_bg
                }
                else -> {
                    replyBg = R.drawable.user_shape_item_leave_bg
                }
            }
            // The background and the margin are set on every bind, including the default and zero
            // cases, so a recycled row never keeps another reply's look.
            replyContainer.setBackgroundResource(replyBg)
            //设置子控件的间距
            if (showDot) {
                (replyContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = replyMargin
            } else {
                (replyContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
            }
            var replyNameText = model.user.nickname + " 回复："
            // When the reply comes from the signed-in user, the nickname is replaced by the self
            // label.
            if (AppUtils.getUserId() == model.user.userId) {
                replyNameText = "我 回复："
            }
            helper.setText(R.id.replyNameTv, replyNameText)
                    .setText(R.id.replyContentTv, model.content)
                    .setText(R.id.replyDateTv, AppUtils.formatTime(model.addTime))
        }
    }
}
