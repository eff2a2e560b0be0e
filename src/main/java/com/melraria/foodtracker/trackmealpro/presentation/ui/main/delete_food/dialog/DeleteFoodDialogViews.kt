package com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.dialog

import android.widget.TextView
import app.ui.binding.BaseTwoTextBinding

/*
 * The delete confirm dialog's buttons under the names its code uses; the binding of
 * dialog_delete_food keeps them as its two texts (cancel sorts first, as its id does).
 */
val BaseTwoTextBinding.cancel: TextView get() = titleView
val BaseTwoTextBinding.delete: TextView get() = valueView
