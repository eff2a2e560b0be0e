package com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.IconRecyclerBinding

/*
 * The delete screen's views under the names its screen code uses. The binding of
 * fragment_delete_food (FrameRecyclerBinding, an IconRecyclerBinding) keeps them under neutral
 * names: back, the count of picked foods (in the title's place), the select-all check (an image,
 * as IndexedFlowCollector kind 21 sets it) and the delete button (text, shown once a food is
 * picked).
 */

val IconRecyclerBinding.back: ImageView get() = iconStart
val IconRecyclerBinding.selectedCount: TextView get() = titleLabel
val IconRecyclerBinding.selectAll: ImageView get() = iconEnd
val IconRecyclerBinding.delete: TextView get() = subtitleLabel
