package com.dorvinix.user.view.otherDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 其他用户的主页：承载路由 /user/otherUserFragment 的 OtherDetailFragment，参数 user_id
 */
class OtherDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = ARouter.getInstance().build("/user/otherUserFragment")
                .withString("user_id", intent.getStringExtra("user_id")).navigation() as? Fragment ?: return
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, userId: String) {
            context.startActivity(Intent(context, OtherDetailActivity::class.java).putExtra("user_id", userId))
        }
    }
}
