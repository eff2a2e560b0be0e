/*
 * Handles the response to a sent batch of crash reports. When response.c is null and response.d
 * holds success true, it calls h0_2.f with each id in validReports. Kind 0 is guarded by the
 * FensaTix ignore check and crash recording for ReportSender.
 */
package app.crash

import androidx.datastore.preferences.protobuf.h0_2
import app.callbacks2.CrashReport
import app.fensatix.FensaTix
import com.facebook.F_2
import com.facebook.z_2
import org.json.JSONException

class ReportResponseHandler(
    val validReports: List<CrashReport>,
    val kind: Int
) : z_2 {

    override fun a(response: F_2) {
        // Kind 0 runs under the crash shield of ReportSender
        if (kind == 0) {
            if (FensaTix.isIgnored(ReportSender::class.java)) {
                return
            }
            try {
                try {
                    if (response.c == null) {
                        // A null d yields false. In org.json, a missing success key throws
                        // JSONException, which is caught, so no ids are passed on.
                        val success = response.d?.getBoolean("success") == true
                        if (success) {
                            for (report in validReports) {
                                h0_2.f(report.id)
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            } catch (t: Throwable) {
                // Failures in kind 0 are recorded against ReportSender, not against this class.
                FensaTix.recordCrash(ReportSender::class.java, t)
            }
        }
        else {
            // Other kinds skip the FensaTix check, so any exception other than JSONException
            // reaches the caller.
            try {
                if (response.c == null) {
                    val success = response.d?.getBoolean("success") == true
                    if (success) {
                        for (report in validReports) {
                            h0_2.f(report.id)
                        }
                    }
                }
            } catch (e: JSONException) {
            }
        }
    }
}
