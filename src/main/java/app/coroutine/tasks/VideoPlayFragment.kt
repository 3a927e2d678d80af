package app.coroutine.tasks

/** 视频页，视频操作栏以这个名字称呼它 */
typealias VideoPlayFragment = DouyinFragment
