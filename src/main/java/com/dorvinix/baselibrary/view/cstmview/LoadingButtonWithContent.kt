/*
 * Composite view that puts a LoadingButtonGroup holding an icon either beside or above a caption
 * TextView, set up from XML attributes in init. Both the group and the caption forward clicks to
 * one stored listener, which receives weak references to the group, the icon and the caption. The
 * content_loading_login_check attribute is read once in init. It decides which click helper
 * setOnLoadingButtonWithContentListener attaches, so it must be set in XML before that call.
 */
package com.dorvinix.baselibrary.view.cstmview

import app.util.AppUtils
import app.common.util.DimenUtils
import common.ext.onClickLaunch
import common.ext.clickWithTrigger

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.dorvinix.baselibrary.R

import java.lang.ref.WeakReference

class LoadingButtonWithContent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read at click time rather than captured, so after clearClickListener sets it to null, any
     * handler still attached invokes nothing.
     */
    private var listener: ((WeakReference<LoadingButtonGroup>, WeakReference<ImageView>, WeakReference<TextView>) -> Unit)? =
        null

    /**
     * When a listener is set, true attaches clickWithTrigger and false attaches onClickLaunch;
     * only init assigns it.
     */
    private var loginCheck = true


    private lateinit var loadingButtonGroup: LoadingButtonGroup
    private lateinit var iconView: AppCompatImageView
    private lateinit var contentView: TextView

    init {


        val array = context.obtainStyledAttributes(
            attrs, R.styleable.LoadingButtonWithContent
        )
        val showLoadingView =
            array.getBoolean(R.styleable.LoadingButtonWithContent_showLoadingView, true)

        // Passed straight to the layout orientation below; the default 0 is
        // LinearLayout.HORIZONTAL and 1 is VERTICAL.
        val showType =
            array.getInt(R.styleable.LoadingButtonWithContent_android_orientation, 0)

        val minWidth =
            array.getDimension(R.styleable.LoadingButtonWithContent_android_minWidth, 0f).toInt()
        val minHeight =
            array.getDimension(R.styleable.LoadingButtonWithContent_android_minHeight, 0f).toInt()

        // Stays -1 when the attribute is absent and is handed unchanged to setLoadingColor.
        val loadingColorMode = array.getInt(
            R.styleable.LoadingButtonWithContent_content_loading_color_mode,
            -1
        )

        loginCheck = array.getBoolean(
            R.styleable.LoadingButtonWithContent_content_loading_login_check, true
        )

        val textColor = array.getColor(
            R.styleable.LoadingButtonWithContent_android_textColor,
            AppUtils.getColor(R.color.appBlack)
        )

        // Every attribute is read before recycling, because a TypedArray cannot be read after
        // recycle.
        array.recycle()

        orientation = showType
        gravity = Gravity.CENTER

        loadingButtonGroup = LoadingButtonGroup(context)
        // -2 is WRAP_CONTENT for both width and height.
        loadingButtonGroup.layoutParams = ViewGroup.LayoutParams(-2, -2)
        gravity = Gravity.CENTER
        loadingButtonGroup.setStateClickable(showLoadingView)
        loadingButtonGroup.setLoadingColor(loadingColorMode)
        loadingButtonGroup.minimumWidth = minWidth
        loadingButtonGroup.minimumHeight = minHeight

        iconView = AppCompatImageView(context)
        iconView.layoutParams = ViewGroup.LayoutParams(-2, -2)

        loadingButtonGroup.addView(iconView)

        contentView = TextView(context)
        // Inside apply, orientation resolves to this layout's value, which was set above. A
        // horizontal row gives the caption a 5dp start gap after the icon group, and a vertical
        // stack gives it a 3dp top gap.
        contentView.layoutParams = ViewGroup.MarginLayoutParams(-2, -2).apply {
            if (orientation == HORIZONTAL) {
                marginStart = DimenUtils.dp2px(contentView.context, 5)
            } else {
                topMargin = DimenUtils.dp2px(contentView.context, 3)
            }
        }

        contentView.setTextColor(textColor)
        contentView.textSize = 12f


        // The icon group is added first so it comes before the caption in either orientation.
        addView(loadingButtonGroup)
        addView(contentView)
    }

    fun setIconAndContent(@DrawableRes icon: Int, content: String) {
        iconView?.setImageResource(icon)
        contentView?.text = content
    }

    fun clearClickListener() {
        listener = null
        loadingButtonGroup?.setOnClickListener(null)
        contentView?.setOnClickListener(null)
    }

    fun getLoadingGroup(): LoadingButtonGroup {
        return loadingButtonGroup
    }

    /**
     * Each call attaches new handlers to both the group and the caption, so tapping either one
     * reaches the same listener. New WeakReference wrappers are built on every click.
     */
    fun setOnLoadingButtonWithContentListener(listener: ((WeakReference<LoadingButtonGroup>, WeakReference<ImageView>, WeakReference<TextView>) -> Unit)?) {
        this.listener = listener
        if (loginCheck) {
            loadingButtonGroup.clickWithTrigger {
                this.listener?.invoke(WeakReference(loadingButtonGroup), WeakReference(iconView), WeakReference(contentView))
            }
            contentView.clickWithTrigger {
                this.listener?.invoke(WeakReference(loadingButtonGroup), WeakReference(iconView), WeakReference(contentView))
            }
        } else {
            loadingButtonGroup.onClickLaunch {
                this.listener?.invoke(
                    WeakReference(loadingButtonGroup),
                    WeakReference(iconView),
                    WeakReference(contentView)
                )
            }
            contentView.onClickLaunch {
                this.listener?.invoke(
                    WeakReference(loadingButtonGroup),
                    WeakReference(iconView),
                    WeakReference(contentView)
                )

            }
        }
    }
}
