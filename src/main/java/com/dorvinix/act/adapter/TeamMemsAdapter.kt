package com.dorvinix.act.adapter

/** 门会成员列表的适配器 */
typealias TeamMemsAdapter = app.team.adapter.TeamMemsAdapter
