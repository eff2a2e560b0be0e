// Parts of AddFoodFragment written this session from its callers that wait on the add-food view
// model (app.addfood.AddFoodViewModel) and its collaborators (AddFoodFragmentCallback, AddFoodLambda,
// AddFoodLaunchCoroutine, AddFoodObserverCoroutine, ConfirmAddFoodDialog, SelectedFoodAdapter), which do
// not compile yet (see the README). They go back into AddFoodFragment.kt when those come in.

import app.addfood.AddFoodFragmentCallback
import app.addfood.AddFoodLambda
import app.addfood.AddFoodLaunchCoroutine
import app.addfood.AddFoodObserverCoroutine
import app.addfood.AddFoodViewModel
import app.selection.ui.SelectedFoodAdapter
    /**
     * Shared with the food list in the child host, so both are scoped to the activity.
     */
    val addFoodViewModel: AddFoodViewModel by activityViewModels()
    /**
     * The foods picked so far; built on first use.
     */
    val adapter: SelectedFoodAdapter by lazy { AddFoodFragmentCallback(this, 4).invoke() as SelectedFoodAdapter }

    /**
     * The child nav host of the food list.
     */
    val breakfastMealLazy: Lazy<Any> = lazy { AddFoodFragmentCallback(this, 0).invoke() }

    /**
     * The child host's controller; its graph is set once, when the view is first created.
     */
    val dinnerMealLazy: Lazy<NavController> = lazy { AddFoodFragmentCallback(this, 3).invoke() as NavController }
    override fun onInitData() {
        // The meal comes with the arguments (breakfast when none is given).
        addFoodViewModel.allRepository.lanmeTixSelected.value = AddFoodFragmentCallback(this, 5).invoke() as LanmeTix
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { AddFoodLambda(this@AddFoodFragment, 1).invoke(null) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onInitViews() {
        viewLifecycleOwner.lifecycleScope.launch(block = AddFoodLaunchCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        viewLifecycleOwner.lifecycleScope.launch(block = AddFoodObserverCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onResume() {
        super.onResume()
        // A food handed over by another screen joins the picked foods once.
        pendingFood?.let { food ->
            pendingFood = null
            addFoodViewModel.selectedItems.update { it + food }
        }
        pendingSelection?.let { foods ->
            pendingSelection = null
            addFoodViewModel.selectedItems.update { it + foods }
        }
    }

    /**
     * Opens the confirm sheet of the picked foods.
     */
    fun openAddFoodDone() {
        ConfirmAddFoodDialog().show(childFragmentManager, "ConfirmAddFoodDialog")
    }

