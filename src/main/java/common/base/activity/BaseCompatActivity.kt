package common.base.activity

/** 页面基类的另一个名字 */
typealias BaseCompatActivity = app.image.preview.BaseActivity
