/*
 * While enabled, recordCrash marks the object for isIgnored and, if N_2.c() holds, logs the
 * throwable and stores a FensaTix report.
 */
package app.fensatix

import app.dispatch.ChunkedQueryUtil
import app.callbacks2.ReportType
import com.facebook.N_2
import com.facebook.v_2
import crashlog.CrashLogger
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {

  /**
   * The set has weak keys, so an entry drops once its object is collected.
   */
  val ignoredObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

  var enabled = false

  fun recordCrash(obj: Any, e: Throwable?) {
    if (enabled) {
      ignoredObjects.add(obj)
      v_2.a
      if (N_2.c()) {
        CrashLogger.record(e)
        ChunkedQueryUtil.create(e, ReportType.FensaTix).store()
      }
    }
  }

  fun isIgnored(obj: Any): Boolean {
    return ignoredObjects.contains(obj)
  }
}
