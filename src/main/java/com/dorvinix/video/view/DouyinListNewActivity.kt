/*
 * Hosts a full-screen video list on a black background. On first creation, initView picks the
 * first argument for DouyinFragment from the intent extras and places that fragment in
 * douyinContainer. showAuthorPage later stacks an author fragment on the same container.
 */
package com.dorvinix.video.view

import app.text.StringUtils
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.coroutine.tasks.DouyinFragment
import app.image.preview.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvinix.baselibrary.model.UserVideoToDouyinModel
import app.login.interceptor.api.IOtherDetail
import com.dorvinix.video.R

/**
 * 视频页的宿主：按带来的参数决定列表（推荐、一条视频、用户的视频、收藏的视频），作者的主页盖在视频上。
 */
@Route(path = "/video/detail")
class DouyinListNewActivity : BaseActivity(R.layout.video_activity_douyin) {
    internal val videoList by lazy { Delegate() }

    // Provider looked up through the router by its path
    // (a new author page on each read)
    internal val OtherUserProvider get() = StringUtils.navigateTo("/user/otherUserFragment") as IOtherDetail

    private val intentModel by lazy { intent.getParcelableExtra<UserVideoToDouyinModel>("user_video_to_douyin") }

    private val collectModel by lazy { intent.getParcelableExtra<UserVideoToDouyinModel>("video_user_collect") }

    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.appBlack)
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // here would throw that state away.
        if (savedInstanceState != null) return
        val videoId = intent.getStringExtra("default_video_id")
        // Checks run in order, and the first match wins: user-video model gives 2, collect model
        // gives 4, a video id gives 3 with the preview flag or 1 without it, otherwise 0 with the
        // cover model.
        val fragment = when {
            intentModel != null -> DouyinFragment.newInstance(2, null, null, intentModel)
            collectModel != null -> DouyinFragment.newInstance(4, null, null, collectModel)
            videoId != null -> DouyinFragment.newInstance(if (intent.getBooleanExtra("video_preview", false)) 3 else 1, videoId, null, null)
            else -> DouyinFragment.newInstance(0, null, intent.getParcelableExtra("video_cover_model"), null)
        }
        supportFragmentManager.beginTransaction().replace(R.id.douyinContainer, fragment).commit()
    }

    override fun initListener() {}

    override fun initData() {}

    override fun statusBarLightMode() = false

    /** 打开作者的主页，盖在视频上；返回回到视频 */
    fun showAuthorPage(userId: String) {
        // Each read of OtherUserProvider navigates again, so every call gets a fresh page.
        val page = OtherUserProvider
        (page as Fragment).arguments = Bundle().apply { putString("user_id", userId) }
        // Pressing the title bar pops the back-stack entry added below.
        page.setTitleBarClickListener(View.OnClickListener { onBackPressed() })
        // add keeps the video fragment alive underneath, and the "author" entry means back removes
        // only this page.
        supportFragmentManager.beginTransaction().add(R.id.douyinContainer, page).addToBackStack("author").commit()
    }
}
