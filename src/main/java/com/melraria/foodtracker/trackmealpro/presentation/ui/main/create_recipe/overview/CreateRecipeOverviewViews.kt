package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.PagingData
import app.common.AuthContext
import app.createrecipe.CreateRecipeViewModel
import app.selection.ui.SelectedFood
import app.selection.ui.SelectedFoodAdapter
import app.ui.binding.FoodEntryBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * The create-recipe overview's views under the names its screen code uses. The binding of
 * fragment_create_recipe_overview (FoodDetailBinding, a FoodEntryBinding) keeps them under the
 * names of the food entry fields that share its ids; the name and group are the ids of create
 * meal's overview for the same fields.
 */

val FoodEntryBinding.foodName: EditText get() = gramsInput
val FoodEntryBinding.foodTopic: LinearLayout get() = container
val FoodEntryBinding.edtServing: EditText get() = quantityInput
val FoodEntryBinding.serving: TextView get() = servingLabel

/**
 * The overview's list: chosen ingredients, ending with the row that adds one (AuthContext rows).
 */
fun Fragment.SelectedFoodAdapter(): SelectedFoodAdapter = SelectedFoodAdapter(requireContext(), AuthContext)

/**
 * Shows [list] as the adapter's whole content.
 */
suspend fun SelectedFoodAdapter.submitList(list: List<SelectedFood>) = submitData(PagingData.from(list))

/**
 * The recipe's ingredients, as the overview lists them.
 */
val CreateRecipeViewModel.ingredients: StateFlow<List<SelectedFood>> get() = foodListState

/**
 * The groups a recipe can be put in.
 */
class FoodTopics(val items: StateFlow<List<GroupFoodSelected.Mix>>)

@Suppress("UNCHECKED_CAST")
val CreateRecipeViewModel.foodTopics: FoodTopics
    get() = FoodTopics(filteredFoods as StateFlow<List<GroupFoodSelected.Mix>>)

/**
 * One result of an online food search: its online data (null when it has none) and name.
 */
class SearchFoodResult(val online: Any?, val name: String)

/**
 * Results of an online food search; null data means no search has answered.
 */
class SearchFoodState(val data: List<SearchFoodResult>? = null)

/**
 * The create-recipe view model runs no online search, so its search state stays empty.
 */
val CreateRecipeViewModel.searchFoodState: StateFlow<SearchFoodState> get() = MutableStateFlow(SearchFoodState())

/**
 * Wires the servings field: a tap on [rootView] focuses it, the done action runs [actionDone],
 * and each edit sends the typed number (0 when it is empty or no number) to [onServingChanged];
 * [clearButton], when given, shows only while the field holds text.
 */
fun setupSearchListeners(
    editText: EditText,
    rootView: View,
    actionDone: () -> Unit,
    clearButton: TextView?,
    onServingChanged: (Double) -> Unit
) {
    rootView.setOnClickListener { editText.requestFocus() }
    editText.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) actionDone()
        false
    }
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            clearButton?.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            onServingChanged(s?.toString()?.toDoubleOrNull() ?: 0.0)
        }
    })
}
