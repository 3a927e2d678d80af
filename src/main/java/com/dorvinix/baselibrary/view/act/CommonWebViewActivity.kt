/*
 * Shows a web page under a title bar. Launcher.start puts the title and url extras, which initView
 * and initData read, and the title bar's back button acts like the system back.
 */
package com.dorvinix.baselibrary.view.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import app.image.preview.BaseActivity
import app.util.AppUtils
import com.dorvinix.baselibrary.R
import com.dorvinix.titlebarlib.CustomTitleBar

/**
 * 网页：标题栏显示传入的标题，下面打开传入的地址（协议、声明等服务端页面）。
 */
class CommonWebViewActivity : BaseActivity(R.layout.base_activity_common_web) {

    class Launcher {
        fun start(context: Context, title: String, url: String) {
            context.startActivity(Intent(context, CommonWebViewActivity::class.java)
                .putExtra("title", title).putExtra("url", url))
        }
    }

    companion object {
        @JvmField
        val launcher = Launcher()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleBar = findViewById<CustomTitleBar>(R.id.titleBar)
        titleBar.setTitle(intent.getStringExtra("title"))
        AppUtils.onClick(titleBar.addLeftBackImageButton()) { onBackPressed() }
    }

    override fun initListener() {}

    override fun initData() {
        // A missing url extra loads an empty string instead of passing null.
        findViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra("url") ?: "")
    }
}
