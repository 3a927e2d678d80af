package com.dorvinix.video.cstmview

/** 视频操作栏的监听：由视频页实现，操作栏的按钮通过它发请求、开评论 */
interface OnVideoOptionViewListener
