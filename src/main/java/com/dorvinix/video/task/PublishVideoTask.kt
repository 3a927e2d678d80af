package com.dorvinix.video.task

/** 发布视频的请求，发布页以这个名字称呼它 */
typealias PublishVideoTask = app.coroutine.tasks.VideoPublishAction
