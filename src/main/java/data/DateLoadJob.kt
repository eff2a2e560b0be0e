package data

import kotlinx.coroutines.CoroutineScope
import repository.AllRepository
import java.util.Calendar
import kotlin.coroutines.Continuation

/**
 * Selects the day that [date] falls on: the repository's dateSelected moves to the start of that
 * day, and every flow of the selected day follows it.
 */
class DateLoadJob(
    private val repository: AllRepository,
    private val date: Long,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        repository.dateSelected.value = calendar.timeInMillis
    }
}
