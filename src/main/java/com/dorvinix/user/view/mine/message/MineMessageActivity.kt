/*
 * Hosts NoticeFragment and shows the unread count in the title. The fragment is added only on a
 * fresh start, because after recreation the fragment manager restores it and a second add would
 * stack a duplicate. The title observes countdown in the activity-scoped MineMessageViewModel,
 * which the fragment can obtain too.
 */
package com.dorvinix.user.view.mine.message

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.image.preview.BaseActivity
import app.leavemsg.ui.NoticeFragment
import com.dorvinix.titlebarlib.CustomTitleBar
import com.dorvinix.user.R
import com.dorvinix.user.vm.MineMessageViewModel
import common.ext.clickWithTrigger

/**
 * 我的消息: hosts the notice categories ([NoticeFragment]); the title carries the unread count
 * that the fragment puts into the shared [MineMessageViewModel].
 */
class MineMessageActivity : BaseActivity(R.layout.user_activity_mine_message) {

    override fun initView(savedInstanceState: Bundle?) {
        val titleBar = findViewById<CustomTitleBar>(R.id.titleBar)
        titleBar.setTitle("消息")
        titleBar.addLeftBackImageButton().clickWithTrigger { onBackPressed() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.messageContainer, NoticeFragment()).commit()
        }
    }

    override fun initListener() {
        // Activity scope gives the same ViewModel to the fragment. For example, 3 shows "消息(3)",
        // while null or 0 shows "消息".
        ViewModelProviders.of(this).get(MineMessageViewModel::class.java).countdown.observe(this, Observer { num ->
            findViewById<CustomTitleBar>(R.id.titleBar).setTitle(if (num != null && num > 0) "消息($num)" else "消息")
        })
    }

    override fun initData() {
    }
}
