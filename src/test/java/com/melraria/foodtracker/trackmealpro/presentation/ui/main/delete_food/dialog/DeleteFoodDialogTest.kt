package com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.dialog

import androidx.appcompat.app.AppCompatActivity
import deletefood.DeleteFoodConfirmEvent
import deletefood.DeleteFoodDismissEvent
import deletefood.DeleteFoodEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The delete confirm dialog: delete confirms, cancel dismisses; either closes it. */
@RunWith(RobolectricTestRunner::class)
class DeleteFoodDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun answer(pick: (DeleteFoodDialog) -> Unit): Pair<DeleteFoodDialog, List<DeleteFoodEvent>> {
        val events = mutableListOf<DeleteFoodEvent>()
        val dialog = DeleteFoodDialog().apply { eventHandler = deletefood.DeleteFoodEventHandler { events += it } }
        dialog.show(activity.supportFragmentManager, "delete_food")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        pick(dialog)
        ShadowLooper.idleMainLooper()
        return dialog to events
    }

    @Test
    fun deleteConfirmsAndCancelDismisses() {
        val (confirmed, confirmEvents) = answer { it.binding.delete.performClick() }
        assertEquals(listOf(DeleteFoodConfirmEvent), confirmEvents)
        assertFalse(confirmed.isAdded)
        val (cancelled, cancelEvents) = answer { it.binding.cancel.performClick() }
        assertEquals(listOf(DeleteFoodDismissEvent), cancelEvents)
        assertFalse(cancelled.isAdded)
    }
}
