// Holds the cases of the R8 merge MultiCallback that stay out of the build: its other interfaces serve
// library internals that no served package exposes (Facebook SDK's error-report and ANR instrumentation
// behind FeatureManager callbacks, Firebase's Crashlytics report transform and transport registrar
// factories, CameraX capture-result functions, androidx.transition's internal listener notification).
// No file in the tree builds MultiCallback with these kinds. Moved verbatim.
package app.callbacks2

import android.hardware.camera2.TotalCaptureResult
import androidx.datastore.preferences.protobuf.h0_2
import app.crash.AnrReportSender
import app.crash.AnrReporter
import app.fensatix.FensaTix
import com.facebook.N_2
import com.facebook.internal.E_2
import com.facebook.internal.G_2
import com.facebook.internal.m_2
import com.facebook.v_2
import com.google.firebase.datatransport.TransportRegistrar
import components.ComponentContainer
import components.ComponentFactory
import errorreport.ErrorReport
import pipeline.DependencyContainer
import pipeline.LoadFoodsBlock
import pipeline.LoadRecipesBlock
import report.CrashReport
import serialization.ReportJsonTransform
import sorting.CountryFilterContinuation
import transform.PayloadTransformer
import transition.ListenerNotification
import transition.MealFoodPredicate
import transition.SimpleKotlinType
import util.Function
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import org.json.JSONArray

class MultiCallbackRest(
    val kind: Int,
) : m_2, PayloadTransformer, Function, ListenerNotification, ComponentFactory {
    override fun apply(obj: Any?): Any? {
        when (kind) {
            9 -> {
                val report = obj as CrashReport
                // The report is serialized to JSON and then encoded as UTF-8 bytes.
                return ReportJsonTransform.instance.toJson(report).toByteArray(Charset.forName("UTF-8"))
            }
            10 -> {
                // The input is ignored and the result is always true.
                obj as Void?
                return true
            }
            11 -> {
                obj as TotalCaptureResult?
                return null
            }
            13 -> {
                // Returns true when any element is true; an empty list gives false.
                return (obj as List<*>).contains(true)
            }
            15 -> {
                obj as TotalCaptureResult?
                val state = LoadRecipesBlock.state
                return false
            }
            else -> {
                obj as TotalCaptureResult?
                val state = LoadFoodsBlock.state
                return false
            }
        }
    }

    override fun b(enabled: Boolean) {
        when (kind) {
            0 -> {
                // Collects stored error reports, newest first by comparator, and sends up to 1000.
                if (enabled) {
                    val sdk = v_2.a
                    if (N_2.c() && !G_2.B()) {
                        val reportDir = h0_2.l()
                        val files: Array<File> =
                            if (reportDir == null) arrayOf() else reportDir.listFiles(E_2(7))
                        val list = ArrayList<ErrorReport>()
                        for (file in files) {
                            val errorReport = ErrorReport()
                            val name = file.name
                            errorReport.fileName = name
                            val json = h0_2.v(name)
                            if (json != null) {
                                errorReport.timestamp = json.optLong("timestamp", 0L)
                                errorReport.errorMessage = json.optString("error_message", null)
                            }
                            // Files without an error_message are dropped. When the JSON exists, a
                            // missing timestamp becomes 0 instead of excluding the report.
                            if (errorReport.errorMessage != null && errorReport.timestamp != null) {
                                list.add(errorReport)
                            }
                        }
                        list.sortWith(CountryFilterContinuation(7))
                        val jsonArray = JSONArray()
                        var i = 0
                        // At most 1000 reports go into the JSON array, but the callback below
                        // receives the full, uncapped list.
                        while (i < list.size && i < 1000) {
                            jsonArray.put(list[i])
                            i++
                        }
                        h0_2.w("error_reports", jsonArray, com.facebook.c_2(list, 2))
                    }
                }
            }
            else -> {
                // Starts ANR monitoring once; failures are handed to the crash shield.
                if (enabled) {
                    val started = AnrReportSender.enabled
                    val senderClass = AnrReportSender::class.java
                    // Locking on the sender class serializes concurrent enable calls, so the
                    // check-and-set below cannot race.
                    synchronized(senderClass) {
                        if (!FensaTix.isIgnored(senderClass)) {
                            try {
                                // The flag is set before any work runs. A later failure still
                                // leaves it set, and every later call returns here without
                                // retrying.
                                if (AnrReportSender.enabled.getAndSet(true)) {
                                    return
                                }
                                val sdk = v_2.a
                                if (N_2.c()) {
                                    AnrReportSender.sendAnrReports()
                                }
                                val uid = AnrReporter.uid
                                if (!FensaTix.isIgnored(AnrReporter::class.java)) {
                                    try {
                                        // Detection starts at once and then runs 500 ms after each
                                        // run finishes, using a fixed delay rather than a fixed
                                        // rate.
                                        AnrReporter.anrDetectorExecutor.scheduleWithFixedDelay(
                                            AnrReporter.detectionTask, 0L, 500L, TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        // A scheduling failure is recorded against the reporter
                                        // class, apart from failures of the sender.
                                        FensaTix.recordCrash(AnrReporter::class.java, e)
                                    }
                                }
                            } catch (e: Throwable) {
                                FensaTix.recordCrash(senderClass, e)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun create(container: ComponentContainer): Any? {
        when (kind) {
            // Every kind except 26 and 27 uses the third factory.
            26 -> return TransportRegistrar.c(container as DependencyContainer)
            27 -> return TransportRegistrar.b(container as DependencyContainer)
            else -> return TransportRegistrar.a(container as DependencyContainer)
        }
    }

    /**
     * Start, end and cancel forward the type, while pause and resume do not. Every kind not listed
     * resumes.
     */
    override fun notifyListener(mealFoodPredicate: MealFoodPredicate, simpleKotlinType: SimpleKotlinType) {
        when (kind) {
            21 -> mealFoodPredicate.onStart(simpleKotlinType)
            22 -> mealFoodPredicate.onEnd(simpleKotlinType)
            23 -> mealFoodPredicate.onCancel(simpleKotlinType)
            24 -> mealFoodPredicate.onPause()
            else -> mealFoodPredicate.onResume()
        }
    }
}
