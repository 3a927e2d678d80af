/*
 * Fills a PageRequest through block, feeds its call and callbacks into request, and returns that
 * request's job.
 */
package common.ext

import app.api.error.ActListResult
import app.api.error.ApiException
import app.api.error.request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import retrofit2.Call

/** 一页列表的请求：call 取一页，成功时 success 收到这一页，失败时 error，结束后（成败都）reEnableClick */
class PageRequest {
    var call: Call<*>? = null
    var success: ((ActListResult<*>) -> Unit)? = null
    var error: ((ApiException) -> Unit)? = null
    var reEnableClick: (() -> Unit)? = null
}

fun CoroutineScope.getGroupMemList(block: PageRequest.() -> Unit): Job {
    // block runs before request reads page, so fields set on page afterwards are not seen.
    val page = PageRequest().apply(block)
    return request {
        call = page.call
        // A success with null data calls no callback, though onComplete still runs.
        onSuccess<ActListResult<*>> { data, _ -> data?.let { page.success?.invoke(it) } }
        onError = { page.error?.invoke(it) }
        onComplete = { page.reEnableClick?.invoke() }
    }
}
