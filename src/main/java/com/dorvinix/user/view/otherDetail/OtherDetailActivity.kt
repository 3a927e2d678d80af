package com.dorvinix.user.view.otherDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.image.preview.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dorvinix.user.R

/**
 * 其他用户的主页：承载路由 /user/otherUserFragment 的 OtherDetailFragment，参数 user_id
 * (a BaseActivity, since the page's BaseFragment takes its host as one). It is the user's home page that
 * AppUtils.openUserHome and the chat rows open at /user/detail/detail.
 */
@Route(path = "/user/detail/detail")
class OtherDetailActivity : BaseActivity(R.layout.user_activity_other_detail) {

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val fragment = ARouter.getInstance().build("/user/otherUserFragment")
                .withString("user_id", intent.getStringExtra("user_id")).navigation() as? Fragment ?: return
            supportFragmentManager.beginTransaction().replace(R.id.otherDetailContainer, fragment).commit()
        }
    }

    override fun initListener() {}

    override fun initData() {}

    companion object {
        @JvmStatic
        fun start(context: Context, userId: String) {
            context.startActivity(Intent(context, OtherDetailActivity::class.java).putExtra("user_id", userId))
        }
    }
}
