package app.onboard

import android.app.Application
import app.base.AppResources
import repository.AllRepository as FoodSearchViewModel
import app.notification.LazyInitializer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class ScanViewModel(
    application: Application,
    val allRepository: FoodSearchViewModel
) : AppResources(application) {

    private val lazyDelegate = lazy(LazyInitializer(6))

    val state: MutableStateFlow<ScanState>
    val stateFlow: StateFlow<ScanState>

    /**
     * The view starts in a loading state, so text shows before any detection result.
     */
    init {
        val initialState = LoadingState(
            title = context.getString(2132017856),
            description = context.getString(2132018261)
        )
        state = MutableStateFlow<ScanState>(initialState)
        // Observers read stateFlow, while ImageLabelHandler writes through state.
        stateFlow = state.asStateFlow()
    }
}
