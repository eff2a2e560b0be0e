/*
 * Holds the add-food tutorial's current step in a state flow that starts at InitialStep and
 * exposes it read-only to observers. A derived flag reports whether the current step is one of the
 * four AutoNext steps listed in the getter.
 */
package com.melraria.foodtracker.trackmealpro.presentation.tutorial

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tutorialstep.FirstAutoNextStep
import tutorialstep.FourthAutoNextStep
import tutorialstep.InitialStep
import tutorialstep.SecondAutoNextStep
import tutorialstep.ThirdAutoNextStep
import tutorialstep.TutorialAddFoodStep

@HiltViewModel
open class TutorialVM @Inject constructor(application: Application) : BaseViewModel(application) {
	/**
	 * Only this view model can change the step, while collectors get the read-only view below.
	 */
	private val _tutorialAddFood = MutableStateFlow<TutorialAddFoodStep>(InitialStep)
	val tutorialAddFood = _tutorialAddFood.asStateFlow()
	private var jobTutorialAutoNext: Job? = null

	/**
	 * Recomputed on every read from the current value, e.g. true for ThirdAutoNextStep and false
	 * for InitialStep.
	 */
	val isTutorialAutoNext
		get() = listOf<TutorialAddFoodStep>(FirstAutoNextStep, SecondAutoNextStep, ThirdAutoNextStep, FourthAutoNextStep).contains(
			_tutorialAddFood.value
		)

	fun onEvent(event: TutorialAddFoodStep) {
		viewModelScope.launch(Dispatchers.IO) {

		}
	}
}
