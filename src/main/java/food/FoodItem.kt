package food

import androidx.paging.PagingData
import app.selection.ui.SelectedFood

/**
 * One page set of the chosen foods, as the create-meal overview hands it to its list adapter.
 */
typealias FoodItem = PagingData<SelectedFood>
