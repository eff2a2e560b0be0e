/*
 * Turns a day's timestamp into the home screen's label, resolving the strings in the user's chosen
 * app language when one is set.
 */
package app.calories.ui2

import android.content.Context
import android.content.res.Configuration
import android.text.format.DateUtils
import com.melraria.foodtracker.trackmealpro.R
import app.locale.LocaleContextWrapper.getCurrentLanguage
import app.tracker.mealpage.AppUtils
import java.text.SimpleDateFormat
import java.util.Locale

private suspend fun HomeViewModel.formatDateLabel(dateMillis: Long): String {
    val calendar = AppUtils.startOfToday()
    var context: Context = this.context
    // When a language is set, it also becomes the JVM-wide default Locale, which the date pattern
    // below then formats with; otherwise the view model's own context and the current default
    // locale are used.
    val localizedContext = getCurrentLanguage(true)?.let { language ->
        val locale = Locale(language.languageCode)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.createConfigurationContext(config)
    }
    if (localizedContext != null) {
        context = localizedContext
    }
    // Only the calendar object is reused; its time is replaced by the given date.
    calendar.timeInMillis = dateMillis
    return when {
        DateUtils.isToday(calendar.time.time) -> context.getString(R.string.today)
        // one day later falls on today, so the date is yesterday
        DateUtils.isToday(calendar.time.time + 86400000L) -> context.getString(R.string.yesterday)
        else -> {
            // Days before yesterday, and future days, get day/month/year with a two-digit day and
            // month.
            SimpleDateFormat("dd/MM/yyyy").format(calendar.time)
        }
    }
}

/**
 * The label of the selected day on the home screen: "today", "yesterday" or the date.
 */
class DateLabelCoroutine(private val viewModel: HomeViewModel) : suspend (Long) -> String? {
    override suspend fun invoke(dateMillis: Long): String? = viewModel.formatDateLabel(dateMillis)
}
