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

// Members that only the collaborators above read:
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import app.main.LoadingViewModel
import app.tutorial.TutorialViewModel
    /**
     * The add-food tutorial (coach marks), shared with home, which starts it.
     */
    val dishViewModel: TutorialViewModel by activityViewModels()

    /**
     * The activity's loading indicator; read through the lazy by the collectors.
     */
    @JvmField
    val recipeViewModel: Lazy<LoadingViewModel> = activityViewModels()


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

    /**
     * The coach marks of the tutorial steps: each step's target (holder), the builder of its
     * overlay (adapter) and the overlay shown (observer).
     */
    var favoriteHolder: Any? = null
    var favoriteAdapter: Any? = null
    var favoriteObserver: Any? = null
    var recentHolder: Any? = null
    var mealAdapter: Any? = null
    var mealObserver: Any? = null
    var historyHolder: Any? = null
    var searchAdapter: Any? = null
    var searchObserver: Any? = null
    var searchHolder: Any? = null
    var recentAdapter: Any? = null
    var recentObserver: Any? = null

    /**
     * Leaves the screen for the one that opened it; [from] ("back", "exit") is how it was left.
     */
    fun onFoodAdded(from: String) {
        cachedState = null
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
    }

