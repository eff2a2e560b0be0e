package app.tutorial

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import tutorialstep.FourthAutoNextStep
import tutorialstep.InitialStep
import tutorialstep.SecondAutoNextStep
import tutorialstep.ThirdAutoNextStep

// Steps the tutorial through its states on a timer and ends in the inactive state
suspend fun runTutorialSequence(viewModel: TutorialViewModel) {
    // States change after 6 s, 6 s, 5 s and 5 s, so the final state arrives 22 s after the start.
    delay(3 * 2000L)
    viewModel.tutorialState.update { SecondAutoNextStep }
    delay(3 * 2000L)
    viewModel.tutorialState.update { ThirdAutoNextStep }
    delay(2 * 2500L)
    viewModel.tutorialState.update { FourthAutoNextStep }
    delay(2 * 2500L)
    viewModel.tutorialState.update { InitialStep }
}
