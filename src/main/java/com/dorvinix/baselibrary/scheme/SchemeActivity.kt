package com.dorvinix.baselibrary.scheme

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the in-app page that a link names (extra "uri": its path is the route, its query the
 * extras), then closes.
 */
class SchemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.getStringExtra("uri")
        if (!uri.isNullOrEmpty()) {
            ARouter.getInstance().build(Uri.parse(uri)).navigation(this)
        }
        finish()
    }
}
