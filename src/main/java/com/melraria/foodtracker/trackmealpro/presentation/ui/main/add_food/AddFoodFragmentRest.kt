// Parts of AddFoodFragment written from its callers that wait on collaborators that do not compile
// yet (see the README): the collectors of the screen's flows (AddFoodObserverCoroutine, on view-model members of
// another version: foodList, selectedItemFlow, emptyFlag, errorState, selectedCount) and the confirm
// sheet (ConfirmAddFoodDialog, written for AddFoodFragmentVM). They go back into AddFoodFragment.kt
// when those come in.

import app.addfood.AddFoodObserverCoroutine

    // onInitViews, after the food list's host is set up (waits on the collectors' members):
        viewLifecycleOwner.lifecycleScope.launch(block = AddFoodObserverCoroutine(this, null) as suspend CoroutineScope.() -> Unit)


    /**
     * Opens the confirm sheet of the picked foods.
     */
    fun openAddFoodDone() {
        ConfirmAddFoodDialog().show(childFragmentManager, "ConfirmAddFoodDialog")
    }

// Members that only the collaborators above read:
import android.os.Handler
import android.os.Looper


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



