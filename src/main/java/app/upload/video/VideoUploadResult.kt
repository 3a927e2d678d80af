package app.upload.video

/** 上传完成的视频：视频 id、视频地址和封面地址 */
class VideoUploadResult(@JvmField val videoId: String, @JvmField val videoURL: String, @JvmField val coverURL: String)
