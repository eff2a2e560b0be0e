/*
 * Holds a WorkManager log tag built with the Logger prefix helper.
 */
package app.work.tracking

import androidx.work.Logger

object WorkerTags {

    @JvmField
    val TAG_PREFIXED_WORKER: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
