package app.ui.young

/** 青少年模式密码弹窗的宿主 */
interface OnYoungModePwdDialogListener {

    /** 关闭弹窗而没有输对密码，或密码已输错 3 次 */
    fun onCloseRequested()

    /** 密码输对了 */
    fun onPwdVerified(position: Int)
}
