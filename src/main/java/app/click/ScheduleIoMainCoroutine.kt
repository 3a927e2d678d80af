package app.click

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs ioBlock on the IO dispatcher, then hands its result to mainBlock in the caller's context.
suspend fun <R> CoroutineScope.scheduleIoMain(
    mainBlock: (ioResult: R) -> Unit,
    handler: CoroutineExceptionHandler,
    ioBlock: CoroutineScope.() -> R
) {
    // mainBlock runs only after ioBlock returns, back in the caller's context; if ioBlock throws,
    // withContext rethrows here and mainBlock is skipped.
    mainBlock.invoke(withContext(Dispatchers.IO + handler) {
        ioBlock.invoke(this)
    })
}
