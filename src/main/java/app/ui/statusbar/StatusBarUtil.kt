/*
 * One app-wide flag; the private setter leaves setTransparent as its only writer.
 */
package app.ui.statusbar

/**
 * 状态栏设置：页面是否绘制在透明状态栏下
 */
object StatusBarUtil {

    @JvmStatic
    var transparentStatusBar = false
        private set

    @JvmStatic
    fun setTransparent(transparent: Boolean) {
        transparentStatusBar = transparent
    }
}
