/*
 * A bottom popup with a comment input and a send button. onCreate wires the send click: blank text
 * only shows a toast, and any other text clears the input, dismisses the popup and goes to
 * onComment together with the comment set through setSuperCommentModel. onShow picks the hint from
 * that comment's nickname, so the reply target must be set before showing.
 */
package app.video.comment

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import app.util.AppUtils
import com.dorvinix.video.R
import com.dorvinix.video.model.VideoCommentModel
import com.lxj.xpopup.core.BottomPopupView

/**
 * 评论输入弹窗：发送时把内容和所回复的评论交给 onComment；空白内容不发送，只提示。
 */
@SuppressLint("ViewConstructor")
class CustomEditTextBottomPopup(context: Context, private val onComment: (String, VideoCommentModel) -> Unit) :
    BottomPopupView(context) {

    /** 只要内容的发送 */
    constructor(context: Context, onComment: (String) -> Unit) : this(context, { content: String, _: VideoCommentModel -> onComment(content) })

    /** 所回复的评论；发表新评论时是空的评论 */
    private var superCommentModel = VideoCommentModel()

    /**
     * The stored comment is read on every later show and send, until it is replaced.
     */
    fun setSuperCommentModel(commentModel: VideoCommentModel) {
        superCommentModel = commentModel
    }

    override fun getImplLayoutId() = R.layout.custom_edit_text_bottom_popup

    override fun onCreate() {
        super.onCreate()
        val input = findViewById<EditText>(R.id.commentInput)
        AppUtils.onClick(findViewById<TextView>(R.id.commentSend)) {
            val content = input.text.toString()
            // isBlank also rejects whitespace-only input such as "   ", so the popup stays open.
            if (content.isBlank()) {
                AppUtils.showToast(context, "评论内容不能为空")
                return@onClick
            }
            // The field is cleared before onComment runs, so the next opening starts empty.
            input.setText("")
            dismiss()
            onComment(content, superCommentModel)
        }
    }

    override fun onShow() {
        super.onShow()
        // The hint is recomputed on each show: an empty nickname gives the generic prompt, and a
        // nickname "abc" gives "回复 @abc".
        findViewById<EditText>(R.id.commentInput).hint =
            if (superCommentModel.nickname.isEmpty()) "说点什么吧~" else "回复 @${superCommentModel.nickname}"
    }
}
