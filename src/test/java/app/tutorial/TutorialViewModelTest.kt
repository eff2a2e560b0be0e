package app.tutorial

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tutorialstep.FirstAutoNextStep
import tutorialstep.InitialStep

/**
 * The quick-add tutorial's state machine: an event sets the state, the first auto-next step starts
 * the timed sequence, and leaving the tutorial stops it.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialViewModelTest {

    private fun TutorialViewModel.awaitState(state: FabState) {
        val end = System.currentTimeMillis() + 5_000
        while (tutorialStateFlow.value != state && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(state, tutorialStateFlow.value)
    }

    @Test
    fun firstStepStartsTheSequenceAndLeavingCancelsIt() {
        val viewModel = TutorialViewModel(RuntimeEnvironment.getApplication())
        assertEquals(InitialStep, viewModel.tutorialStateFlow.value)
        assertFalse(viewModel.isTutorialActive())

        viewModel.sendEvent(SetTutorialAddFood(FirstAutoNextStep))
        viewModel.awaitState(FirstAutoNextStep)
        assertTrue(viewModel.isTutorialActive())
        val sequence = viewModel.tutorialJob!!
        assertTrue(sequence.isActive)

        viewModel.sendEvent(SetTutorialAddFood(AddFoodEvents))
        viewModel.awaitState(AddFoodEvents)
        assertTrue(sequence.isCancelled)
        assertFalse(viewModel.isTutorialActive())
    }
}
