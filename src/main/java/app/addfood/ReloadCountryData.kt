/*
 * Starts loading country-specific data. Countries and regions are each requested only while their
 * flow is still empty, through the shared data source. The filtered-groups fetch is launched on
 * every call.
 */
package app.addfood

import data.CountryRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReloadCountryData(private val presenter: AddFoodViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = presenter.repository
        val countryCode = presenter.getCountryCode()
        val dataSource = repository.dataSource

        // Each load is skipped while the same country is still loading; otherwise it is debounced by a second
        if (repository.countriesFlow.value.isEmpty()) {
            val job = dataSource.countriesJob
            // A request goes out when no load has started, the last one has finished, or it was
            // for a different country code.
            if (job == null || !job.isActive || dataSource.countriesRequest != countryCode) {
                dataSource.countriesRequest = countryCode
                val handler = dataSource.countriesHandler
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(CountryRunnable(dataSource, countryCode, 0), 1000L)
            }
        }
        if (repository.regionsFlow.value.isEmpty()) {
            val job = dataSource.areasJob
            if (job == null || !job.isActive || dataSource.areasRequest != countryCode) {
                dataSource.areasRequest = countryCode
                // Countries and regions use separate handlers, so one debounce never cancels the
                // other.
                val handler = dataSource.areasHandler
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(CountryRunnable(dataSource, countryCode, 2), 1000L)
            }
        }

        // The fetch runs in the repository's scope on the IO dispatcher, so it is not tied to the
        // caller's scope and is not awaited.
        repository.scope.launch(Dispatchers.IO) {
            repository.fetchAllFilteredGroupsWithFirst6Foods()
        }
    }
}
