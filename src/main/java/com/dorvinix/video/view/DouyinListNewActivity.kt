package com.dorvinix.video.view

import app.text.StringUtils
import androidx.appcompat.app.AppCompatActivity
import com.dorvinix.baselibrary.model.UserVideoToDouyinModel
import com.dorvinix.baselibrary.router.providerImp.IOtherDetail

class DouyinListNewActivity : AppCompatActivity() {
    internal val videoList by lazy { Delegate() }

    // Provider looked up through the router by its path
    internal val OtherUserProvider by lazy { "/user/otherUserFragment".navigateTo() as IOtherDetail }

    /**
     * Read from the intent on first access, not at creation, and null when the launching intent
     * lacks this extra.
     */
    private val intentModel by lazy { intent.getParcelableExtra<UserVideoToDouyinModel>("user_video_to_douyin") }

    /**
     * Same model type under a different key, and also null when absent.
     */
    private val collectModel by lazy { intent.getParcelableExtra<UserVideoToDouyinModel>("video_user_collect") }

}
