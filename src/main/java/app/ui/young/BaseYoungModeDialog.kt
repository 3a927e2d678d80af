/*
 * Subclasses supply layoutResId, which getLayoutId hands to BaseBottomDialog as the dialog layout.
 */
package app.ui.young

/** 青少年模式的弹窗：固定宽度，只能由按钮关闭，布局由子类给出 */
abstract class BaseYoungModeDialog : BaseBottomDialog() {

    abstract val layoutResId: Int

    override fun getLayoutId(): Int = layoutResId

    override fun `_$_clearFindViewByIdCache`() {}
}
