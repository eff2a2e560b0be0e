package app.discount

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import purchase.CountdownTypeFirst
import purchase.DiscountEvent
import purchase.DiscountTimeLoaded
import java.util.concurrent.TimeUnit

/**
 * The discount countdown the main screens show: it runs for the remote config's discount length
 * from the time the user first saw the discount ("USER_TIME_START_DISCOUNT").
 */
class ProfileViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the countdown's current state.
     */
    class CountdownHolder {
        val countdownFlow = MutableStateFlow(TimeCountdownState())
    }

    val countdownHolder = CountdownHolder()

    val countdown: StateFlow<TimeCountdownState>
        get() = countdownHolder.countdownFlow

    /** The countdown's state, written by the tick coroutine ([CountdownTickCoroutine]). */
    val state: MutableStateFlow<TimeCountdownState>
        get() = countdownHolder.countdownFlow

    private var countdownJob: Job? = null

    /** Sends [event] as [sendEvent] does. */
    fun submit(event: DiscountEvent) = sendEvent(event)

    fun sendEvent(event: DiscountEvent) {
        when (event) {
            is DiscountTimeLoaded -> startCountdown(event.discountDuration ?: 1800L)
        }
    }

    private fun startCountdown(seconds: Long) {
        var start = Hawk.get("USER_TIME_START_DISCOUNT", 0L) as Long
        if (start == 0L) {
            start = System.currentTimeMillis()
            Hawk.put("USER_TIME_START_DISCOUNT", start)
        }
        val end = start + seconds * 1000
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            while (System.currentTimeMillis() < end) {
                val ms = end - System.currentTimeMillis()
                countdownHolder.countdownFlow.value = TimeCountdownState(
                    CountdownTypeFirst, intArrayOf(
                        TimeUnit.MILLISECONDS.toHours(ms).toInt(), (TimeUnit.MILLISECONDS.toMinutes(ms) % 60).toInt(),
                        (TimeUnit.MILLISECONDS.toSeconds(ms) % 60).toInt()
                    )
                )
                delay(1000)
            }
            countdownHolder.countdownFlow.value = TimeCountdownState()
        }
    }
}
