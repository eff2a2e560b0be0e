package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.selection.ui.SelectedFood
import app.selection.ui.SelectedFoodAdapter
import app.ui.binding.SearchBindingBase

/*
 * The create-meal overview's views under the names its screen code uses. The binding of
 * fragment_create_meal_overview (FoodSearchBinding, a SearchBindingBase) keeps them under the
 * names of the search screens that share its ids; the ids are the create-food overview's for the
 * same fields (name, group, group icon, group name) and its shell's for back and done.
 */

val SearchBindingBase.ivBackward: ImageView get() = back
val SearchBindingBase.foodName: EditText get() = edtSearch
val SearchBindingBase.searchInput: EditText get() = edtSearch
val SearchBindingBase.foodTopic: LinearLayout get() = layoutSearch
val SearchBindingBase.topicIcon: ImageView get() = imgClear
val SearchBindingBase.topicName: TextView get() = tvEmpty
val SearchBindingBase.rvSelectedFood: RecyclerView get() = rcvFood
val SearchBindingBase.addFoodToMeal: LinearLayout get() = adContainer

/** The done label, coloured by the form's validity (as create food's). */
val SearchBindingBase.selectButton: TextView get() = cancel

/** The done label under the name the screen gives its click (OverviewClickListener 3 saves). */
val SearchBindingBase.llIngredient: TextView get() = cancel

/*
 * The overview's list callbacks under the names it uses. Its list (SelectedFoodAdapter with
 * AuthContext rows) ends with an "add food" row, whose tap runs onRetryListener: that is the
 * overview's onRemoveListener (it opens the food picker). A tap on a chosen food runs
 * onItemClickListener: that is its onItemSelectedListener (it takes the food out of the meal).
 */

var SelectedFoodAdapter.onRemoveListener: (() -> Any)?
    get() = onRetryListener
    set(value) {
        onRetryListener = value?.let { listener -> { listener(); Unit } }
    }

var SelectedFoodAdapter.onItemSelectedListener: ((SelectedFood) -> Unit)?
    get() = onItemClickListener
    set(value) {
        onItemClickListener = value
    }
