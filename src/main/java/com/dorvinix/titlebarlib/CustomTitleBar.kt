/*
 * Builds a RelativeLayout title bar. Views added on the left are chained rightwards from the left
 * edge, views added on the right are chained leftwards from the right edge, and an optional center
 * view sits in the middle. The title and subtitle live in a vertical LinearLayout. onMeasure sizes
 * it to the space between the visible side views, and onLayout positions it by hand, either
 * centered or just after the left views. init reads the styled attributes into fields before
 * calling setTitle, because the title container and text views are created lazily and copy those
 * fields when built. Tags checked through findViewWithTag tell whether those lazy views are
 * attached, and the background is either a plain colour or a cached drawable with a bottom
 * divider.
 */
package com.dorvinix.titlebarlib

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dorvinix.titlebarlib.util.ViewGroupUtils
import com.dorvinix.titlebarlib.widget.UIAlphaImageButton

class CustomTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.CustomTitleBarStyle
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * View placed with CENTER_IN_PARENT by setCenterView, kept so a later call can remove it
     * before adding a new one.
     */
    private var centerView: View? = null
    /**
     * Background with bottom divider, built by the first setBackgroundDividerEnabled(true) and
     * reused on later enable calls, so it keeps the colours read in init.
     */
    private var backgroundDrawableCache: Drawable? = null

    // Container of title and subtitle, tagged 114; added to the bar on first access
    private val titleContainerViewLazy = lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            tag = 114
            // Reads titleContainerPaddingHor at creation time, so the container must not be
            // created before init has read that attribute; init calls setTitle after its attribute
            // reads, which satisfies this.
            setPadding(titleContainerPaddingHor, 0, titleContainerPaddingHor, 0)

            // Creating the container attaches it, so the first read of mTitleContainerView is what
            // puts it into the bar, and isTitleContainerViewAdd turns true from then on.
            this@CustomTitleBar.addView(this, generateTitleContainerViewLp())
        }
    }

    // Title view, tagged 112
    private val titleViewLazy = lazy {
        TextView(context).apply {
            gravity = Gravity.CENTER
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.MIDDLE
            // Colour is copied at creation; the text size is not set here but by
            // updateTitleViewStyle, which setTitle calls before adding the view.
            setTextColor(titleTextColor)
            tag = 112
        }
    }

    // Subtitle view, tagged 113
    private val subTitleViewLazy = lazy {
        TextView(context).apply {
            gravity = Gravity.CENTER
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.MIDDLE
            // Subtitle size is fixed at creation, unlike the title size, which
            // updateTitleViewStyle switches between two values.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize.toFloat())
            setTextColor(subTitleTextColor)
            tag = 113
        }
    }


    /**
     * String resource last passed to setTitleRes; 0 until then, and setTitle with plain text
     * leaves it unchanged.
     */
    private var titleRes = 0

    /**
     * String resource last passed to setSubTitleRes; 0 until then, and setSubTitle with plain text
     * leaves it unchanged.
     */
    private var subTitleRes = 0

    /**
     * Rect created on the first call to getTitleContainerRect and overwritten by every later call.
     */
    private val titleContainerRectLazy = lazy { Rect() }
    private val mTitleContainerRect: Rect by titleContainerRectLazy

    /**
     * Views added by addLeftView, in insertion order; onMeasure and onLayout sum the measured
     * widths of the ones that are not GONE.
     */
    private var leftViewList: MutableList<View> = ArrayList()
    /**
     * Views added by addRightView; onMeasure sums their visible widths and removeAllRightViews
     * empties the list.
     */
    private var rightViewList: MutableList<View> = ArrayList()

    /**
     * Id of the last left view, used as the RIGHT_OF anchor for the next one; -1 means none has
     * been added yet.
     */
    private var leftLastViewId = -1
    /**
     * Id of the last right view, used as the LEFT_OF anchor for the next one; -1 means none, and
     * removeAllRightViews resets it to -1.
     */
    private var rightLastViewId = -1

    private val mTitleContainerView: LinearLayout by titleContainerViewLazy

    /**
     * Defaults to START; init may replace it from the titlebar_title_gravity attribute.
     */
    private var mTitleGravity = Gravity.START

    /**
     * Stores the gravity and reapplies it to the LayoutParams of the title and subtitle when they
     * are attached; onMeasure and onLayout read it to choose between centered and side-anchored
     * placement.
     */
    var titleGravity: Int
        set(titleGravity) {
            mTitleGravity = titleGravity
            // Only an attached title view has LinearLayout params to cast, so the tag lookup
            // guards the cast.
            if (findViewWithTag<View>(112) != null) {
                (titleView.layoutParams as LinearLayout.LayoutParams).gravity = titleGravity
                if (titleGravity == Gravity.CENTER || titleGravity == Gravity.CENTER_HORIZONTAL) {
                    // Gives the title the bar's left padding on both sides, with the bar's top and
                    // bottom padding.
                    titleView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingBottom)
                }
            }

            if (isSubTitleViewAdd) {
                (subTitleView.layoutParams as LinearLayout.LayoutParams).gravity = titleGravity
            }
            // Needed because onMeasure and onLayout compute the container's width and left edge
            // from this gravity.
            requestLayout()
        }
        get() = mTitleGravity

    /**
     * Created on first read but added to the container only by setTitle.
     */
    val titleView: TextView by titleViewLazy
    /**
     * Created on first read but added to the container only by setSubTitle.
     */
    val subTitleView: TextView by subTitleViewLazy

    /**
     * Used as the exact height spec in onMeasure regardless of the parent's height spec; init sets
     * it, 56dp by default.
     */
    private var titleBarHeight = -1
    private var leftBackDrawableRes = 0
    /**
     * Divider colour and height plus background colour feed both the cached divider drawable and
     * the plain background in setBackgroundDividerEnabled.
     */
    private var titleBarDividerColor = 0
    private var titleBarBgColor = 0
    private var titleBarDividerHeight = 0
    private var imageBtnScaleType = ImageView.ScaleType.FIT_CENTER
    val defaultDrawableRightImageButtonScaleType: ImageView.ScaleType get() = imageBtnScaleType
    /**
     * Title text size in px used when no non-empty subtitle is attached.
     */
    private var titleTextSize = 0
    /**
     * Title size in px used while an attached subtitle has text; updateTitleViewStyle chooses
     * between the two.
     */
    private var titleTextSizeWithSubTitle = 0
    private var subTitleTextSize = 0
    private var titleTextColor = 0
    private var subTitleTextColor = 0
    /**
     * Space that onMeasure reserves on a side with no visible views; onLayout also adds it to the
     * title's start when no left view adds width.
     */
    private var titleMarginHorWhenNoBtnAside = 0
    /**
     * Left and right padding of the title container, applied once when the container is created.
     */
    private var titleContainerPaddingHor = 0

    /**
     * Width given to image button LayoutParams; WRAP_CONTENT when the attribute is missing or 0.
     */
    private var topBarImageBtnWidth = 0
    private var topBarImageBtnHeight = 0
    private var topBarImageBtnPaddingHor = 0
    private var topBarTextBtnPaddingHor = 0
    /**
     * Null when the attribute is missing; generateTopBarTextButton then falls back to
     * R.color.titlebar_text_color.
     */
    private var topBarTextBtnTextColor: ColorStateList? = null
    private var topBarTextBtnTextSize = 0
    /**
     * Applied by setTitle on API 21 and later only.
     */
    private var titleLetterSpacing = 0f
    private var titleIsBold = false

    init {
        // Reads the styled attributes into the fields above, then creates the title via setTitle
        // and applies the background; the order matters because the lazily built title views copy
        // these fields.
        val a = getContext().obtainStyledAttributes(
            attrs,
            com.dorvinix.titlebarlib.R.styleable.CustomTitleBar, defStyleAttr, 0
        )
        if (a != null) {
            titleBarDividerColor = a.getColor(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_divider_color,
                ContextCompat.getColor(context, R.color.config_color_divider)
            )
            // The default is 1 raw pixel, not 1dp.
            titleBarDividerHeight = a.getDimensionPixelSize(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_divider_height,
                1
            )
            titleBarBgColor =
                a.getColor(com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_bg_color, Color.WHITE)
            val showDivider = a.getBoolean(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_show_divider,
                true
            )
            // 56dp fallback; getDimensionPixelOffset truncates where getDimensionPixelSize would
            // round.
            titleBarHeight = a.getDimensionPixelOffset(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_height, dip(
                    context,
                    56
                )
            )
            leftBackDrawableRes = a.getResourceId(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_left_back_drawable_id,
                com.dorvinix.titlebarlib.R.drawable.icon_titlebar_back
            )

            mTitleGravity = a.getInt(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_title_gravity,
                mTitleGravity
            )
            titleTextSize = a.getDimensionPixelSize(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_title_text_size, sp(context, 17)
            )

            titleTextSizeWithSubTitle = a.getDimensionPixelSize(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_title_text_size,
                sp(context, 16)
            )

            subTitleTextSize = a.getDimensionPixelSize(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_subtitle_text_size, sp(
                    context,
                    11
                )
            )

            // Default colors come from the theme attributes
            val titleColorValue = TypedValue()
            // Theme attributes supply the default colours, and the resolved data is used directly
            // as a colour int.
            context.theme.resolveAttribute(R.attr.config_color_gray_1, titleColorValue, true)
            titleTextColor = a.getColor(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_title_color,
                titleColorValue.data
            )

            val subTitleColorValue = TypedValue()
            context.theme.resolveAttribute(R.attr.config_color_gray_4, subTitleColorValue, true)
            subTitleTextColor = a.getColor(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_subtitle_color,
                subTitleColorValue.data
            )

            titleMarginHorWhenNoBtnAside = a.getDimensionPixelSize(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_title_margin_horizontal_when_no_btn_aside,
                0
            )

            titleContainerPaddingHor = a.getDimensionPixelSize(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_title_container_padding_horizontal, 0
            )

            topBarImageBtnWidth = a.getDimensionPixelSize(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_image_btn_width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // An explicit 0 would give zero-width buttons, so it is treated the same as
            // WRAP_CONTENT.
            if (topBarImageBtnWidth == 0) {
                topBarImageBtnWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            }


            topBarImageBtnHeight = a.getDimensionPixelSize(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_image_btn_height, dip(
                    context,
                    48
                )
            )

            topBarImageBtnPaddingHor = a.getDimensionPixelOffset(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_image_btn_padding_horizontal, 0
            )
            topBarTextBtnPaddingHor = a.getDimensionPixelSize(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_text_btn_padding_horizontal,
                dip(context, 12)
            )
            topBarTextBtnTextColor = a.getColorStateList(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_text_btn_color_state_list
            )

            topBarTextBtnTextSize = a.getDimensionPixelSize(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_text_btn_text_size, sp(
                    context,
                    16
                )
            )
            titleLetterSpacing = a.getFloat(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_title_letter_spacing,
                titleLetterSpacing
            )
            titleIsBold = a.getBoolean(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_title_bold,
                titleIsBold
            )

            // Enum index from XML, 3 by default.
            val a_imageBtnScaleType = a.getInt(
                com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_image_btn_scaleType,
                3
            )
            // Maps 1 to 7 to scale types; 3 and any value outside that range give FIT_CENTER.
            imageBtnScaleType = when (a_imageBtnScaleType) {
                1 -> ImageView.ScaleType.FIT_XY
                2 -> ImageView.ScaleType.FIT_START
                3 -> ImageView.ScaleType.FIT_CENTER
                4 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER
                6 -> ImageView.ScaleType.CENTER_CROP
                7 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.FIT_CENTER
            }

            val titleElevation =
                a.getDimension(com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_elevation, 0f)
            // Elevation is set only for a non-zero value, so a zero or missing attribute keeps the
            // view's existing elevation.
            if (titleElevation != 0f) {
                elevation = titleElevation
            }
            // Called even with a null title: this creates and adds the container and title view,
            // then hides the title as GONE.
            setTitle(a.getString(com.dorvinix.titlebarlib.R.styleable.CustomTitleBar_titlebar_title))

            // Recycled after the last attribute read; showDivider was saved into a local before
            // this so it can be used below.
            a.recycle()

            setBackgroundDividerEnabled(showDivider)
        }
    }


    fun setCenterView(view: View) {
        // Passing the current center view does nothing; otherwise the previous one is removed
        // first, so this method keeps at most one center view attached.
        if (view == centerView) {
            return
        }
        if (centerView != null) {
            removeView(centerView)
        }
        centerView = view
        // Existing RelativeLayout params are reused and gain CENTER_IN_PARENT; other param types,
        // or none, are replaced by WRAP_CONTENT params.
        var lp = centerView!!.layoutParams as? RelativeLayout.LayoutParams
        if (lp == null) {
            lp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        lp.addRule(CENTER_IN_PARENT)
        addView(view, lp)
    }

    /**
     * Java also gets an overload without scaleType, which uses the scale type read from XML. The
     * button's hash code becomes its view id and the anchor for the next left view.
     */
    @JvmOverloads
    fun addLeftImageButton(
        drawableResId: Int,
        scaleType: ImageView.ScaleType = imageBtnScaleType
    ): UIAlphaImageButton {
        val button = generateTopBarImageButton(drawableResId, scaleType)
        addLeftView(
            button,
            button.hashCode(),
            generateTopBarImageButtonLayoutParams()
        )
        return button
    }

    /**
     * 增加一个左边的ImageButton
     */
    fun addLeftImageButton(
        drawableResId: Int,
        viewId: Int,
        scaleType: ImageView.ScaleType
    ): UIAlphaImageButton {
        // Same as the overload above, but with a caller-chosen id that later left views anchor to.
        val button = generateTopBarImageButton(drawableResId, scaleType)
        addLeftView(
            button,
            viewId,
            generateTopBarImageButtonLayoutParams()
        )
        return button
    }

    /**
     * Uses the back drawable from XML and the fixed id R.id.titlebar_item_left_back, so the button
     * can be looked up by that id.
     */
    fun addLeftBackImageButton(): UIAlphaImageButton {
        return addLeftImageButton(
            leftBackDrawableRes,
            R.id.titlebar_item_left_back,
            imageBtnScaleType
        )
    }

    /**
     * 增加一个右边的ImageButton
     */
    @JvmOverloads
    fun addRightImageButton(
        drawableResId: Int,
        scaleType: ImageView.ScaleType = imageBtnScaleType
    ): UIAlphaImageButton {
        val button = generateTopBarImageButton(drawableResId, scaleType)
        // Right image buttons turn on setChangeAlphaWhenPress; the left image buttons created here
        // do not.
        button.setChangeAlphaWhenPress(true)
        addRightView(
            button,
            button.hashCode(),
            generateTopBarImageButtonLayoutParams()
        )
        return button
    }

    /**
     * 增加一个右边的ImageButton
     */
    fun addRightImageButton(
        drawableResId: Int,
        viewId: Int,
        scaleType: ImageView.ScaleType
    ): UIAlphaImageButton {
        val button = generateTopBarImageButton(drawableResId, scaleType)
        button.setChangeAlphaWhenPress(true)
        addRightView(
            button,
            viewId,
            generateTopBarImageButtonLayoutParams()
        )
        return button
    }

    /**
     * 添加额外的按钮控件
     */
    fun addLeftView(view: View, viewId: Int, layoutParams: RelativeLayout.LayoutParams) {
        // The first left view sits against the parent's left edge, and each later one goes
        // RIGHT_OF the previously added view, forming a chain. Example: adding A then B puts A at
        // the edge and B to the right of A's id.
        if (leftLastViewId == -1) {
            layoutParams.addRule(ALIGN_PARENT_LEFT)
        } else {
            layoutParams.addRule(RIGHT_OF, leftLastViewId)
        }
        layoutParams.addRule(CENTER_VERTICAL)
        // When the anchor cannot be found, RelativeLayout uses the parent as anchor instead.
        layoutParams.alignWithParent = true
        // The id stored here is what the next call's RIGHT_OF rule points to, so it must match the
        // id given to the view.
        leftLastViewId = viewId
        view.id = viewId
        leftViewList.add(view)
        addView(view, layoutParams)
    }

    fun addRightView(view: View, viewId: Int, layoutParams: RelativeLayout.LayoutParams) {
        // Mirror of addLeftView: the first right view aligns to the right edge, and later ones go
        // LEFT_OF the previously added right view.
        if (rightLastViewId == -1) {
            layoutParams.addRule(ALIGN_PARENT_RIGHT)
        } else {
            layoutParams.addRule(LEFT_OF, rightLastViewId)
        }
        layoutParams.addRule(CENTER_VERTICAL)
        layoutParams.alignWithParent = true
        rightLastViewId = viewId
        view.id = viewId
        rightViewList.add(view)
        addView(view, layoutParams)
    }

    fun addLeftTextButton(buttonText: String): Button {
        val button = generateTopBarTextButton(buttonText)
        // Text buttons also use their hash code as view id and chain anchor.
        addLeftView(button, button.hashCode(), generateTopBarTextButtonLayoutParams())
        return button
    }

    fun addRightTextButton(buttonText: String): Button {
        val button = generateTopBarTextButton(buttonText)

        addRightView(
            button,
            button.hashCode(),
            generateTopBarTextButtonLayoutParams()
        )
        return button
    }

    fun addRightTextButton(
        buttonText: String,
        viewId: Int
    ): Button {
        val button = generateTopBarTextButton(buttonText)

        addRightView(
            button,
            viewId,
            generateTopBarTextButtonLayoutParams()
        )
        return button
    }


    fun addRightTextButton(@StringRes stringResId: Int): Button {
        // Resolves the string and delegates; an unknown id throws from getString before any view
        // is added.
        val label: String = getResources().getString(stringResId)
        return addRightTextButton(label)
    }

    fun addRightTextButton(
        @StringRes stringResId: Int, viewId: Int
    ): Button {
        val label: String = getResources().getString(stringResId)
        return addRightTextButton(label, viewId)
    }

    /**
     * 删除所有右边的View
     */
    fun removeAllRightViews() {
        // Views are removed from the bar before the list is cleared, and resetting rightLastViewId
        // makes the next right view align to the parent edge again.
        for (view in rightViewList) {
            removeView(view)
        }
        rightLastViewId = -1
        rightViewList.clear()
    }

    /**
     * Picks the title size from the subtitle state: an attached, non-empty subtitle selects
     * titleTextSizeWithSubTitle, otherwise titleTextSize is used. setTitle and setSubTitle call
     * this; call it again after changing subTitleView's text directly.
     */
    fun updateTitleViewStyle() {
        val textSize = if (isSubTitleViewAdd) {
            val subTitleViewText = subTitleView.text
            val tempIsSubTitleEmpty = subTitleViewText == null || subTitleViewText.length == 0
            if (!tempIsSubTitleEmpty) titleTextSizeWithSubTitle else titleTextSize
        } else {
            titleTextSize
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    /**
     * Disabled gives a plain background colour with no divider. Enabled gives a two-layer
     * drawable: the divider colour fills the whole bounds and the background layer is inset from
     * the bottom by the divider height, so with height 1 the last pixel row shows the divider.
     */
    fun setBackgroundDividerEnabled(enabled: Boolean) {
        if (!enabled) {
            // Padding is saved and restored because setting a background can replace the view's
            // padding with the drawable's padding.
            val padding = intArrayOf(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom())
            setBackgroundColor(titleBarBgColor)
            setPadding(padding[0], padding[1], padding[2], padding[3])
        } else {
            // Built once and cached, so later enable calls reuse the same drawable.
            if (backgroundDrawableCache == null) {
                val dividerColor = titleBarDividerColor
                val titleBackgroundColor = titleBarBgColor
                val dividerHeightPx = titleBarDividerHeight

                val lineShapeDrawable = ShapeDrawable()
                lineShapeDrawable.paint.style = Paint.Style.FILL
                lineShapeDrawable.paint.color = dividerColor

                val whiteShapeDrawable = ShapeDrawable()
                whiteShapeDrawable.paint.style = Paint.Style.FILL
                whiteShapeDrawable.paint.color = titleBackgroundColor

                val drawables = arrayOfNulls<Drawable>(2)
                drawables[0] = lineShapeDrawable
                drawables[1] = whiteShapeDrawable

                // Background layer is inset from the bottom so the divider shows below it
                val layerDrawable = LayerDrawable(drawables)
                layerDrawable.setLayerInset(1, 0, 0, 0, dividerHeightPx)
                backgroundDrawableCache = layerDrawable
            }
            val padding = intArrayOf(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom())
            setBackground(backgroundDrawableCache)
            setPadding(padding[0], padding[1], padding[2], padding[3])
        }
    }

    fun setTitle(title: CharSequence?) {
        // On the first call the title view is sized and added to the container; reading
        // mTitleContainerView also creates and attaches the container if needed. Later calls only
        // update text, typeface, spacing and visibility.
        if (findViewWithTag<View>(112) == null) {
            updateTitleViewStyle()
            val layoutParams: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // Uses the gravity current at this moment; later changes go through the titleGravity
            // setter.
            layoutParams.gravity = titleGravity
            mTitleContainerView.addView(
                titleView,
                layoutParams
            )
        }
        titleView.text = title
        val isBold = titleIsBold
        // The typeface is reset on every call, so a typeface set directly on titleView is replaced
        // by the next setTitle.
        titleView.typeface =
            if (isBold) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
                Typeface.NORMAL
            )
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            titleView.letterSpacing = titleLetterSpacing
        }
        // Null or empty text hides the view as GONE, so it takes no space in the vertical
        // container.
        if (title == null || title.isEmpty()) {
            titleView.visibility = GONE
        } else {
            titleView.visibility = VISIBLE
        }
    }

    fun getTitle(): CharSequence? {
        // Reading titleView creates it if needed, even when it is not attached.
        return titleView.text
    }


    fun setTitleRes(@StringRes stringRes: Int) {
        setTitle(getContext().getString(stringRes))
        // Stored after setTitle returns, so a failing getString leaves titleRes unchanged.
        titleRes = stringRes
    }

    fun getTitleRes(): Int {
        return titleRes
    }


    fun setSubTitleRes(@StringRes stringRes: Int) {
        setSubTitle(getContext().getString(stringRes))
        subTitleRes = stringRes
    }

    fun setSubTitle(subTitle: CharSequence?) {
        // The first call adds the subtitle after whatever the container already holds, normally
        // the title, with a 1dp top margin and the current gravity.
        if (!isSubTitleViewAdd) {
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            params.gravity = titleGravity
            params.topMargin = dip(
                getContext(),
                1
            )
            mTitleContainerView.addView(subTitleView, params)
        }
        subTitleView.text = subTitle

        val tempIsSubTitleEmpty = subTitle == null || subTitle.length == 0
        subTitleView.visibility = if (tempIsSubTitleEmpty) GONE else VISIBLE
        // Refreshed last because the title size depends on whether the subtitle now has text.
        updateTitleViewStyle()
    }

    fun getSubTitle(): CharSequence? {
        return subTitleView.text
    }

    fun getSubTitleRes(): Int {
        return subTitleRes
    }

    fun setShowTitleView(isTitleShow: Boolean) {
        // Changes visibility only; the next setTitle recomputes it from the text.
        titleView.visibility = if (isTitleShow) VISIBLE else GONE
    }

    fun getShowTitleView(): Boolean {
        return titleView.visibility == VISIBLE
    }


    fun setBackgroundAlpha(alpha: Int) {
        // Alpha from 0 to 255 goes to the current background drawable; with the divider on, this
        // is the cached LayerDrawable, which keeps the value when it is set again later.
        getBackground().alpha = alpha
    }

    fun getBackgroundAlpha(): Int {
        return getBackground().alpha
    }

    /**
     * Returns the bounds of the title container in this bar's coordinates.
     */
    fun getTitleContainerRect(): Rect {
        if (!isTitleContainerViewAdd) {
            mTitleContainerRect.set(0, 0, 0, 0)
        } else {
            val title = mTitleContainerView
            val rect = mTitleContainerRect
            // The indexed set with three indices and a value calls Rect.set(0, 0, width, height),
            // which gives the container's bounds in its own coordinates.
            rect[0, 0, title.width] = title.height
            // The Matrix and RectF holders from ViewGroupUtils are reused; a new object is created
            // and stored when a holder is empty, and a reused matrix is reset first.
            var matrix = ViewGroupUtils.sMatrix.get()
            if (matrix == null) {
                matrix = Matrix()
                ViewGroupUtils.sMatrix.set(matrix)
            } else {
                matrix.reset()
            }
            ViewGroupUtils.offsetDescendantMatrix(this, title, matrix)
            var rectF = ViewGroupUtils.sRectF.get()
            if (rectF == null) {
                rectF = RectF()
                ViewGroupUtils.sRectF.set(rectF)
            }
            rectF.set(rect)
            matrix.mapRect(rectF)
            // Each edge is rounded by adding 0.5 and truncating, so 12.6 becomes 13 and 12.4 stays
            // 12.
            rect[(rectF.left + 0.5f).toInt(), (rectF.top + 0.5f).toInt(), (rectF.right + 0.5f).toInt()] =
                (rectF.bottom + 0.5f).toInt()
        }
        return mTitleContainerRect
    }

    /**
     * Produces a flat text button whose size comes from its padding and text. The colour falls
     * back to R.color.titlebar_text_color when no colour state list was given in XML.
     */
    private fun generateTopBarTextButton(
        text: String,
        textColor: ColorStateList = topBarTextBtnTextColor ?: getContext().resources.getColorStateList(R.color.titlebar_text_color),
        textSizePX: Float = topBarTextBtnTextSize.toFloat()
    ): Button {
        val button: Button = Button(getContext())
        // Removes the default button background, so only the label shows.
        button.setBackgroundResource(0)
        button.minWidth = 0
        button.minHeight = 0
        // minWidth and minHeight are TextView limits and minimumWidth and minimumHeight are View
        // limits; both pairs are cleared so the default button minimums do not widen the button.
        if (Build.VERSION.SDK_INT >= 16) {
            button.minimumWidth = 0
            button.minimumHeight = 0
        }
        button.setPadding(
            topBarTextBtnPaddingHor,
            0,
            topBarTextBtnPaddingHor,
            0
        )
        button.setTextColor(textColor)
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePX)
        button.gravity = Gravity.CENTER
        button.text = text
        // Keeps the label's case as given.
        button.setAllCaps(false)
        return button
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Walks up to the outermost ancestor view
        var parent: ViewParent? = getParent()
        while (parent is View) {
            parent = parent.getParent()
        }
    }

    /**
     * RelativeLayout first places every child, then the title container is moved to its own
     * position. Centered gravity puts it at (width - containerWidth) / 2; otherwise it starts at
     * the left padding plus the widths of the visible left views. For example, a width of 1080 and
     * a centered container of 792 give a start of 144.
     */
    protected override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (isTitleContainerViewAdd) {
            val h = b - t
            val width = r - l
            val mTitleContainerViewWidth: Int = mTitleContainerView.getMeasuredWidth()
            val mTitleContainerViewHeight: Int = mTitleContainerView.getMeasuredHeight()
            // Centers vertically; for example, h 168 and a container height of 140 give a top of
            // 14.
            val top = (h - mTitleContainerView.getMeasuredHeight()) / 2
            val bottom = top + mTitleContainerViewHeight
            var start =
                getPaddingLeft()
            // Gravity.CENTER also counts as centered here, because its horizontal bits equal
            // CENTER_HORIZONTAL.
            if (titleGravity and Gravity.HORIZONTAL_GRAVITY_MASK
                != Gravity.CENTER_HORIZONTAL
            ) {
                // Title starts right after the visible left views
                for (view: View in leftViewList) {
                    if (view.getVisibility() == View.GONE) continue
                    start += view.getMeasuredWidth()
                }
                // The margin is added when the visible left views add no width, as in onMeasure.
                // Left views that are all GONE add no width and so get the margin.
                if (start == getPaddingLeft()) {
                    start += titleMarginHorWhenNoBtnAside
                }
            } else {
                start = (width - mTitleContainerView.getMeasuredWidth()) / 2
            }
            val end = start + mTitleContainerViewWidth
            mTitleContainerView.layout(start, top, end, bottom)
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is replaced by EXACTLY titleBarHeight whatever the parent asked. After
        // the children are measured, the title container is measured again with an exact width
        // that leaves room for the visible side views, and onLayout then uses that width.
        val maxHeight =
            MeasureSpec.makeMeasureSpec(titleBarHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, maxHeight)
        if (!isTitleContainerViewAdd) {
            return
        }
        var leftMaxWidth = 0
        for (view: View in leftViewList) {
            if (view.visibility == View.GONE) continue
            leftMaxWidth += view.measuredWidth
        }
        var rightMaxWidth = 0
        for (view: View in rightViewList) {
            if (view.visibility == View.GONE) continue
            rightMaxWidth += view.measuredWidth
        }

        // The title container gets the width left between the side views
        val availableWidth: Int
        val reservedWidth: Int
        if (titleGravity and Gravity.HORIZONTAL_GRAVITY_MASK
            == Gravity.CENTER_HORIZONTAL
        ) {
            // Centered: the wider side is reserved on both sides so the title stays centered. A
            // width of 1080 with 144 on the left and 96 on the right reserves 288 and leaves 792
            // before padding; with no visible side views, the margin is reserved on each side.
            if (leftMaxWidth == 0 && rightMaxWidth == 0) {
                leftMaxWidth += titleMarginHorWhenNoBtnAside
                rightMaxWidth += titleMarginHorWhenNoBtnAside
            }
            availableWidth = MeasureSpec.getSize(widthMeasureSpec)
            reservedWidth = leftMaxWidth.coerceAtLeast(rightMaxWidth) * 2
        } else {
            // Side-anchored: each side without visible views gets the margin. A width of 1080, a
            // left width of 144, no right views and a margin of 48 give 1080 - 144 - 48 = 888
            // before padding.
            if (leftMaxWidth == 0) {
                leftMaxWidth += titleMarginHorWhenNoBtnAside
            }
            if (rightMaxWidth == 0) {
                rightMaxWidth += titleMarginHorWhenNoBtnAside
            }
            availableWidth = MeasureSpec.getSize(widthMeasureSpec) - leftMaxWidth
            reservedWidth = rightMaxWidth
        }
        // Clamped at 0, so crowded side views cannot produce a negative size spec.
        val titleContainerMaxWidth = (availableWidth - reservedWidth - paddingLeft - paddingRight).coerceAtLeast(0)
        val w = MeasureSpec.makeMeasureSpec(titleContainerMaxWidth, MeasureSpec.EXACTLY)
        // The height spec is the same exact bar height, so the container fills the bar vertically.
        mTitleContainerView.measure(w, maxHeight)
    }

    /**
     * Attachment is checked with findViewWithTag and the tags set in the lazy builders; the search
     * covers descendants, so the title and subtitle are found inside the container.
     */
    protected val isTitleContainerViewAdd: Boolean
        protected get() = findViewWithTag<View>(114) != null

    protected val isSubTitleViewAdd: Boolean
        protected get() = findViewWithTag<View>(113) != null


    /**
     * MATCH_PARENT width serves RelativeLayout's own pass; onMeasure and onLayout then replace the
     * container's real width and position.
     */
    protected fun generateTitleContainerViewLp(): RelativeLayout.LayoutParams =
        RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            titleBarHeight
        )

    /**
     * Text buttons get the image buttons' height, so both kinds line up in the same row.
     */
    protected fun generateTopBarTextButtonLayoutParams(): RelativeLayout.LayoutParams =
        RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            topBarImageBtnHeight
        )

    /**
     * Both dimensions come from XML; the width is WRAP_CONTENT unless a non-zero width was given.
     */
    protected fun generateTopBarImageButtonLayoutParams(): RelativeLayout.LayoutParams =RelativeLayout.LayoutParams(
        topBarImageBtnWidth,
        topBarImageBtnHeight
    )


    /**
     * Transparent background and horizontal-only padding; vertical centering comes from the
     * CENTER_VERTICAL rule added in addLeftView and addRightView.
     */
    protected fun generateTopBarImageButton(
        imageResourceId: Int,
        scaleType: ImageView.ScaleType
    ): UIAlphaImageButton {
        val imageBtn: UIAlphaImageButton =
            UIAlphaImageButton(getContext())
        imageBtn.setBackgroundColor(Color.TRANSPARENT)
        imageBtn.setScaleType(scaleType)
        imageBtn.setImageResource(imageResourceId)
        imageBtn.setPadding(
            topBarImageBtnPaddingHor,
            0,
            topBarImageBtnPaddingHor,
            0
        )

        return imageBtn
    }

    /**
     * Converts dp to px and truncates; at density 2.75, 1dp gives 2 and 56dp gives 154.
     */
    protected fun dip(context: Context, i: Int): Int {
        var dens = context.resources.displayMetrics.density
        return (i * dens).toInt()
    }

    /**
     * Same with scaledDensity, which follows the user's font scale; 17sp at 3.0 gives 51.
     */
    protected fun sp(context: Context, sp: Int): Int {
        return (sp * context.resources.displayMetrics.scaledDensity).toInt()
    }
}
