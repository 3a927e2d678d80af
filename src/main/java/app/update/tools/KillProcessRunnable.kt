/*
 * Closes all activities in ActivityStack, then kills the current process.
 */
package app.update.tools

import app.core.ActivityStack

object KillProcessRunnable : Runnable {
    override fun run() {
        ActivityStack.finishAll()
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
