package com.dorvinix.act.view.home

import android.os.Bundle
import app.api.error.AccountRequest
import app.api.error.request
import app.home.baseinfo.coroutine.BindDetailAction
import app.home.baseinfo.coroutine.ClearInfoAction
import app.home.baseinfo.coroutine.InitBaseInfoAction
import app.home.baseinfo.coroutine.LoadBaseInfoAction
import app.ui.base.fragment.BaseFragment

/**
 * 无界面的 fragment：创建时拉取基础数据（城市、系统信息、评价标签、活动类型/支付方式/举报原因）存入本地表
 */
class BaseInfoInitFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initListener() {}

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        val blocks = listOf(
            LoadBaseInfoAction(this),
            ClearInfoAction(this),
            BindDetailAction(this, "FOR_ACT"),
            BindDetailAction(this, "FOR_USER"),
            InitBaseInfoAction(this)
        )
        blocks.forEach { request(it as AccountRequest.() -> Unit) }
    }
}
