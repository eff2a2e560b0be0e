/*
 * Keeps the scan screen's state in a MutableStateFlow that starts as a LoadingState, and exposes
 * it read-only as stateFlow. It also builds, on first use, the FoodPageViewModel whose
 * repositories and coroutine scope ImageLabelHandler uses for the AI food search.
 * ImageLabelHandler writes each state change into state.
 */
package app.onboard

import android.app.Application
import app.base.AppResources
import repository.AllRepository
import app.notification.LazyInitializer
import app.calories2.FoodPageViewModel
import app.network.FoodApiClient
import com.google.gson.Gson
import com.melraria.foodtracker.trackmealpro.R
import data.dao.FoodRepository
import app.food.data.FoodRepository as RemoteFoodRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class ScanViewModel(
    application: Application,
    val allRepository: AllRepository
) : AppResources(application) {

    val lazyDelegate = lazy(LazyInitializer(6))

    /**
     * The food cache and food server the analysis goes through: the app database's food tables
     * and the server at the app's base-URL setting. Built on first use.
     */
    open val groupFoodRepository: FoodPageViewModel by lazy {
        // The food DAOs come from the same database that the daily-calories data source's foodDao
        // belongs to.
        val database = allRepository.caloriesDailyRepository.localCaloriesDailyDataSource.foodDao.database
        FoodPageViewModel(
            context,
            FoodRepository(context, database.foodGroupDao(), database.foodDao(), Gson()),
            RemoteFoodRepository(context, FoodApiClient.create(context, context.getString(R.string.food_server_base_url)))
        )
    }

    val state: MutableStateFlow<ScanState>
    val stateFlow: StateFlow<ScanState>

    init {
        // The first value is a loading text pair, so the screen shows loading before any detection
        // result arrives.
        val initialState = LoadingState(
            title = context.getString(2132017856),
            description = context.getString(2132018261)
        )
        state = MutableStateFlow<ScanState>(initialState)
        // stateFlow wraps the same flow, so every write to state reaches its collectors.
        stateFlow = state.asStateFlow()
    }
}
