// Parts of AddFoodFragment written from its callers that wait on collaborators that do not compile
// yet (see the README): the collectors of the screen's flows (AddFoodObserverCoroutine, on view-model members of
// another version: foodList, selectedItemFlow, emptyFlag, errorState, selectedCount) and the confirm
// sheet (ConfirmAddFoodDialog, written for AddFoodFragmentVM). They go back into AddFoodFragment.kt
// when those come in.
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.addfood.AddFoodObserverCoroutine
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.dialog.ConfirmAddFoodDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The members of [AddFoodFragment] that stay out of the build (see the head of this file).
 */
class AddFoodFragmentRest : Fragment() {

    // onInitViews, after the food list's host is set up (waits on the collectors' members):
    fun onInitViews() {
        viewLifecycleOwner.lifecycleScope.launch(block = AddFoodObserverCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Opens the confirm sheet of the picked foods.
     */
    fun openAddFoodDone() {
        ConfirmAddFoodDialog().show(childFragmentManager, "ConfirmAddFoodDialog")
    }

    // Members that only the collaborators above read:
    /**
     * Posts the delayed scroll back to the top after the picked foods change.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The meals the selected day is planned with, in the day's fixed order (for the meal picker).
     */
    @JvmField
    val selectedFoods = mutableListOf<LanmeTix>()

    /**
     * True until the picked-foods list is first shown.
     */
    var isFirstLoad = true
}
