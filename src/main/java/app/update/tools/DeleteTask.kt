package app.update.tools

import com.dorvinix.baselibrary.tools.DeleteCosWorker

/** 一次删除：要删的 COS 对象键，以及发起删除的 DeleteCosWorker（其 COS 配置） */
class DeleteTask(@JvmField val worker: DeleteCosWorker, @JvmField val filePaths: List<String>)
