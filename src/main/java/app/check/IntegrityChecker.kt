/*
 * Classifies a string with the integrity-detection model and reports true when the model returns a
 * label other than "none". FensaTix can turn the check off and is given each throwable that is
 * caught. Every caught failure makes the result false.
 */
package app.check

import app.fensatix.FensaTix
import app.ml.ModelRunner
import app.ml.ModelTask

object IntegrityChecker {

    var checkFailed = false
    var checkEnabled = false

    // Runs the integrity model on the text; any label other than "none" counts as detected.
    fun checkIntegrity(rom: String?): Boolean {
        if (FensaTix.ignored(this)) return false
        val ignored: Boolean
        try {
            ignored = FensaTix.ignored(this)
        } catch (th: Throwable) {
            FensaTix.recordCrash(this, th)
            return false
        }

        var result: String? = null
        if (!ignored) {
            try {
                // The model takes a row of 30 floats along with the text. Every float is zero
                // here, so only the text differs from one call to the next.
                val floats = FloatArray(30) {
                    0.0f
                }
                val predictions = ModelRunner.predict(
                    ModelTask.MTML_INTEGRITY_DETECT, arrayOf(floats), arrayOf(rom)
                )
                // A null prediction array and a null first label both become "none", which makes
                // the method return false.
                result = if (predictions != null) predictions[0] ?: "none" else "none"
            } catch (th: Throwable) {
                try {
                    FensaTix.recordCrash(this, th)
                } catch (th2: Throwable) {
                    FensaTix.recordCrash(this, th2)
                    return false
                }
                return false
            }
        }

        try {
            return "none" != result
        } catch (th22: Throwable) {
            FensaTix.recordCrash(this, th22)
            return false
        }
    }


}
