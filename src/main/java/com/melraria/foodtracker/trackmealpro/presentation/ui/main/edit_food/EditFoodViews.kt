package com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShimmerRecyclerBinding
import com.melraria.foodtracker.trackmealpro.R

/*
 * The meal editor's views under the names its screen code uses. The binding of
 * fragment_edit_food (ShimmerRecyclerBinding) keeps them under neutral names; each name here is
 * the view of the same id.
 */

val ShimmerRecyclerBinding.delete: ImageView get() = imgEdit
val ShimmerRecyclerBinding.totalText: TextView get() = tvTitle
val ShimmerRecyclerBinding.valueText: TextView get() = tvName
val ShimmerRecyclerBinding.descriptionMeal: TextView get() = tvDescription
val ShimmerRecyclerBinding.statusIcon: ImageView get() = imgFood
val ShimmerRecyclerBinding.adContainer: ViewGroup get() = frameAd
val ShimmerRecyclerBinding.list: RecyclerView get() = rcvList

/** Save sits in the screen's included bar, which the binding does not name. */
val ShimmerRecyclerBinding.save: View get() = root.findViewById(R.id.save)
