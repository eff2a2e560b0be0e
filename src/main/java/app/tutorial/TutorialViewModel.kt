/*
 * Tracks which tutorial step is shown through a state flow exposed read-only to observers.
 * isTutorialActive treats the four auto-next steps as active. sendEvent hands a SetTutorialAddFood
 * event to handleEvent from a coroutine on Dispatchers.IO, and handleEvent then launches its own
 * coroutine in viewModelScope.
 */
package app.tutorial

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import android.app.Application
import app.base.AppResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import tutorialstep.FirstAutoNextStep
import tutorialstep.FourthAutoNextStep
import tutorialstep.InitialStep
import tutorialstep.SecondAutoNextStep
import tutorialstep.ThirdAutoNextStep

open class TutorialViewModel(application: Application) : AppResources(application) {
    var tutorialJob: Job? = null

    /**
     * Starts in InitialStep, which isTutorialActive does not list, so the tutorial
     * reads as inactive until the state changes.
     */
    val tutorialState = MutableStateFlow<FabState>(InitialStep)
    val tutorialStateFlow = tutorialState.asStateFlow()
    fun isTutorialActive(): Boolean = tutorialState.value in listOf(
        FirstAutoNextStep, SecondAutoNextStep,
        ThirdAutoNextStep, FourthAutoNextStep
    )

    fun sendEvent(event: SetTutorialAddFood) {
        // Both coroutines belong to viewModelScope, so the work is cancelled when the view model
        // is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            handleEvent(event)
        }
    }

    private fun handleEvent(event: SetTutorialAddFood) {
        viewModelScope.launch(block = EffectCollectContinuation(event, this, null) as suspend CoroutineScope.() -> Unit)
    }

}
