package com.dorvinix.act.view.search

import android.os.Bundle
import app.image.preview.BaseActivity
import com.dorvinix.act.R

/**
 * 活动搜索
 */
class ActSearchActivity : BaseActivity(R.layout.act_activity_search) {

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initListener() {}

    override fun initData() {}
}
