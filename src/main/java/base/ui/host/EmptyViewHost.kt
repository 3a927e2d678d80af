package base.ui.host

import app.image.preview.BaseActivity

/** 列表页：列表为空或出错时，空视图在这个页面上建出 */
abstract class EmptyViewHost(layoutRes: Int) : BaseActivity(layoutRes)
