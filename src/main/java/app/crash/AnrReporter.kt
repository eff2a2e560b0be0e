/*
 * Reports the main thread's stack when the system lists this app's own process as not responding.
 * reportAnr reads the processes in error and turns the main looper's stack into a JSON array
 * string. It then submits that string with the error's short message through ChunkedQueryUtil,
 * unless it equals lastStack.
 */
package app.crash

import android.app.ActivityManager
import android.os.Looper
import androidx.datastore.preferences.protobuf.h0_2
import app.actions.IndexedAction
import app.fensatix.FensaTix
import app.dispatch.ChunkedQueryUtil
import org.json.JSONArray
import java.util.concurrent.Executors

object AnrReporter {
    /**
     * Matches ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING, which the platform defines as
     * 2.
     */
    private const val APP_NOT_RESPONDING = 2

    val uid = android.os.Process.myUid()
    /**
     * Holds the JSON string of the last submitted stack. It starts empty and is shared across
     * every call to reportAnr.
     */
    var lastStack = ""
    val executor = Executors.newSingleThreadScheduledExecutor()
    val callback = IndexedAction(22)

    fun reportAnr(activityManager: ActivityManager) {
        if (FensaTix.isIgnored(AnrReporter::class.java)) {
            return
        }
        try {
            // A null error list ends the call with nothing reported.
            val processesInError = activityManager.processesInErrorState ?: return
            for (processError in processesInError) {
                // Only not-responding entries of this app's own uid are handled
                if (processError.condition == APP_NOT_RESPONDING && processError.uid == uid
                ) {
                    // The stack is captured when reportAnr runs, so it shows what the main thread
                    // is doing at that moment.
                    val mainThread = Looper.getMainLooper().thread
                    val threadStack = mainThread.stackTrace

                    val eventArray = JSONArray()
                    for (stackFrame in threadStack) {
                        eventArray.put(stackFrame.toString())
                    }

                    val threadStackString = eventArray.toString()

                    // A stack trace identical to the last reported one is not reported again
                    if (threadStackString != lastStack && h0_2.s(mainThread)) {
                        // This is set before submission, so even if build or submit throws, the
                        // same stack is skipped next time.
                        lastStack = threadStackString
                        ChunkedQueryUtil.build(processError.shortMsg, threadStackString).submit()
                    }
                }
            }
        } catch (t: Throwable) {
            // Any failure goes to FensaTix and never reaches the caller.
            FensaTix.recordCrash(AnrReporter::class.java, t)
        }
    }
}
