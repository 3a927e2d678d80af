package app.image.preview

import com.dorvinix.baselibrary.view.act.ImagePreviewActivity

/** 预览页，点图时由它关闭 */
class ButtonGroupHolder(val activity: ImagePreviewActivity)
