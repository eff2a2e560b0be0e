package app.tutorial

import Ac.D0_2
import android.app.Application
import app.base.AppResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

open class TutorialViewModel(application: Application) : AppResources(application) {
    var tutorialJob: D0_2? = null

    /**
     * Starts in CaloriesDailyConverters, which isTutorialActive does not list, so the tutorial
     * reads as inactive until the state changes.
     */
    val tutorialState = MutableStateFlow<TutorialState>(CaloriesDailyConverters)
    val tutorialStateFlow = tutorialState.asStateFlow()
    fun isTutorialActive(): Boolean = tutorialState.value in listOf(
        SaveMealFoodsCoroutine, MealRepositories,
        SaveRecipeFoodsCoroutine, SaveWaterCoroutine
    )

    fun sendEvent(event: SetTutorialAddFood) {
        // Runs on the IO dispatcher and is cancelled along with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            handleEvent(event)
        }
    }

    private fun handleEvent(event: SetTutorialAddFood) {
    }

}
