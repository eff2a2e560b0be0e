package base

import app.addfood.viewmodel.BindingFragment
import app.ui.binding.FormBinding

/**
 * The base of the create-food option page: a [BindingFragment] over the ten-row nutrient form
 * ([FormBinding]), built with the page's layout id and whether it applies the window insets.
 */
typealias FormFragment = BindingFragment<FormBinding>
