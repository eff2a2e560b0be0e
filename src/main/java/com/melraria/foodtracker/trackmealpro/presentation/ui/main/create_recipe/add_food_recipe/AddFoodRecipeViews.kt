package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe

import androidx.recyclerview.widget.RecyclerView
import app.addfood.recipe.FragmentSupplier
import app.createrecipe.CreateRecipeViewModel
import app.selection.ui.SelectedFood
import app.selection.ui.SelectedFoodAdapter
import app.ui.binding.FragmentAddFoodRecipeBinding
import kotlinx.coroutines.flow.Flow

/*
 * The recipe's food picker under the names its screen code uses. The binding of
 * fragment_add_food_recipe (IndicatorFormBinding, a FragmentAddFoodRecipeBinding) keeps the list
 * as rvFoodList.
 */

val FragmentAddFoodRecipeBinding.recyclerView: RecyclerView get() = rvFoodList

/**
 * The picker's list (FragmentSupplier kind 1): found foods as rows to add, chosen ones as rows
 * with their amount.
 */
fun AddFoodRecipeFragment.SelectedFoodAdapter(): SelectedFoodAdapter = FragmentSupplier(this, 1)() as SelectedFoodAdapter

/**
 * What the picker lists: the chosen ingredients, then the user's foods found by the typed name.
 */
val CreateRecipeViewModel.searchResults: Flow<List<SelectedFood>> get() = combinedFoods
