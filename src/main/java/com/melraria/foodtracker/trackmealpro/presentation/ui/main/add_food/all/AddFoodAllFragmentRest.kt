// Parts of AddFoodAllFragment written this session from its callers that wait on the add-food view
// model (app.addfood.AddFoodViewModel) and SelectedFoodAdapter, which do not compile yet (see the
// README). They go back into AddFoodAllFragment.kt when those come in.

import app.addfood.AddFoodViewModel
import app.selection.ui.SelectedFoodAdapter
    val addFoodViewModel: AddFoodViewModel by activityViewModels()

    /**
     * The foods of the open group or of the search, paged.
     */
    val adapter: SelectedFoodAdapter by lazy { SelectedFoodAdapter(requireContext(), app.selection.ui.CompactRows) }

