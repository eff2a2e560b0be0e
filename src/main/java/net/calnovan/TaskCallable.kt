package net.calnovan

import M1.d_2
import R1.m_2
import app.common.c_2
import androidx.work.impl.WorkDatabase
import com.airbnb.lottie.LottieAnimationView
import java.util.concurrent.Callable

/**
 * Callable for two tasks, selected by [what]:
 * 0 returns the next job scheduler id, kept within 0..[value];
 * any other value loads the Lottie raw resource [value] for the view in [data].
 */
class TaskCallable(
    @JvmField val value: Int,
    @JvmField val what: Int,
    @JvmField val data: Any?
) : Callable<Any> {

    /**
     * The value of what picks the task: 0 hands out a job scheduler id, and any other value loads
     * a Lottie resource.
     */
    override fun call(): Any? {
        return when (what) {
            0 -> {
                val generator = data as c_2
                val database = generator.c as WorkDatabase
                val earlier: Long? = database.r().G0("next_job_scheduler_id")
                var next = 0
                // A missing stored id counts as 0, so the first call returns 0 and stores 1.
                val current = earlier?.toInt() ?: 0
                // The stored id wraps to 0 after Int.MAX_VALUE
                val stored = if (current == Integer.MAX_VALUE) 0 else current + 1
                database.r().H0(d_2("next_job_scheduler_id", stored.toLong()))
                // An id outside 0..value makes the call return 0 and store 1 over the value
                // written above. With value 100 and 101 stored, the call returns 0 and stores 1.
                // With 5 stored, it returns 5 and stores 6.
                if (current >= 0 && current <= value) {
                    next = current
                } else {
                    (generator.c as WorkDatabase).r()
                        .H0(d_2("next_job_scheduler_id", 1L))
                }
                next
            }
            else -> {
                val lottieAnimationView = data as LottieAnimationView
                // The third argument to m_2.f depends on the view's l flag: m_2.k(context, value)
                // when it is set, null otherwise.
                if (lottieAnimationView.l) {
                    val context = lottieAnimationView.getContext()
                    m_2.f(context, value, m_2.k(context, value))
                } else {
                    m_2.f(lottieAnimationView.getContext(), value, null)
                }
            }
        }
    }
}
