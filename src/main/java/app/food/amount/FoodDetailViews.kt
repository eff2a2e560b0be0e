package app.food.amount

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.AbstractFormBinding

/*
 * The food detail's views under the names its screen code uses. The binding of
 * fragment_add_food_detail (ScreenFormBinding, on AbstractFormBinding) keeps them under neutral
 * names: the header row (back, title = the food's name, favourite), the amount row (the typed
 * quantity, the fraction chooser, the unit pill with its arrow), the grams and the calories, the
 * three macros (pill and header each), the other nutrients, and the add button.
 */

val AbstractFormBinding.back: ImageView get() = thumbImage
val AbstractFormBinding.favourite: ImageView get() = badgeImage
val AbstractFormBinding.ivConnectT: ImageView get() = badgeImage
val AbstractFormBinding.tvUnitSec: TextView get() = titleText

val AbstractFormBinding.etNumber: EditText get() = inputField
val AbstractFormBinding.edtNumber: EditText get() = inputField
val AbstractFormBinding.chooseNumber: View get() = contentFrame
val AbstractFormBinding.layoutUnits: LinearLayout get() = bottomLayout
val AbstractFormBinding.tvMainPill: TextView get() = priceText
val AbstractFormBinding.icDown: ImageView get() = arrowImage
val AbstractFormBinding.tvCalories: TextView get() = subtitleText

val AbstractFormBinding.etNumberT: TextView get() = dateText
val AbstractFormBinding.tvCaloriesT: TextView get() = statusText
val AbstractFormBinding.tvPillT: TextView get() = amountText
val AbstractFormBinding.tvHeaderT: TextView get() = countText
val AbstractFormBinding.tvPillFour: TextView get() = footerText
val AbstractFormBinding.tvHeaderFour: TextView get() = headerText
val AbstractFormBinding.tvPillF: TextView get() = detailText
val AbstractFormBinding.tvHeaderF: TextView get() = noteText

val AbstractFormBinding.etNumberFour: TextView get() = hintText
val AbstractFormBinding.tvCaloriesFour: TextView get() = labelText
val AbstractFormBinding.etNumberF: TextView get() = valueText
val AbstractFormBinding.tvToday: TextView get() = unitText
val AbstractFormBinding.tvMette: TextView get() = tagText
val AbstractFormBinding.tvTue: TextView get() = summaryText
val AbstractFormBinding.tvWed: TextView get() = captionText
val AbstractFormBinding.tvThu: TextView get() = supportText
val AbstractFormBinding.tvFri: TextView get() = buttonText
val AbstractFormBinding.tvSat: TextView get() = linkText

val AbstractFormBinding.add: TextView get() = actionText
