package com.dorvinix.baselibrary.api

/** 关注、取消关注的接口 */
typealias UserService = app.api.service.FollowApi
