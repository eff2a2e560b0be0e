package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ImageTextBinding

/*
 * Create food's shell views under the names its screen code uses. The binding of
 * fragment_create_food (ImageTextBinding) keeps them under neutral names: the image is back, the
 * label (the one CreateFoodCollector colours by the form's validity) is done.
 */

val ImageTextBinding.back: ImageView get() = imageView
val ImageTextBinding.done: TextView get() = labelText
