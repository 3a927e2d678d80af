package app.ui.young

/** 青少年模式提示弹窗的宿主：弹窗从它打开青少年模式的设置页 */
interface OnYoungModeNoticeDialogListener
