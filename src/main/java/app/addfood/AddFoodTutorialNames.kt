package app.addfood

import app.tutorial.SetTutorialAddFood
import app.tutorial.TutorialViewModel

/**
 * The names under which the add-food screen's listeners read members of the built tutorial view
 * model.
 */

/** True while a step of the add-food tutorial shows. */
fun TutorialViewModel.isTutorialShowing(): Boolean = isTutorialActive()

/** Sends [event] to the add-food tutorial. */
fun TutorialViewModel.onTutorialEvent(event: SetTutorialAddFood) = sendEvent(event)

/** The tutorial's state, read through stateHolder.state. */
val TutorialViewModel.stateHolder: kotlinx.coroutines.flow.StateFlow<app.tutorial.FabState>
    get() = tutorialStateFlow

/** A state flow read through its holder's state: the flow itself. */
val <T> kotlinx.coroutines.flow.StateFlow<T>.state: kotlinx.coroutines.flow.StateFlow<T>
    get() = this
