package data

import app.calories2.FoodPageViewModel
import app.calories2.FoodSearchLoader
import app.calories2.resetOtherSearchKey
import kotlinx.coroutines.async

/**
 * A menu load the food server's loader runs once its debounce has passed (the add-food list's
 * reload, app.addfood.ReloadCountryData, posts it); [kind] says which: 0 fetches the menu of
 * [countryCode] (its food groups) into the GroupFood table, 2 the other regions' menu
 * (other_<countryCode>).
 */
class CountryRunnable(
    private val dataSource: FoodPageViewModel,
    private val countryCode: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> dataSource.countriesJob = dataSource.scope.async {
                FoodSearchLoader(dataSource, countryCode)()
            }
            2 -> dataSource.areasJob = dataSource.scope.async {
                dataSource.resetOtherSearchKey(this, countryCode)
            }
        }
    }
}
