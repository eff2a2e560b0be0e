package com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.IconRecyclerBinding

/*
 * The delete screen's views under the names its screen code uses. The binding of
 * fragment_delete_food (FrameRecyclerBinding, an IconRecyclerBinding) keeps them under neutral
 * names; each name here is the view of the same id.
 */

val IconRecyclerBinding.back: ImageView get() = iconStart
val IconRecyclerBinding.selectAll: TextView get() = subtitleLabel
val IconRecyclerBinding.delete: ImageView get() = iconEnd
