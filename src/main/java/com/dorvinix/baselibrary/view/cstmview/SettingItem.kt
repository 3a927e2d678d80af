/*
 * Builds a settings row as a RelativeLayout entirely in code. The row has a title with an optional
 * left icon, a right arrow, one content view chosen by si_content_type, and a bottom divider line.
 * The init block reads every styled attribute once, creates and anchors the children, and keeps
 * references to the content view, switch or image so the public accessors can reach them. Only one
 * of contentView, switchButton and contentImageView is set for a given row, and the accessors do
 * nothing or return empty for the others. onLayout then re-places the divider so it starts at the
 * parent edge or under the title.
 */
package com.dorvinix.baselibrary.view.cstmview

import app.base.ui.widget.ByteLengthInputFilter
import app.common.util.DimenUtils

import app.util.AppUtils

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import ch.ielse.view.SwitchView

import com.dorvinix.baselibrary.R
import com.dorvinix.rclib.RCImageView

class SettingItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Values of si_divider_type: 1, the default read in init, spans the full width, and 0 starts
     * at the title's left edge.
     */
    private val dividerTypeAlignParent = 1

    /**
     * Holds -1 only until init reads si_divider_type; onLayout treats any value other than 0 as
     * full width.
     */
    private var currentDividerType = -1

    /**
     * 分割线从标题左侧开始
     */
    private val dividerTypeAlignTitle = 0

    /**
     * 布局类型
     * 相当于 attrs 中 si_content_type
     */
    private val inputTypeEditText = 1
    /**
     * These constants are declared above the init block so they already hold their values when
     * init compares against them, because Kotlin runs initializers in declaration order.
     */
    private val inputTypeTextView = 0
    private val inputTypeSwitchButton = 2
    private val inputTypeImageView = 3

    /**
     * Holds the plain TextView or the OneKeyClearEditText for text and edit rows, and stays null
     * for switch and image rows.
     */
    private var contentView: TextView? = null
    private var switchButton: SwitchView? = null

    private var contentImageView: RCImageView? = null

    /**
     * Assigned in init; onLayout reads it to re-place the divider after each layout pass.
     */
    private var bottomDivideLine: View

    private val itemTitle: TextView

    /**
     * Returns null and does nothing unless the row was built with the switch content type.
     */
    fun setSwitchSelected(selected: Boolean) = switchButton?.setOpened(selected)

    fun getContentImageView() = contentImageView

    var title: String
        get() = itemTitle.text.toString()
        set(value) {
            itemTitle.text = value
        }

    /**
     * Returns an empty string for switch and image rows, where no content view exists.
     */
    fun getItemContent(): String {
        return contentView?.text?.toString() ?: ""
    }

    fun setItemContent(content: CharSequence) {
        contentView?.text = content
    }

    /**
     * The lambda is wrapped in SwitchStateListener, which also moves the switch; this does nothing
     * when the row has no switch.
     */
    fun setOnStateChangedListener(listener: (isOpen: Boolean) -> Unit) {
        switchButton?.setOnStateChangedListener(SwitchStateListener(listener))
    }

    /**
     * addTextChangedListener adds rather than replaces, so each call stacks another watcher;
     * ignored on rows without a content view.
     */
    fun setTextWatcher(watcher: TextWatcher) {
        contentView?.addTextChangedListener(watcher)
    }

    init {
        // Every typedArray read must happen before recycle at the end of this block.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItem)

        val settingItemContainer = this
        settingItemContainer.apply {
            setBackgroundColor(Color.WHITE)
            minimumHeight = AppUtils.getDimension(R.dimen.setting_item_height).toInt()
            val padding = AppUtils.getDimension(R.dimen.screen_margin).toInt()
            setPadding(padding, 0, padding, 0)
            // Lets the divider, which onLayout places from x 0, draw across the horizontal padding
            // instead of being clipped.
            clipToPadding = false
            // Default params for creation from code; params supplied by a parent during inflation
            // are applied after construction and take over.
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        }

        // title 图标大小 dp
        val titleIconSize = 8

        val titleView = TextView(context)
        titleView.apply {
            // The fixed id lets the content views anchor END_OF the title.
            id = R.id.setting_item_title
            textSize = 13.toFloat()

            // 设置标题
            text = typedArray.getString(R.styleable.SettingItem_si_title)
            // 设置标题图标
            val titleIcon = typedArray.getDrawable(R.styleable.SettingItem_si_icon)
            // si_icon may be absent, in which case a null drawable is passed along with the 8 dp
            // size.
            AppUtils.setLeftDrawable(this, titleIcon, DimenUtils.dp2px(context, titleIconSize))
            val titleParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            titleParam.apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.RIGHT_OF, R.id.setting_item_icon)
                marginEnd = AppUtils.getDimension(R.dimen.screen_margin).toInt()
            }
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = titleParam
        }
        itemTitle = titleView
        this.addView(titleView)

        // 给当前item加上右侧箭头
        val rightArrowImageView = ImageView(context)
        rightArrowImageView.apply {
            id = R.id.setting_item_arrow_more
            val leftCenterVertical = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            leftCenterVertical.apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }

            layoutParams = leftCenterVertical
            setImageResource(R.drawable.ic_arrow_right)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            // For si_show_arrow, 1 hides the arrow but keeps its space, 2 removes it from layout,
            // and anything else, default 0, shows it.
            visibility = when (typedArray.getInt(R.styleable.SettingItem_si_show_arrow, 0)) {
                1 -> View.INVISIBLE
                2 -> View.GONE
                else -> View.VISIBLE
            }
        }
        this.addView(rightArrowImageView)

        // At most one branch runs; an unknown value adds no content view at all, which leaves
        // every content accessor a no-op.
        val contentType = typedArray.getInt(R.styleable.SettingItem_si_content_type, inputTypeTextView)
        if (contentType == inputTypeTextView) {

            val contentTextView = TextView(context)
            contentTextView.apply {
                textSize = 13.toFloat()
                gravity = Gravity.CENTER_VERTICAL or Gravity.END
                val text = typedArray.getString(R.styleable.SettingItem_si_desText)
                this.text = text

            }
            val centerVertical = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            centerVertical.apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                marginEnd = AppUtils.getDimension(R.dimen.screen_margin).toInt()
                addRule(RelativeLayout.END_OF, R.id.setting_item_title)
                // Arrow visibility is read once here, so later changes do not re-anchor the
                // content. GONE anchors to the parent end, while INVISIBLE or VISIBLE keeps the
                // content just before the arrow.
                if (rightArrowImageView.visibility == View.GONE) {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                } else {
                    addRule(RelativeLayout.START_OF, R.id.setting_item_arrow_more)
                }
            }

            contentTextView.layoutParams = centerVertical
            contentView = contentTextView
            this.addView(contentTextView)
        } else if (contentType == inputTypeEditText) {
            val hint = typedArray.getString(R.styleable.SettingItem_android_hint)
            val maxLength = typedArray.getInteger(R.styleable.SettingItem_android_maxLength, 50)
            val editText = OneKeyClearEditText(context)
            editText.apply {
                isSingleLine = true
                maxLines = 1
                this.hint = hint
                imeOptions = EditorInfo.IME_ACTION_DONE
                // Replaces any default filters and caps input through ByteLengthInputFilter with
                // android:maxLength, or 50 when that attribute is absent.
                filters = arrayOf(ByteLengthInputFilter(maxLength))
                textSize = 13.toFloat()
                background = null
                setPadding(0, 0, 0, 0)
                gravity = Gravity.CENTER_VERTICAL or Gravity.END
                var text = typedArray.getString(R.styleable.SettingItem_si_desText)
                setText(text)
                // inputType is set before the digits listener because setting inputType installs
                // its own key listener, which would otherwise replace the digits restriction.
                inputType = typedArray.getInt(R.styleable.SettingItem_android_inputType, InputType.TYPE_CLASS_TEXT)
                val digits = typedArray.getText(R.styleable.SettingItem_android_digits)
                if (digits != null) {
                    keyListener = DigitsKeyListener.getInstance(digits.toString())
                }
                // 点击EditText将光标定位到最后
                setOnClickListener(CursorEndClickListener(editText))
                try {
                    // Sets TextView's private cursor-drawable field by reflection; if the field is
                    // absent or inaccessible, the exception is printed and the default cursor
                    // stays.
                    val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    f.isAccessible = true
                    f.set(editText, R.drawable.drawable_cursor_end)//设置编辑框光标
                } catch (e: Throwable) {
                    e.printStackTrace()
                }


            }

            // Unlike the text row, the height is MATCH_PARENT, so the edit field fills the row's
            // height.
            val centerVertical = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            centerVertical.apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                marginEnd = AppUtils.getDimension(R.dimen.screen_margin).toInt()
                addRule(RelativeLayout.END_OF, R.id.setting_item_title)
                if (rightArrowImageView.visibility == View.GONE) {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                } else {
                    addRule(RelativeLayout.START_OF, R.id.setting_item_arrow_more)
                }
            }

            editText.layoutParams = centerVertical
            // Pressing Done on the keyboard hides it.
            editText.setOnEditorActionListener(ImeDoneActionListener(editText))
            contentView = editText
            this.addView(editText)
        } else if (contentType == inputTypeSwitchButton) {
            // The switch always sits at the parent end at a fixed 50 by 28 dp, whatever the arrow
            // setting.
            val switchButton = SwitchView(context)
            switchButton.apply {
                setColor(AppUtils.getColor(R.color.appBlack), AppUtils.getColor(R.color.appBlack))
                val width = DimenUtils.dp2px(context,50)
                val height = DimenUtils.dp2px(context,28)
                layoutParams = RelativeLayout.LayoutParams(width,height).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            }
            this.switchButton = switchButton
            this.addView(switchButton)
        } else if (contentType == inputTypeImageView) {
            val imageView = RCImageView(context)
            imageView.apply {
                // Width and height fall back to WRAP_CONTENT when their attributes are missing.
                val width = typedArray.getDimensionPixelSize(R.styleable.SettingItem_si_content_image_width,RelativeLayout.LayoutParams.WRAP_CONTENT)
                val height = typedArray.getDimensionPixelSize(R.styleable.SettingItem_si_content_image_height,RelativeLayout.LayoutParams.WRAP_CONTENT)
                layoutParams = RelativeLayout.LayoutParams(width,height).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    marginEnd = AppUtils.getDimension(R.dimen.screen_margin).toInt()
                    if (rightArrowImageView.visibility == View.GONE) {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                    } else {
                        addRule(RelativeLayout.START_OF, R.id.setting_item_arrow_more)
                    }
                }

                // -1 is passed when si_content_image_type is missing.
                setType(typedArray.getInt(R.styleable.SettingItem_si_content_image_type,-1))
                val radius = typedArray.getDimensionPixelSize(R.styleable.SettingItem_si_content_image_radius,0)
                // A radius of 0 or a missing attribute leaves the border radius unset.
                if (radius > 0) {
                    setBorderRadius(radius)
                }
                // A missing si_content_image passes a null drawable.
                setImageDrawable(typedArray.getDrawable(R.styleable.SettingItem_si_content_image))
            }
            this.contentImageView = imageView
            this.addView(imageView)
        }

        val bottomDivideLine = View(context)
        bottomDivideLine.apply {
            setBackgroundColor(AppUtils.getColor(R.color.appBlack))
            visibility =
                    if (typedArray.getBoolean(R.styleable.SettingItem_si_show_bottom_line, true))
                        View.VISIBLE
                    else
                        View.GONE
            // The 0.5 dp height converted to pixels; onLayout uses the same conversion to place
            // the line.
            val param = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(context, 0.5f))
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams = param
        }
        this.bottomDivideLine = bottomDivideLine
        this.addView(bottomDivideLine)

        // 初始化分割线样式
        currentDividerType = typedArray.getInt(R.styleable.SettingItem_si_divider_type, dividerTypeAlignParent)

        // Releases the attribute array, which must not be read after this.
        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // With type 0 the divider starts at the title's left, which already lies inside the row
        // padding; any other type starts at 0.
        val start = if (currentDividerType == dividerTypeAlignTitle) itemTitle.left else 0

        // Runs after super.onLayout so it overrides the position RelativeLayout gave the divider.
        // For example, a height of 150 px with 0.5 dp converting to 2 px places the line from 148
        // to 150 and across to the full width.
        bottomDivideLine.layout(
                start,
                height - DimenUtils.dp2px(context, 0.5f),
                width,
                height)
    }

}
