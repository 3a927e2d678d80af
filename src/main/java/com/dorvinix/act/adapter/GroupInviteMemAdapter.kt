package com.dorvinix.act.adapter

/** 邀请粉丝入会的列表适配器 */
typealias GroupInviteMemAdapter = app.team.adapter.MemberInviteAdapter
