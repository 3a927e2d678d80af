/*
 * Checks a path string in two ways: whether it is an http or https URL, ignoring case, and whether
 * it names an existing regular file.
 */
package com.dorvinix.baselibrary.util

import java.io.File

/** 文件路径与网址 */
object PathUtils {

    /** http(s) 网址，如已上传的视频 */
    @JvmStatic
    fun isHttpUrl(path: String?): Boolean =
        path != null && (path.startsWith("http://", true) || path.startsWith("https://", true))

    @JvmStatic
    fun isFileExists(path: String?): Boolean = !path.isNullOrBlank() && File(path).isFile
}
