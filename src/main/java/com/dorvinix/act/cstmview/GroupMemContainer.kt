/*
 * Shows a group's members as avatar-and-nickname tiles in a flexbox, a joined/max count label and
 * an invite button, all inflated from view_group_mem_container. Callers pass data through
 * setGroupMems. If the view has not been measured yet, the arguments are stored and the view
 * registers itself as a pre-draw listener, and onPreDraw repeats the call once a width exists.
 * Taps on the count label, on each tile and on the invite button (only while enabled) go to
 * groupMemContainerListener, and do nothing while it is null.
 */
package com.dorvinix.act.cstmview

import app.image.load.ImageLoaderKt
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.dorvinix.act.R
import com.dorvinix.act.model.GroupDetailModel
import com.dorvinix.baselibrary.view.cstmview.CstmShapeTextView
import com.dorvinix.rclib.RCImageView
import app.common.util.DimenUtils
import app.util.AppUtils

class GroupMemContainer @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), ViewTreeObserver.OnPreDrawListener
{

    // Assigned only on the deferred path of setGroupMems, just before the listener is registered,
    // so onPreDraw never reads it uninitialised.
    private lateinit var mems: List<GroupDetailModel.GroupMember>
    private var inviteEnable = false
    private var currentNum = 0
    // currentNum and maxNum are read back only in onPreDraw, after setGroupMems has overwritten
    // them, so these defaults are never displayed.
    private var maxNum = 100
    var groupMemContainerListener: OnGroupMemContainerListener?=null


    init {
        LayoutInflater.from(getContext()).inflate(R.layout.view_group_mem_container, this, true)
        // Both invite_enable and show_mem_list_arrow fall back to false when the XML omits them.
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GroupMemContainer)
        inviteEnable = typedArray.getBoolean(R.styleable.GroupMemContainer_invite_enable, false)
        val showArrow = typedArray.getBoolean(R.styleable.GroupMemContainer_show_mem_list_arrow, false)
        setInviteStatus(inviteEnable)

        //显示右箭头
        val joinNumView = findViewById<TextView>(R.id.joinNum)
        val arrowDrawable: Drawable? =
            if (showArrow) AppUtils.getDrawable(R.drawable.ic_right_arrow_small)
            else null
        val arrowPadding = DimenUtils.dp2px(joinNumView.context, 5f)
        if (arrowDrawable == null) {
            joinNumView.setCompoundDrawables(null, null, null, null)
        } else {
            joinNumView.compoundDrawablePadding = arrowPadding
            // setCompoundDrawables draws using the drawable's existing bounds, so they must be set
            // first or the arrow would not appear.
            arrowDrawable.setBounds(0, 0, arrowDrawable.minimumWidth, arrowDrawable.minimumHeight)
            joinNumView.setCompoundDrawables(null, null, arrowDrawable, null)
        }
        typedArray.recycle()
        AppUtils.onClick(findViewById<TextView>(R.id.joinNum)) { view: View ->
            groupMemContainerListener?.didClickAllMems()
        }
    }

    fun setGroupMems(mems: List<GroupDetailModel.GroupMember>, currentNum: Int, maxNum: Int){
        // Clearing first makes repeated calls replace the tiles rather than append, and empties
        // the container right away even when drawing is deferred.
        findViewById<FlexboxLayout>(R.id.memContainer).removeAllViews()
        // A width of zero means layout has not happened yet, and itemWidth would then be negative.
        if (width == 0) {
            this.mems = mems
            this.currentNum = currentNum
            this.maxNum = maxNum
            viewTreeObserver.addOnPreDrawListener(this)
            return
        }
        // The copy keeps the caller's list unchanged; an empty list still renders one tile built
        // from a default-constructed member.
        val newMems = ArrayList<GroupDetailModel.GroupMember>(mems)
        if (newMems.isEmpty()){
            newMems.add(GroupDetailModel.GroupMember())
        }
        for (mem in newMems){
            val memContainer: ViewGroup = findViewById(R.id.memContainer)
            // Fits five tiles per row around four 11dp gaps. For example, at width 1080px and
            // density 3, 11dp is 33px, so (1080 - 132) / 5 = 189px.
            val itemWidth = (width - DimenUtils.dp2px(context, 11) * 4) / 5

            //文字
            val userNickname = TextView(context)
            //宽需要的填充父类  高度由文字大小控制
            val tvNickNameLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            userNickname.setPadding(userNickname.getPaddingLeft(), DimenUtils.dp2px(
                userNickname.context, 8), userNickname.getPaddingRight(), userNickname.getPaddingBottom())
            userNickname.layoutParams = tvNickNameLayoutParams
            userNickname.gravity = Gravity.CENTER
            // A blank nickname collapses the text, leaving a tile with only the avatar.
            userNickname.visibility = if (!mem.nickname.isBlank()) View.VISIBLE else View.GONE
            userNickname.text = mem.nickname
            userNickname.setSingleLine(true)
            userNickname.ellipsize = TextUtils.TruncateAt.END
            userNickname.textSize = 12f

            //头像
            val memberAvatar = RCImageView(context)
            val lpAvatar = LinearLayout.LayoutParams(
                DimenUtils.dp2px(memberAvatar.context, 45),
                DimenUtils.dp2px(memberAvatar.context, 45))
            memberAvatar.layoutParams = lpAvatar
            memberAvatar.setType(0)
            ImageLoaderKt.`loadImageDefault$default`(memberAvatar, mem.avatarUrl, R.drawable.team_default_user_avatar, null, null, 12)

            //头像+文字
            val info = LinearLayout(context)
            info.orientation = LinearLayout.VERTICAL
            val lp = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            info.layoutParams = lp
            info.gravity = Gravity.CENTER_HORIZONTAL
            info.addView(memberAvatar)
            info.addView(userNickname)
            // Each tile's click handler captures its own member, so the callback reports the
            // tapped one.
            AppUtils.onClick(info) {
                groupMemContainerListener?.didClickMemItem(mem)
            }
            memContainer.addView(info)
        }
        // Renders as, for example, 23/100人.
        findViewById<TextView>(R.id.joinNum).text = "${currentNum}"+"/"+"${maxNum}人"
    }

    // The listener removes itself first so the replay runs once per deferral; if width is still
    // zero, setGroupMems registers it again. Returning false cancels the pending frame, so the
    // next frame includes the new tiles.
    override fun onPreDraw(): Boolean {
        viewTreeObserver.removeOnPreDrawListener(this)
        setGroupMems(mems, currentNum, maxNum)
        return false
    }

    // Runs from init with the XML value and can be called again later. Disabling clears the click
    // listener, so taps on a greyed-out button reach nothing.
    fun setInviteStatus(inviteEnable: Boolean) {
        findViewById<CstmShapeTextView>(R.id.inviteMem).setStrokeAndRadius(
            DimenUtils.dp2px(context, 1),
            AppUtils.getColor(if (inviteEnable) R.color.appRed else R.color.textColorHint),
            DimenUtils.dp2px(context, 5))
        findViewById<CstmShapeTextView>(R.id.inviteMem).setTextColor(
            AppUtils.getColor(if (inviteEnable) R.color.appRed else R.color.textColorHint))
        AppUtils.setLeftDrawable(
            findViewById<CstmShapeTextView>(R.id.inviteMem),
            AppUtils.getDrawable(if (inviteEnable) R.drawable.team_mem_add else R.drawable.team_mem_add_disable))
        if (inviteEnable) {
            AppUtils.onClick(findViewById<CstmShapeTextView>(R.id.inviteMem)) {
                groupMemContainerListener?.didClickInviteMem()
            }
        } else {
            findViewById<CstmShapeTextView>(R.id.inviteMem).setOnClickListener(null)
        }
    }
}
