package app.widget.dialog.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * 居中弹窗的基类，子类给出布局并在 onCreate 里填内容
 */
abstract class BaseCenterDialog(context: Context) : CenterPopupView(context)
